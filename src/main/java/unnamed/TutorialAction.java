/*
 * Action that shows a control hint through Game.showMessage, passing a new ResetFlagAction along
 * with it; the constructor ignores its config.
 */
package unnamed;

import calrarel.CalraRel;

final class TutorialAction implements Action
{
	static
	{
		CalraRel.classLoaded("w");
	}

	TutorialAction(final Config config)
	{
	}

	@Override
	public final void run()
	{
		Game.showMessage("Dùng các phím mũi tên "
				+ "qua lại để điều khiển nhân vật. Hãy thử xem.",
				new ResetFlagAction(this));
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("w");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
