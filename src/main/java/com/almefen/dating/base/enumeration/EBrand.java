/*
 * Brand names checked against the device's build strings in declaration order.
 */
package com.almefen.dating.base.enumeration;

/**
 * Phone brands told apart by Build.BRAND or Build.MANUFACTURER; the first match wins, OTHERS matches none.
 */
public enum EBrand {
    HUAWEI("huawei"),
    HONOR("honor"),
    XIAOMI("xiaomi"),
    REDMI("redmi"),
    OPPO("oppo"),
    ONEPLUS("oneplus"),
    VIVO("vivo"),
    IQOO("iqoo"),
    MEIZU("meizu"),
    OTHERS("");

    /**
     * Stored in lower case; HONOR follows HUAWEI and REDMI follows XIAOMI, so with first-match
     * order the earlier name is tried first.
     */
    private final String brandName;

    EBrand(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandName() {
        return brandName;
    }
}
