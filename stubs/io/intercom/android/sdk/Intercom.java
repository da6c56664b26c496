// Stand-in for Intercom, a customer-messaging service: it notes the app id it is given.
package io.intercom.android.sdk;

public class Intercom {
    public static String appId;

    /**
     * Application and key are ignored; Intercom's own initialize starts its SDK.
     */
    public static void initialize(android.app.Application application, String apiKey, String appId) { Intercom.appId = appId; }
}
