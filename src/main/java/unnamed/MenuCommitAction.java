/*
 * Action that calls commit on the Menu given at construction when run; that menu must be non-null
 * by then.
 */
package unnamed;

import calrarel.CalraRel;

final class MenuCommitAction implements Action
{
	private Menu menu;

	static
	{
		CalraRel.classLoaded("q");
	}

	MenuCommitAction(final Menu menu)
	{
		this.menu = menu;
	}

	@Override
	public final void run()
	{
		menu.commit();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("q");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
