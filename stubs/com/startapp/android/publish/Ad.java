// Stand-in for the StartApp SDK (not the real SDK): an ad that listeners are told about.
package com.startapp.android.publish;

public class Ad {
}
