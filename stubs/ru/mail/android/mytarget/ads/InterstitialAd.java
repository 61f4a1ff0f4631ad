// Stand-in for the MyTarget SDK (not the real SDK): a full-screen ad for a slot; slot 0 has no ad.
// A show ends with the dialog dismissed. Answers are posted to the main looper, as the SDK answers
// on the UI thread. Nothing clicks here.
package ru.mail.android.mytarget.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int slotId;
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = slotId != 0;
                if (listener == null) return;
                if (ready) {
                    listener.onLoad(InterstitialAd.this);
                } else {
                    listener.onNoAd("No ad", InterstitialAd.this);
                }
            }
        });
    }

    public void show() {
        if (!ready) return;
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onDismissDialog(InterstitialAd.this);
            }
        });
    }

    public interface InterstitialAdListener {

        void onLoad(InterstitialAd ad);

        void onNoAd(String reason, InterstitialAd ad);

        void onClick(InterstitialAd ad);

        void onDismissDialog(InterstitialAd ad);
    }
}
