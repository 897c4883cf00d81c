/*
 * Plays short sound effects through one SoundPool on the music stream. init builds the singleton,
 * and its constructor preloads four effects into a map from raw resource id to SoundPool sample
 * id. playSound looks in that map and loads unknown resources on demand. Playback depends on
 * DataHolder's sound flag, so DataHolder.init must run before any playSound call.
 */
package com.zalvelin.videopoker.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.zalvelin.videopoker.R;

import java.util.HashMap;
import java.util.Random;

public class SoundUtil {

    /**
     * Upper bound on streams playing at once; when a new play exceeds it, SoundPool stops a
     * lower-priority stream.
     */
    public static final int MAX_NUMBER_STREAMS = 5;
    /**
     * sample-rate converter quality passed to SoundPool
     */
    public static final int SOURCE_QUALITY = 0;
    private static SoundUtil instance;

    private Context context;

    private final int[] chipSounds = {R.raw.chip_1, R.raw.chip_2, R.raw.chip_3};
    private final Random chipsRandom = new Random();
    private SoundPool soundPool;
    private HashMap<Integer, Integer> soundPoolMap;

    private AudioManager audioManager;
    private float volume;
    private float maxVolume;
    private float currentVolume;

    public SoundUtil(Context context) {
        /**
         * context is activity context which can be gc
         */
        this.context = context.getApplicationContext();
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        this.maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The volume is read once here: a current level of 6 out of a maximum of 15 gives 0.4 for
        // both channels, and later changes to the device volume are not picked up.
        this.volume = currentVolume / maxVolume;
        soundPool = new SoundPool(MAX_NUMBER_STREAMS, AudioManager.STREAM_MUSIC,
                SOURCE_QUALITY);
        soundPoolMap = new HashMap<>();
        // The map is keyed by raw resource id and holds the sample id returned by load, which play
        // needs.
        soundPoolMap.put(R.raw.card_place, soundPool.load(context, R.raw.card_place, 1));
        soundPoolMap.put(R.raw.small_win, soundPool.load(context, R.raw.small_win, 1));
        soundPoolMap.put(R.raw.big_win, soundPool.load(context, R.raw.big_win, 1));
        soundPoolMap.put(R.raw.double_up, soundPool.load(context, R.raw.double_up, 1));
    }

    public static void init(Context context) {
        instance = new SoundUtil(context);
    }

    public static SoundUtil getInstance() {
        return instance;
    }

    public void playSound(final int sound) {
        Alog.e("sound " + DataHolder.getInstance().isPlaySound() + " " + sound);
        /**
         * Play only when sound is enabled; sounds not preloaded are loaded, kept in the map
         * and played once loading completes
         */
        if (DataHolder.getInstance().isPlaySound()) {
            if (soundPoolMap.containsKey(sound)) {
                // Arguments: left and right volume, priority 1, loop 0 so it plays once, and rate
                // 1f for normal speed.
                soundPool.play(soundPoolMap.get(sound), volume, volume, 1, 0, 1f);
            } else {
                // Storing the sample id right away means the next request for this resource plays
                // it directly instead of loading it again.
                soundPoolMap.put(sound, soundPool.load(context, sound, 1));
                // The listener belongs to the whole pool, replaces any earlier one, and plays
                // whichever sample id it receives once loading finishes.
                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId,
                                               int status) {
                        soundPool.play(sampleId, volume, volume, 1, 0, 1f);
                    }
                });
            }
        }
    }

    /**
     * nextInt(3) returns 0, 1 or 2 with equal chance, so one of the three chip sounds is picked.
     */
    @SuppressWarnings("unused")
    public void playChipSound() {
        // Chip sounds are not preloaded; each one is loaded on its first use.
        playSound(chipSounds[chipsRandom.nextInt(chipSounds.length)]);
    }
}
