/*
 * Loads one shared WAV player for the error sound when the class initializes. Each new instance
 * gets that player and Colors.errorSoundSetting in its SoundBase fields.
 */
package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

import calrarel.CalraRel;

public final class ErrorSound extends SoundBase {
    static { CalraRel.classLoaded("jr"); }
    private static Player errorPlayer;

    public ErrorSound() {
        soundPlayer = errorPlayer;
        setting = Colors.errorSoundSetting;
    }

    static {
        try {
            errorPlayer = Manager.createPlayer(CalraRel.getResourceAsStream(new Object().getClass(), "/shm/mobile/shgui/res/snd/sndError.wav", "jr"), "audio/x-wav");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Repeats the static initialization and reloads the player. staticSuperCleaningRoutine sets it
     * to null, so instances created in between get no player.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jr");
        try {
            errorPlayer = Manager.createPlayer(CalraRel.getResourceAsStream(new Object().getClass(), "/shm/mobile/shgui/res/snd/sndError.wav", "jr"), "audio/x-wav");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void staticSuperCleaningRoutine() { errorPlayer = null; }

}
