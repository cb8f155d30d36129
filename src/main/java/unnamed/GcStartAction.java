/*
 * Action that calls Game.startGc when run; the constructor ignores its context argument.
 */
package unnamed;

import calrarel.CalraRel;

final class GcStartAction implements Action
{
	static
	{
		CalraRel.classLoaded("l");
	}

	GcStartAction(final ConnectContext context)
	{

	}

	@Override
	public final void run()
	{
		Game.startGc();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("l");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
