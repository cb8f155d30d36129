/*
 * Action that tells the controller's engine to quit when run; the engine is read at run time.
 */
package unnamed;

import calrarel.CalraRel;

final class QuitAction implements Action
{
	private Controller controller;

	static
	{
		CalraRel.classLoaded("y");
	}

	QuitAction(final Controller controller)
	{
		this.controller = controller;
	}

	@Override
	public final void run()
	{
		controller.engine.quit();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("y");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
