/*
 * Player record with name, money and rank, whose updateRank turns a point total into a level, that
 * level's cost, percent progress toward the next level and a rank code. Each rank code covers
 * three levels, from code 0 at level 3 up to 14 at level 45 and above.
 */
package unnamed;

import calrarel.CalraRel;

public final class Rank
{
	static
	{
		CalraRel.classLoaded("s");
	}

	public String name;
	public int id = -1;
	public byte character;
	public boolean active;
	public int money;
	public byte rankCode;
	public static String[] rankNames =
	{
		"Tập sự", "Binh nhì", "Binh nhất", "Hạ sĩ", "Trung sĩ", "Thượng sĩ",
		"Thiếu úy", "Trung úy", "Đại úy", "Thiếu tá", "Trung tá", "Đại tá",
		"Thiếu tướng", "Trung tướng", "Đại tướng", "Liệt sĩ"
	};

	public Triplet stats = new Triplet();

	public final void updateRank(final int pt)
	{
		int rnk = 1;
		int i = pt;

		// each level costs 100 points more than the previous one
		for (; i - rnk * 100 >= 0; ++rnk)
		{
			i -= rnk * 100;
		}

		// For pt 350 the loop subtracts 100 then 200, leaving level 3, a cost of 300 and progress
		// 100 * 50 / 300 = 16.
		stats.first = rnk;
		stats.second = rnk * 100;
		// A negative pt skips the loop and leaves level 1 with negative progress.
		stats.third = 100 * i / stats.second;

		// Below level 3 no branch matches and rankCode keeps its earlier value.
		if (stats.first >= 45)
		{
			rankCode = 14;
			return;
		}
		if (stats.first >= 42)
		{
			rankCode = 13;
			return;
		}
		if (stats.first >= 39)
		{
			rankCode = 12;
			return;
		}
		if (stats.first >= 36)
		{
			rankCode = 11;
			return;
		}
		if (stats.first >= 33)
		{
			rankCode = 10;
			return;
		}
		if (stats.first >= 30)
		{
			rankCode = 9;
			return;
		}
		if (stats.first >= 27)
		{
			rankCode = 8;
			return;
		}
		if (stats.first >= 24)
		{
			rankCode = 7;
			return;
		}
		if (stats.first >= 21)
		{
			rankCode = 6;
			return;
		}
		if (stats.first >= 18)
		{
			rankCode = 5;
			return;
		}
		if (stats.first >= 15)
		{
			rankCode = 4;
			return;
		}
		if (stats.first >= 12)
		{
			rankCode = 3;
			return;
		}
		if (stats.first >= 9)
		{
			rankCode = 2;
			return;
		}
		if (stats.first >= 6)
		{
			rankCode = 1;
			return;
		}
		if (stats.first >= 3)
		{
			rankCode = 0;
			return;
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("s");
		rankNames = new String[]
		{
			"Tập sự", "Binh nhì", "Binh nhất", "Hạ sĩ", "Trung sĩ", "Thượng sĩ",
			"Thiếu úy", "Trung úy", "Đại úy", "Thiếu tá", "Trung tá", "Đại tá",
			"Thiếu tướng", "Trung tướng", "Đại tướng", "Liệt sĩ"
		};
	}

	public static void staticSuperCleaningRoutine()
	{
		rankNames = null;
	}
}
