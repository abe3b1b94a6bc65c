// Stand-in for the Meizu push SDK's notification message (no push is delivered here).
package com.meizu.cloud.pushsdk.handler;

public class MzPushMessage {
}
