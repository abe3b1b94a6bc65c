/*
 * Identifies the device maker by comparing each EBrand's name, ignoring case, against Build.BRAND
 * and Build.MANUFACTURER. It logs the outcome and returns OTHERS when nothing matches.
 */
package com.almefen.dating.util.image;

import android.os.Build;

import com.almefen.dating.base.enumeration.EBrand;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;

public class BrandUtils {

    public static EBrand detectBrand() {
        EBrand[] brands = EBrand.values();
        if (NullCheckUtils.isNullOrEmpty(brands)) {
            Logger.logMsg("品牌判断：others");
            return EBrand.OTHERS;
        }
        // The first match in enum declaration order wins, so that order decides the result if two
        // entries could match the same device.
        for (EBrand brand : brands) {
            if (matchesBuild(brand.getBrandName())) {
                Logger.logMsg("品牌判断：" + brand.getBrandName());
                return brand;
            }
        }
        Logger.logMsg("品牌判断：others");
        return EBrand.OTHERS;
    }

    private static boolean matchesBuild(String buildField) {
        // An entry with a null or empty brand name never matches.
        if (NullCheckUtils.isNullOrEmpty(buildField)) {
            return false;
        }
        return buildField.equalsIgnoreCase(Build.BRAND) ||
                buildField.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
