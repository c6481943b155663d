package com.zalratix.mergeville;

/**
 * Board layouts and the best score and coins kept across games. In a layout 0 is no cell and 1 an
 * empty cell; init_Level gives level_Matrix a fresh copy of one and sets PlayScreen's rows and col.
 */
public class InitLevel {
	// Odd columns sit half a cell lower, so their last row is left out to keep the bottom edge even.
	static final int[][][] levels = {{
		{1,1,1,1,1,1,1},
		{1,1,1,1,1,1,1},
		{1,1,1,1,1,1,1},
		{1,1,1,1,1,1,1},
		{1,1,1,1,1,1,1},
		{1,0,1,0,1,0,1}}};
	static int level = 1;
	static int[][] level_Matrix;
	static int level_Hscore, level_Hcoin;

	public static void init_Level(int level){
		// level counts from 1; 0 or a value above levels.length throws.
		int[][] layout = levels[level - 1];
		PlayScreen.rows = layout.length;
		PlayScreen.col = layout[0].length;
		level_Matrix = new int[PlayScreen.rows][];
		for (int i = 0; i < PlayScreen.rows; i++) {
			// Rows are copied so changes made during a game never reach the layout the next game
			// starts from.
			level_Matrix[i] = layout[i].clone();
		}
	}
}
