// Stand-in for Umeng analytics' AnalyticsConfig (not served): settings, which do nothing here.
package com.umeng.analytics;

public class AnalyticsConfig {
    public static void enableEncrypt(boolean enable) {
    }
}
