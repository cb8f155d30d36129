/*
 * Turns phone-keypad presses into characters for one TextInputField at a time, using static state
 * shared by every caller. Repeated presses of the same digit within RepeatTimer.PAUSE step through
 * that key's letters, while a different key or a pause commits the pending character first. The
 * four modes are 0 (lower case), 1 (one capital, then lower case), 2 (all capitals) and 3 (digits
 * only), and the hash key cycles through them. startTimers must run before onKey, and
 * setInputTarget chooses where the characters go.
 */
package unnamed;

import calrarel.CalraRel;

public final class MultiTapInput extends Thread {

    static {
        CalraRel.classLoaded("jf");
    }

    public static boolean fullKeyboard = false;

    /**
     * Each key's letters in tap order, ending with the digit itself, so one more tap than the
     * letter count types the digit.
     */
    private static char[] keys2 = {'a', 'b', 'c', '2'};
    private static char[] keys3 = {'d', 'e', 'f', '3'};
    private static char[] keys4 = {'g', 'h', 'i', '4'};
    private static char[] keys5 = {'j', 'k', 'l', '5'};
    private static char[] keys6 = {'m', 'n', 'o', '6'};
    private static char[] keys7 = {'p', 'q', 'r', 's', '7'};
    private static char[] keys8 = {'t', 'u', 'v', '8'};
    private static char[] keys9 = {'w', 'x', 'y', 'z', '9'};
    private static char[] keys0 = {' ', '0'};
    /**
     * Key '1' steps through these symbols, with the digit '1' fifth.
     */
    private static char[] keysSymbols = {'.', ',', '?', '!', '1',
                                         '@', '-', '=', ':', ')',
                                         '(', '_'};

    protected static TextInputField inputTarget = null;

    /**
     * Used with lastKeyTime to decide whether a press repeats the previous key.
     */
    private static int lastKey;

    /**
     * Time of the previous counted press. reset sets it to 0, which makes the next press a new
     * character.
     */
    protected static long lastKeyTime;

    /**
     * Position in the current key's letter table, wrapped to 0 once it passes the end. For
     * example, '7' pressed six times quickly gives p, q, r, s, 7 and then p again.
     */
    private static byte tapIndex;

    private static RepeatTimer timer;

    private static CommitTimer commitTimer;

    /**
     * pending is true while an inserted character has not yet been followed by a new key, and mode
     * 1 uses it to drop back to lower case after one letter.
     */
    protected static boolean uppercase = false;
    protected static boolean pending = false;
    protected static int mode = 0;

    /**
     * Creates both timers and starts only the repeat timer.
     */
    public static void startTimers() {
        commitTimer = new CommitTimer();
        timer = new RepeatTimer();
        timer.start();
    }

