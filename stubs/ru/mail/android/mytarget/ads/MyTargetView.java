// Stand-in for the MyTarget SDK (not the real SDK): a banner view for a slot; slot 0 has no ad.
// The answer is posted to the main looper, as the SDK answers on the UI thread. Nothing clicks
// here.
package ru.mail.android.mytarget.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class MyTargetView extends View {

    private int slotId;
    private MyTargetViewListener listener;
    private boolean started;

    public MyTargetView(Context context) {
        super(context);
    }

    public void init(int slot) {
        slotId = slot;
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (slotId != 0) {
                    listener.onLoad(MyTargetView.this);
                } else {
                    listener.onNoAd("No ad", MyTargetView.this);
                }
            }
        });
    }

    /** Starts showing the loaded banner. */
    public void start() {
        started = true;
    }

    public interface MyTargetViewListener {

        void onLoad(MyTargetView view);

        void onNoAd(String reason, MyTargetView view);

        void onClick(MyTargetView view);
    }
}
