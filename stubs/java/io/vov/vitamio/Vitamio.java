// Stand-in for Vitamio's entry (io.vov.vitamio.Vitamio): the media engine's native libraries are not
// part of this build, so it is never initialized.
package io.vov.vitamio;

import android.content.Context;

public class Vitamio {

    public static boolean isInitialized(Context context) {
        return false;
    }
}
