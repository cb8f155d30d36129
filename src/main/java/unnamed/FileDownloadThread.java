/*
 * Downloads one URL on a background thread, saves the stream under the name after the last slash,
 * and tells the session once it is saved. Failures other than interrupted reads show a send-file
 * error naming the file, and the finally block closes the stream and the connection either way.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.InterruptedIOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import calrarel.CalraRel;
import calrarel.io.FakeConnector;

import shm.mobile.shmessenger.Main;

final class FileDownloadThread extends Thread 
{
	private final String url;
	private final long size;

	static {
		CalraRel.classLoaded("gk");
	}

	FileDownloadThread(DownloadHandler downloadHandler, String url, long size) {
		this.url = url;
		this.size = size;
	}

	public final void run() {
		DataInputStream din = null;
		StreamConnection conn = null;
		// For a URL ending in /docs/report.txt the name is report.txt; a URL with no slash keeps
		// the whole string because lastIndexOf returns -1.
		String name = this.url.substring(this.url.lastIndexOf('/') + 1);
		try {
			conn = (StreamConnection) FakeConnector.open(this.url,
					Connector.READ);
			din = conn.openDataInputStream();
			// The expected size is narrowed to int for saveFile.
			Main.saveFile(null, name, din, (int) this.size);
			Main.session.onFileDownloaded(name);
		} catch (InterruptedIOException err) {
			err.printStackTrace();
		} catch (Exception err) {
			err.printStackTrace();
			Painter.showError(Labels.format(AppController.errSendFileMsg,
					new String[] { name }));
		} finally {
			// din or conn is still null if opening failed, and the empty catch absorbs the
			// resulting exception.
			try {
				din.close();
			} catch (Exception err) {
			}
			try {
				conn.close();
			} catch (Exception err) {
			}
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("gk");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
