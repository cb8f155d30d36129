/*
 * Action that hands the controller's engine to the static Engine.load when run; the engine is read
 * at run time, not at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class LoadAction implements Action
{
	private Controller controller;

	static
	{
		CalraRel.classLoaded("u");
	}

	LoadAction(final Controller controller)
	{
		this.controller = controller;
	}

	@Override
	public final void run()
	{
		Engine.load(controller.engine);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("u");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
