/*
 * Keeps a clock string on its Painter current. Every two seconds it loads the current time into
 * the Painter's shared Calendar. Only when the minute has changed does it format the time, pass it
 * to Painter.setClockText and request a repaint.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

import calrarel.CalraRel;

final class ClockThread extends Thread {

    private Painter owner;

    ClockThread(Painter painter) {
        owner = painter;
    }

    public final void run() {
        // The last shown minute starts at -1, so the first round always shows the time.
        int lastMinute = -1;
        while (true) {
            Painter.getCalendar(owner).setTime(new Date(System.currentTimeMillis()));
            int hour = Painter.getCalendar(owner).get(Calendar.HOUR_OF_DAY);
            int minute = Painter.getCalendar(owner).get(Calendar.MINUTE);
            if (minute != lastMinute) {
                lastMinute = minute;
                // Pads hour and minute to two digits each, so 9:05 becomes "09:05" while 14:30
                // stays "14:30".
                StringBuffer buffer = new StringBuffer(String.valueOf(hour < 10 ? "0" : "")).append(hour).append(":").append(minute < 10 ? "0" : "").append(minute);
                Painter.setClockText(owner, buffer.toString());
                owner.repaint();
            }
            // An interrupted or failed sleep is ignored, so the loop just polls again.
            try {
                Thread.sleep(2000L);
            } catch (Exception exception) {
            }
        }
    }

    static { CalraRel.classLoaded("jt"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("jt"); }

    public static void staticSuperCleaningRoutine() { }

}
