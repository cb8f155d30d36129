/*
 * Action that sets Config.resetFlag to 1 when run; the constructor ignores its argument.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetFlagAction implements Action
{
	static
	{
		CalraRel.classLoaded("z");
	}

	ResetFlagAction(final TutorialAction action)
	{

	}

	@Override
	public final void run()
	{
		Config.resetFlag = 1;
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("z");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
