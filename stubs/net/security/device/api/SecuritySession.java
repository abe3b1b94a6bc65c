// Stand-in for Aliyun device risk: a session token and its code (10000 = success).
package net.security.device.api;

public class SecuritySession {
    public int code;
    public String session;
}
