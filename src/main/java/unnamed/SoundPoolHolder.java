package unnamed;

import android.media.SoundPool;

/**
 * The game screen's SoundPool; it is released before a new one is made.
 */
public final class SoundPoolHolder {
    public SoundPool soundPool;
}
