package com.caltalia.mrapp.constant;

public class Data {

    /**
     * STRING1, STRING2 and STRING3 only mean something joined as STRING2 + STRING3 + STRING1
     * before decoding, so keep all three pieces and that order together.
     */
    public static final String STRING1 = "luZm8vYWJkcy9hcHAxLw==";

    public static final String STRING2 = "aHR0cDovL3dhbGxwYXBlcHBlcnNmcm";

    public static final String STRING3 = "VlLm";


        // Your app package name
    public static final String appPackageName = "com.caltalia.mrapp";



    /**
     * set true for enable guide for app screen after first time installing app, else
     * vice versa
     **/
    public static final boolean isGuideForApp = true;


    /**
     * set true for enable splash screen and false for disable splash screen
     */
    public static final boolean isImageSplash = true;


    /**
     * Interval for splash screen
     */
    public static final int splashInterval = 4;
}
