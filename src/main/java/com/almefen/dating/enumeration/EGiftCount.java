/*
 * Pairs each preset gift quantity with its display phrase, read through getCount and getDesc; the
 * constants run in ascending count from 1 to 1314.
 */
package com.almefen.dating.enumeration;

public enum EGiftCount {
    COUNT1(1,"一心一意"),
    COUNT10(10,"十全十美"),
    COUNT30(30,"好想你"),
    COUNT66(66,"六六大顺"),
    COUNT99(99,"长长久久"),
    COUNT188(188,"要抱抱"),
    COUNT520(520,"我爱你"),
    COUNT1314(1314,"一生一世"),
    ;
    private int count;
    private String desc;

    EGiftCount(int count, String desc) {
        this.count = count;
        this.desc = desc;
    }

    public int getCount() {
        return count;
    }

    public String getDesc() {
        return desc;
    }
}
