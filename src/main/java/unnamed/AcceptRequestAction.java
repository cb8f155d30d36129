/*
 * Answers a server request by building packet 63 from the status and sender given at construction,
 * sending it through Request and then closing it.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/** Accepts the server's request (63): sends the answer (63: status, from, accepted). */
public final class AcceptRequestAction implements Action {

    static {
        CalraRel.classLoaded("AcceptRequestAction");
    }

    private String status;
    private String from;

    public AcceptRequestAction(PacketHandler handler, String status, String from) {
        this.status = status;
        this.from = from;
    }

    public final void run() {
        Packet p = new Packet(63);
        try {
            p.writer().writeUTF(status);
            p.writer().writeUTF(from);
            p.writer().writeBoolean(true);
        } catch (IOException e) {
        }
        // Sent only after all three fields are written, and closed once send returns; each run
        // builds a fresh packet, so the action can run more than once.
        Request.send(p);
        p.close();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("AcceptRequestAction");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
