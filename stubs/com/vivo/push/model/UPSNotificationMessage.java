// Stand-in for the Vivo push SDK's notification message (no push is delivered here).
package com.vivo.push.model;

public class UPSNotificationMessage {
}
