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

    /** The real view starts showing its banner here; this one has nothing to show. */
    public void start() {
    }

    public interface MyTargetViewListener {

        void onLoad(MyTargetView view);

        void onNoAd(String reason, MyTargetView view);

        void onClick(MyTargetView view);
    }
}