    /**
     * With a full keyboard, any positive key code is taken as a finished character and committed at once.
     * In mode 3 only '0'..'9' are accepted.
     */
    public static synchronized void onKey(int key) {
        if (fullKeyboard && key > 0) {
            if (mode == 3 && (key < 48 || key > 57)) {
                return;
            } else if ((char) key == '@') {
                inputTarget.commitChar();
                commitTimer.show(inputTarget);
                return;
            } else {
                inputTarget.insertChar((char) key);
                inputTarget.commitChar();
                timer.reset();
                return;
            }
        } else if (key == '*') {
            inputTarget.commitChar();
            commitTimer.show(inputTarget);
            return;
        } else if (key == '#' || key == 19) {
            inputTarget.commitChar();
            if (++mode > 3) mode = 0;
            pending = false;
            setMode(mode, true);
            return;
        } else if (mode == 3 && (key >= 48 && key <= 57)) {
            inputTarget.insertChar((char) key);
            inputTarget.commitChar();
            timer.reset();
            return;
        } else {
            long now = System.currentTimeMillis();
            // A repeat needs the same key and a gap shorter than PAUSE; otherwise the press starts
            // a new character.
            if (now - lastKeyTime < RepeatTimer.PAUSE && lastKey == key) {
                ++tapIndex;
            } else {
                // In mode 1, once a capital has been typed, the next new key falls back to lower
                // case before inserting.
                if (mode == 1 && pending) {
                    mode = 0;
                    uppercase = false;
                }
                // This path allows a null target and only records the timing.
                if (inputTarget != null) inputTarget.commitChar();
                tapIndex = 0;
            }

            // Taken after any commit, so a slow commit does not shorten the repeat window.
            lastKeyTime = System.currentTimeMillis();

            timer.reset();

            if (inputTarget == null) {
                return;
            }

            // A key outside '0'..'9' still sets pending, and still records lastKey and the timer,
            // but inserts nothing.
            pending = true;
            switch (key) {
                case '0': {
                    // Wraps the tap count, so the next tap after the last entry starts again at
                    // the first.
                    if (tapIndex >= keys0.length) {
                        tapIndex = 0;
                    }
                    inputTarget.insertChar(keys0[tapIndex]);
                    break;
                }

                case '1': {
                    if (tapIndex >= keysSymbols.length) {
                        tapIndex = 0;
                    }
                    inputTarget.insertChar(keysSymbols[tapIndex]);
                    break;
                }

                case '2': {
                    if (tapIndex >= keys2.length) {
                        tapIndex = 0;
                    }
                    inputTarget.insertChar(uppercase ? Character.toUpperCase(keys2[tapIndex]) : keys2[tapIndex]);
                    break;
                }

                case '3': {
                    if (tapIndex >= keys3.length) {
                        tapIndex = 0;
                    }
                    inputTarget.insertChar(uppercase ? Character.toUpperCase(keys3[tapIndex]) : keys3[tapIndex]);
                    break;
                }

                case '4': {
                    if (tapIndex >= keys4.length) {
                        tapIndex = 0;
                    }
                    inputTarget.insertChar(uppercase ? Character.toUpperCase(keys4[tapIndex]) : keys4[tapIndex]);
                    break;
                }

                case '5': {
                    if (tapIndex >= keys5.length) {
                        tapIndex = 0;
                    }
                    inputTarget.insertChar(uppercase ? Character.toUpperCase(keys5[tapIndex]) : keys5[tapIndex]);
                    break;
                }

                case '6': {
                    if (tapIndex >= keys6.length) {
                        tapIndex = 0;
                    }
                    inputTarget.insertChar(uppercase ? Character.toUpperCase(keys6[tapIndex]) : keys6[tapIndex]);
                    break;
                }

                case '7': {
                    if (tapIndex >= keys7.length) {
                        tapIndex = 0;
                    }
                    inputTarget.insertChar(uppercase ? Character.toUpperCase(keys7[tapIndex]) : keys7[tapIndex]);
                    break;
                }

                case '8': {
                    if (tapIndex >= keys8.length) {
                        tapIndex = 0;
                    }
                    inputTarget.insertChar(uppercase ? Character.toUpperCase(keys8[tapIndex]) : keys8[tapIndex]);
                    break;
                }

                case '9': {
                    if (tapIndex >= keys9.length) {
                        tapIndex = 0;
                    }
                    inputTarget.insertChar(uppercase ? Character.toUpperCase(keys9[tapIndex]) : keys9[tapIndex]);
                    break;
                }
            }

            // Recorded only after insertion, and then compared with the next press.
            lastKey = key;
            return;
        }
    }

    /**
     * Switching fields always starts in lower case with nothing pending.
     */
    protected static void setInputTarget(TextInputField target) {
        inputTarget = target;
        mode = 0;
        pending = false;
        uppercase = false;
        timer.reset();
    }

    /**
     * Ends any tap sequence, so the next press starts a new character even if it uses the same
     * key.
     */
    static void reset() {
        lastKeyTime = 0L;
        timer.reset();
    }

    /**
     * Sets mode and case together; any mode other than 0 to 3 changes nothing.
     */
    public static void setMode(int mode, boolean showHint) {
        switch (mode) {
            case 0: {
                uppercase = false;
                MultiTapInput.mode = 0;
                if (showHint) {
                    Painter.showHint("abc", 1000);
                }
                break;
            }

            case 1: {
                uppercase = true;
                MultiTapInput.mode = 1;
                if (showHint) {
                    Painter.showHint("Abc", 1000);
                }
                break;
            }

            case 2: {
                uppercase = true;
                MultiTapInput.mode = 2;
                if (showHint) {
                    Painter.showHint("ABC", 1000);
                }
                break;
            }

            case 3: {
                uppercase = false;
                MultiTapInput.mode = 3;
                if (showHint) {
                    Painter.showHint("123", 1000);
                }
                break;
            }
        }
    }

    /**
     * Restores every field to its declared starting value, but leaves the timers to startTimers.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jf");
        fullKeyboard = false;
        keys2 = new char[]{'a', 'b', 'c', '2'};
        keys3 = new char[]{'d', 'e', 'f', '3'};
        keys4 = new char[]{'g', 'h', 'i', '4'};
        keys5 = new char[]{'j', 'k', 'l', '5'};
        keys6 = new char[]{'m', 'n', 'o', '6'};
        keys7 = new char[]{'p', 'q', 'r', 's', '7'};
        keys8 = new char[]{'t', 'u', 'v', '8'};
        keys9 = new char[]{'w', 'x', 'y', 'z', '9'};
        keys0 = new char[]{' ', '0'};
        keysSymbols = new char[]{'.', ',', '?', '!', '1',
                                         '@', '-', '=', ':', ')',
                                         '(', '_'};
        inputTarget = null;
        uppercase = false;
        pending = false;
        mode = 0;
    }

    /**
     * This drops both timers, so startTimers must run again before keys are handled.
     */
    public static void staticSuperCleaningRoutine() {
        fullKeyboard = false;
        inputTarget = null;
        lastKey = 0;
        lastKeyTime = 0L;
        tapIndex = 0;
        timer = null;
        commitTimer = null;
        uppercase = false;
        pending = false;
        mode = 0;
    }
}
