/*
 * Mutable holder of two public ints, both zero unless the two-argument constructor sets them.
 */
package unnamed;

import calrarel.CalraRel;

public final class IntPair
{

	public int		first			= 0;
	public int		second;

	static {
		CalraRel.classLoaded("gn");
	}

	public IntPair() {
		this(0, 0);
	}

	public IntPair(int a, int b) {
		first = a;
		second = b;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("gn");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
