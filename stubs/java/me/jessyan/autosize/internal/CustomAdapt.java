// Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan.autosize.internal): an activity says on
// which side and at what design size in dp it is scaled. Nothing here reads it; Robolectric shows
// screens at the device's own density.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
