/*
 * Drives a launched game through Host to the board and checks placing, merges and their chains,
 * score and coin totals, zombie and fountain cells, and the pieces that raise or empty a cell.
 * Each test builds a new Host, whose constructor calls GameOver.inialize_Variables. put makes a
 * value the preview piece and drags it onto a cell. The board is read from InitLevel.level_Matrix,
 * where 1 is an empty cell and 0 a hole.
 */
package com.zalratix.mergeville;

import static org.junit.Assert.assertEquals;

import com.zalratix.mergeville.host.GlHostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** J3 to J6: placing, merging, zombies, power-ups and lightning on the board. */
@RunWith(GlHostRunner.class)
public class BoardTest {
	/**
	 * Read anew on each call, since init_Level replaces level_Matrix with a fresh copy of the
	 * layout.
	 */
	static int[][] m() {
		return InitLevel.level_Matrix;
	}

	@Test
	public void placesAPieceAndSendsAMissedDropBack() {
		Host host = new Host();
		host.toBoard();
		host.put(2, 2, 2);
		assertEquals(2, m()[2][2]);
		// After the drop, exactly one stage actor carries any of the four names a preview piece
		// can have.
		assertEquals(1, Host.count("randomImage") + Host.count("zombie") + Host.count("powerup") + Host.count("lighting"));

		PlayScreen.replace_Object(3);
		host.run(0.3f);
		// (760, 60) lies right of every cell centre Host.cell gives (the last column is near x
		// 552), so the piece lands on no cell.
		host.drag(685, 278, 760, 60);
		host.run(0.5f);
		// The layout has 39 cells (42 less the three holes in its last row); one is taken, so the
		// missed drop placed nothing.
		assertEquals(39 - 1, count(1));
		assertEquals(3, PlayScreen.randomObj);
		assertEquals(640, PlayScreen.returnImage.getX(), 0.5f);
		assertEquals(245, PlayScreen.returnImage.getY(), 0.5f);
	}

	@Test
	public void mergesThreeAndChains() {
		Host host = new Host();
		host.toBoard();
		host.put(3, 1, 1);
		host.put(3, 1, 2);
		host.put(2, 3, 2);
		host.put(2, 4, 2);
		assertEquals(0, PlayScreen.score);
		host.put(2, 2, 2);
		// 2s merge into a 3 on (2, 2), which merges with the two 3s into a 4.
		assertEquals(4, m()[2][2]);
		assertEquals(38, count(1));
		// 3 for the three 2s plus 6 for the three 3s that made the 4.
		assertEquals(3 * 1 + 3 * 2, PlayScreen.score);
		assertEquals(1, Host.count(""));
	}

	@Test
	public void sevensMergeIntoAnEightThatClearsTheEights() {
		Host host = new Host();
		host.toBoard();
		host.put(7, 1, 1);
		host.put(7, 1, 3);
		// Dropping a 10 on each 7 raises it to an 8.
		host.put(10, 1, 1);
		host.put(10, 1, 3);
		assertEquals(8, m()[1][1]);
		assertEquals(8, m()[1][3]);
		host.put(7, 3, 2);
		host.put(7, 2, 1);
		host.put(7, 2, 2);
		// Gives the clearing of the eights time to finish before the board is counted.
		host.run(1);
		assertEquals(39, count(1));
		assertEquals(3 * 6 + 3 * 19, PlayScreen.score);
		assertEquals(3 * 20, PlayScreen.coin);
		assertEquals(0, Host.count(""));
	}

	@Test
	public void zombiesMoveTurnIntoFountainsAndFountainsClear() {
		Host host = new Host();
		host.toBoard();
		host.put(2, 4, 6);
		host.put(3, 4, 5);
		host.put(11, 5, 6);
		// The cell the 11 landed on holds fountainVal afterwards.
		assertEquals(PlayScreen.fountainVal, m()[5][6]);

		host.put(2, 0, 2);
		host.put(3, 1, 2);
		host.put(2, 1, 1);
		host.put(3, 2, 0);
		host.put(11, 0, 0);
		assertEquals(1, m()[0][0]);
		// The zombie may be in either cell beside (0, 0), so the larger of the two is compared.
		assertEquals(PlayScreen.zombieval, Math.max(m()[1][0], m()[0][1]));
		int[][] corner = {{0, 0}, {0, 1}, {1, 0}};
		// Two more 11s, each dropped on the first of the three corner cells that is still empty.
		for (int drop = 0; drop < 2; drop++) {
			for (int[] c : corner) {
				if (m()[c[0]][c[1]] == 1) {
					host.put(11, c[0], c[1]);
					break;
				}
			}
		}
		host.run(1);
		for (int[] c : corner) assertEquals(1, m()[c[0]][c[1]]);
		assertEquals(3 * 10, PlayScreen.coin);
	}

	@Test
	public void powerUpRaisesAndMergesAndLightningEmptiesACell() {
		Host host = new Host();
		host.toBoard();
		host.put(3, 3, 3);
		host.put(3, 3, 4);
		host.put(2, 2, 3);
		host.put(10, 2, 3);
		// The 10 raised the 2 to a 3, which merged with the two 3s into a 4 and emptied their
		// cells.
		assertEquals(4, m()[2][3]);
		assertEquals(1, m()[3][3]);
		assertEquals(1, m()[3][4]);
		host.put(7, 0, 6);
		host.put(10, 0, 6);
		host.put(10, 0, 6);
		// A second 10 leaves the 8 as it is, and the preview piece is still a 10 afterwards.
		assertEquals(8, m()[0][6]);
		assertEquals(10, PlayScreen.randomObj);

		int score = PlayScreen.score;
		host.put(9, 2, 3);
		// A 9 on the 4 empties its cell and takes 3 off the score.
		assertEquals(1, m()[2][3]);
		assertEquals(score - 3, PlayScreen.score);
	}

	/**
	 * With v of 1 this counts empty cells, and 39 means a board with no piece on it.
	 */
	static int count(int v) {
		int n = 0;
		for (int[] row : m()) {
			for (int c : row) {
				if (c == v) n++;
			}
		}
		return n;
	}
}
