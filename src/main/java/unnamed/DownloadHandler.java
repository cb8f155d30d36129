/*
 * Turns each download request into its own FileDownloadThread, passing the URL and expected size,
 * so the caller never blocks on the transfer.
 */
package unnamed;

import calrarel.CalraRel;

final class DownloadHandler extends DownloadLink
{
	static {
		CalraRel.classLoaded("gm");
	}

	DownloadHandler(Roster roster, Component component) {
		super(component);
	}

	protected final void startDownload(String url, long size) {
		new FileDownloadThread(this, url, size).start();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("gm");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
