/*
 * Action that passes the controller's engine to the static Engine.openMenu when run; the engine is
 * read at run time.
 */
package unnamed;

import calrarel.CalraRel;

final class OpenMenuAction implements Action
{
	private Controller controller;

	static
	{
		CalraRel.classLoaded("x");
	}

	OpenMenuAction(final Controller controller)
	{
		this.controller = controller;
	}

	@Override
	public final void run()
	{
		Engine.openMenu(controller.engine);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("x");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
