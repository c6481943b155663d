package com.zalratix.mergeville;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** The board rules the jobs rest on, on a fresh layout. */
public class RulesTest {
	int[][] m;

	/**
	 * A fresh layout for each check, and GroupObject's static lists emptied so nothing from an
	 * earlier check carries over.
	 */
	@Before
	public void freshBoard() {
		InitLevel.init_Level(InitLevel.level);
		m = InitLevel.level_Matrix;
		GroupObject.algroup.clear();
		GroupObject.alneibour.clear();
	}

	boolean match(int i, int j, int v, int[]... others) {
		for (int[] c : others) m[c[0]][c[1]] = v;
		m[i][j] = v;
		boolean matched = GroupObject.check_match(i, j, v);
		// Resets after each check, so calls don't see each other's pieces.
		freshBoard();
		return matched;
	}

	@Test
	public void sideNeighboursFollowTheColumnParity() {
		// Odd columns sit half a cell lower: their side neighbours are in the same row and the row below.
		assertTrue(match(2, 3, 4, new int[] {3, 2}, new int[] {3, 4}));
		assertFalse(match(2, 3, 4, new int[] {1, 2}, new int[] {1, 4}));
		// Even columns: the same row and the row above.
		assertTrue(match(2, 2, 4, new int[] {1, 1}, new int[] {1, 3}));
		assertFalse(match(2, 2, 4, new int[] {3, 1}, new int[] {3, 3}));
		// A group reaches through its members, and a gap breaks a line.
		assertTrue(match(0, 0, 5, new int[] {1, 0}, new int[] {2, 0}));
		assertFalse(match(0, 0, 5, new int[] {2, 0}, new int[] {3, 0}));
	}

	@Test
	public void aZombieGroupIsShutInOnlyWhenNoMemberTouchesAnEmptyCell() {
		// Fills the no-cell places too, so no empty cell is anywhere.
		for (int[] row : m) java.util.Arrays.fill(row, 5);
		m[2][2] = PlayScreen.zombieval;
		m[3][2] = PlayScreen.zombieval;
		assertTrue(GroupObject.check_neibhours(2, 2));
		// Cleared between the two checks, as freshBoard does.
		GroupObject.alneibour.clear();
		// (4, 2) lies below the zombie on (3, 2).
		m[4][2] = 1;
		assertFalse(GroupObject.check_neibhours(2, 2));
	}

	@Test
	public void theGameIsOverOnlyWhenNoEmptyCellIsLeft() {
		assertFalse(GameOver.win_lose());
		for (int[] row : m) {
			for (int j = 0; j < row.length; j++) {
				if (row[j] == 1) row[j] = 3;
			}
		}
		assertTrue(GameOver.win_lose());
		// (5, 6) is a cell in the layout, so one empty cell is enough.
		m[5][6] = 1;
		assertFalse(GameOver.win_lose());
	}
}
