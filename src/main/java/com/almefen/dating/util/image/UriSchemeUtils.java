/*
 * Recognises links that use one of the app's EAppScheme schemes and compares two such links by
 * host and path.
 */
package com.almefen.dating.util.image;

import android.net.Uri;

import com.almefen.dating.base.enumeration.EAppScheme;
import com.almefen.dating.base.util.NullCheckUtils;

public class UriSchemeUtils {

    /**
     * The URI's scheme must exactly equal the scheme of an EAppScheme value, so the match is
     * case-sensitive.
     */
    public static boolean isAppScheme(Uri uri) {
        if (uri == null) {
            return false;
        }
        for (EAppScheme appScheme : EAppScheme.values()) {
            if (appScheme.getScheme().equals(uri.getScheme())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAppSchemeUrl(String schemeUrl) {
        if (NullCheckUtils.isNullOrEmpty(schemeUrl)) {
            return false;
        }
        Uri uri = Uri.parse(schemeUrl);
        return isAppScheme(uri);
    }

    /**
     * Only uri1 must use an app scheme; uri2's scheme and both query strings are ignored. Hosts
     * and paths are compared with stringsEqual, so a missing path equals an empty one, and links
     * that differ only in query parameters count as the same.
     */
    public static boolean isSameUri(String uri1, String uri2) {
        if (NullCheckUtils.isNullOrEmpty(uri1) || NullCheckUtils.isNullOrEmpty(uri2)) {
            return false;
        }
        if (!isAppSchemeUrl(uri1)) {
            return false;
        }
        Uri u1 = Uri.parse(uri1);
        Uri u2 = Uri.parse(uri2);
        if (CompareUtils.stringsEqual(u1.getHost(), u2.getHost())) {
            if (CompareUtils.stringsEqual(u1.getPath(), u2.getPath())) {
                return true;
            }
        }
        return false;
    }

}
