// Stand-in for Aliyun device risk: the result of init (10000 = success).
package net.security.device.api;

public interface SecurityInitListener {
    void onInitFinish(int code);
}
