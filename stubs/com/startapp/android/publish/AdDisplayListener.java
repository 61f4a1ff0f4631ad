// Stand-in for the StartApp SDK (not the real SDK): hears a shown ad's events.
package com.startapp.android.publish;

public interface AdDisplayListener {

    void adDisplayed(Ad ad);

    void adClicked(Ad ad);

    void adHidden(Ad ad);
}
