package unnamed;

import android.media.SoundPool;
import android.util.Log;

/**
 * Logs the sounds that the holder's pool failed to load (status other than 0).
 */
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final SoundPoolHolder holder;

    public SoundLoadListener(SoundPoolHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (status != 0) {
            Log.e(SoundResources.TAG, "Cannot load sample " + sampleId);
        }
    }
}
