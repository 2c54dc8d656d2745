package com.pririnex.zidian;

/** A row of the Wenzi table: a character and its description. */
public class Wenzi {
    String zi;
    String desc;

    public String getDesc() {
        return desc;
    }
}
