// Stand-in for the Meizu push SDK's notification builder.
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {
}
