/*
 * Action that tells the controller's engine to start a session when run; the engine is read from
 * the controller at run time.
 */
package unnamed;

import calrarel.CalraRel;

final class StartSessionAction implements Action
{
	private Controller controller;

	static
	{
		CalraRel.classLoaded("v");
	}

	StartSessionAction(final Controller controller)
	{
		this.controller = controller;
	}

	@Override
	public final void run()
	{
		controller.engine.startSession();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("v");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
