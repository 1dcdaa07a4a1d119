/*
 * Static one-line helpers: read the music stream's minimum volume from an AudioManager, read a
 * cutout's bottom safe inset, and write a cutout layout mode into window layout params.
 */
package unnamed;

import android.media.AudioManager;
import android.view.DisplayCutout;
import android.view.WindowManager;

public abstract class DisplayUtils {

    public static int getMusicMinVolume(AudioManager manager) {
        return manager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static int querySafeInsetBottom(DisplayCutout cutout){
        return cutout.getSafeInsetBottom();
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams lp, int mode){
        lp.layoutInDisplayCutoutMode = mode;
    }
}
