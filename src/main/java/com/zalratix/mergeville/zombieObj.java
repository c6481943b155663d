package com.zalratix.mergeville;

/**
 * A zombie's cell (i, j) and whether it has already moved in the current scan.
 */
public class zombieObj {

    public int i;
    public int j;
    public boolean moved;

    public zombieObj(int i, int j, boolean moved){
        this.i = i;
        this.j = j;
        this.moved = moved;
    }
}
