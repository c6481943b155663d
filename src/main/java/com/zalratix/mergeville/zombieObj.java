package com.zalratix.mergeville;

/**
 * Holds two ints and a flag, set only through the constructor.
 */
public class zombieObj {

    public int i;
    public int j;
    public boolean bool;

    public zombieObj(int i1, int i2, boolean b){
        i = i1;
        j = i2;
        bool = b;
    }
}
