/*
 * SoundPool reports status 0 on success. Any other status stores -1, so a failed load is treated
 * the same as one that has not finished yet.
 */
package unnamed;

import android.media.SoundPool;

import com.zenbetro.OnLock_Service;

/**
 * Stores the id of the charging sound once SoundPool has loaded it; until then the id stays -1
 * and the battery receiver plays nothing.
 */
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        OnLock_Service.chargeSoundId = status == 0 ? sampleId : -1;
    }
}
