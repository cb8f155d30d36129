/*
 * Watchdog that ConnectTask starts on its own thread. After sleeping 15 seconds, if the connector
 * still reports connecting, it closes the socket, sets NetClient.timedOut, clears both connecting
 * and connected, and reports the disconnect to the handler.
 */
package unnamed;

import calrarel.CalraRel;

final class ConnectTimeout implements Runnable {

    static {
        CalraRel.classLoaded("cr");
    }

    ConnectTimeout(ConnectTask task) {
        this.task = task;
    }

    // Closes the connection if it is still being opened after 15 seconds
    public final void run() {
    	try {
    	    // An interrupt only cuts the wait short; the check below still runs.
    	    Thread.sleep(15000);
    	} catch (InterruptedException e) {
    	}
        if (this.task.connector.connecting) {
	    	try {
	    	    // A failure to close is ignored, so the flags and the notice still follow.
	    	    NetClient.getConnection(this.task.connector).close();
	    	} catch (Exception e) {
	    	}
	    	CalraRel.out.println("TIMEOUT");
	    	NetClient.timedOut = true;
	    	this.task.connector.connecting = false;
            this.task.connector.connected = false;
            this.task.connector.handler.notifyDisconnected();
        }
    }

    private ConnectTask task;

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cr");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
