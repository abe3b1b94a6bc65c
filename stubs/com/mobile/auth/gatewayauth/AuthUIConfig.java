// Stand-in for Aliyun one-click login: the auth page's look, kept as named values.
package com.mobile.auth.gatewayauth;

import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {
    /**
     * Only recorded: nothing here builds a page from these values, while the SDK's auth page reads
     * its config for layout and colours.
     */
    final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setNumFieldOffsetY_B(int v) {
            return put("NumFieldOffsetY_B", v);
        }

        public Builder setNumberSizeDp(int v) {
            return put("NumberSizeDp", v);
        }

        public Builder setNumberColor(int v) {
            return put("NumberColor", v);
        }

        public Builder setLogBtnText(String v) {
            return put("LogBtnText", v);
        }

        public Builder setLogBtnTextColor(int v) {
            return put("LogBtnTextColor", v);
        }

        public Builder setLogBtnBackgroundPath(String v) {
            return put("LogBtnBackgroundPath", v);
        }

        public Builder setLogBtnHeight(int v) {
            return put("LogBtnHeight", v);
        }

        public Builder setLogBtnWidth(int v) {
            return put("LogBtnWidth", v);
        }

        public Builder setLogBtnOffsetY_B(int v) {
            return put("LogBtnOffsetY_B", v);
        }

        public Builder setCheckboxHidden(boolean v) {
            return put("CheckboxHidden", v);
        }

        public Builder setCheckBoxHeight(int v) {
            return put("CheckBoxHeight", v);
        }

        public Builder setCheckBoxWidth(int v) {
            return put("CheckBoxWidth", v);
        }

        public Builder setCheckedImgPath(String v) {
            return put("CheckedImgPath", v);
        }

        public Builder setUncheckedImgPath(String v) {
            return put("UncheckedImgPath", v);
        }

        public Builder setPrivacyTextSizeDp(int v) {
            return put("PrivacyTextSizeDp", v);
        }

        public Builder setPrivacyBefore(String v) {
            return put("PrivacyBefore", v);
        }

        public Builder setPrivacyEnd(String v) {
            return put("PrivacyEnd", v);
        }

        public Builder setPrivacyOffsetY_B(int v) {
            return put("PrivacyOffsetY_B", v);
        }

        public Builder setProtocolGravity(int v) {
            return put("ProtocolGravity", v);
        }

        public Builder setPrivacyState(boolean v) {
            return put("PrivacyState", v);
        }

        public Builder setLogBtnToastHidden(boolean v) {
            return put("LogBtnToastHidden", v);
        }

        public Builder setNavHidden(boolean v) {
            return put("NavHidden", v);
        }

        public Builder setLogoHidden(boolean v) {
            return put("LogoHidden", v);
        }

        public Builder setSloganHidden(boolean v) {
            return put("SloganHidden", v);
        }

        public Builder setSwitchAccHidden(boolean v) {
            return put("SwitchAccHidden", v);
        }

        public Builder setLightColor(boolean v) {
            return put("LightColor", v);
        }

        public Builder setWebViewStatusBarColor(int v) {
            return put("WebViewStatusBarColor", v);
        }

        public Builder setWebNavColor(int v) {
            return put("WebNavColor", v);
        }

        public Builder setStatusBarColor(int v) {
            return put("StatusBarColor", v);
        }

        public Builder setStatusBarUIFlag(int v) {
            return put("StatusBarUIFlag", v);
        }

        public Builder setStatusBarHidden(boolean v) {
            return put("StatusBarHidden", v);
        }

        /**
         * The name and URL are joined into one string here; the SDK keeps them apart, showing the
         * name as a link that opens the URL.
         */
        public Builder setAppPrivacyOne(String name, String url) {
            return put("AppPrivacyOne", name + " " + url);
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return put("AppPrivacyTwo", name + " " + url);
        }

        public Builder setAppPrivacyColor(int base, int protocol) {
            put("AppPrivacyBaseColor", base);
            return put("AppPrivacyColor", protocol);
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(values));
        }
    }
}
