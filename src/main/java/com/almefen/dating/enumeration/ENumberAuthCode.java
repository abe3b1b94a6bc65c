/*
 * Maps number authentication results to six-digit code strings, read back by getCode. Because the
 * codes are strings, matching a result needs string equality rather than numeric comparison. The
 * codes are not consecutive: values such as 600003, 600006 and 600016 within the 600000 to 600021
 * range have no constant here.
 */
package com.almefen.dating.enumeration;

public enum ENumberAuthCode {

    FETCH_TOKEN_SUCCESS("600000"),

    CALL_AUTH_PAGE_SUCCESS("600001"), 

    CALL_AUTH_PAGE_FAILED("600002"),
    
    FETCH_OPERATOR_CONFIG_FAILED("600004"), 

    CLIENT_IS_NOT_SAFE("600005"),

    CANT_FIND_SIM_CARD("600007"), 

    CELLULAR_NETWORK_IS_CLOSE("600008"),

    CANT_JUDGE_OPERATOR("600009"),

    UNKNOWN_ERROR("600010"), 

    FETCH_TOKEN_FAILED("600011"),
    
    PRE_FETCH_NUMBER_FAILED("600012"), 

    DISABLE_OPERATOR_IS_UPGRADING("600013"),
    
    DISABLE_OPERATOR_IS_UPGRADING_AND_MAX_CALLS("600014"),

    API_TIME_OUT("600015"),
    
    WRONG_ABOUT_APP_ID_OR_APP_KEY("600017"),
    
    OPERATOR_IS_CHANGE_WHEN_ONE_CLICK_LOGIN("600021"),
    ;

    private String code;

    ENumberAuthCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
