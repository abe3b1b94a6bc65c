// Stand-in for the Xiaomi push SDK's message (no push is delivered here).
package com.xiaomi.mipush.sdk;

/**
 * Carries nothing here, unlike the SDK's message, which holds the pushed content.
 */
public class MiPushMessage {
}
