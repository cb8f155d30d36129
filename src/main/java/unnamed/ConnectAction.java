/*
 * Asks the connection manager to connect to the context's target using the credentials' id and the
 * current game setting value, then shows a wait message.
 */
package unnamed;

import calrarel.CalraRel;

final class ConnectAction implements Action {
	private ConnectContext form;
	private final Credentials credentials;

	static {
		CalraRel.classLoaded("k");
	}
	
	ConnectAction(ConnectContext form, Credentials credentials) { this.form = form; this.credentials = credentials; }

	public final void run() {
		ConnectionManager.getInstance().connect(form.target, credentials.id, Game.current.settings.getValue());

		Game.showMessage("Xin ch\u1edd.."); // "Please wait.."
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("k");
	}

	public static void staticSuperCleaningRoutine() {}
}
