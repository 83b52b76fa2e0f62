package org.cocos2dx.cpp;

/**
 * Static ad configuration read by the ad classes. Fields are mutable and are read at their point
 * of use, except AD_UNIT_ID in AppOpenAdManager.
 */
public class AdConfig {

    
    public static boolean ro_NicePass = true;
    public static String id = "YOUR_ADMOB_AD_UNIT_ID_1";
    public static String ironSourceAppKey = "YOUR_IRONSOURCE_APP_KEY";

    public static int ro_Sharpener = 0;
    public static int ro_Restriction = 0;
    public static int startTimes = 0;
    public static boolean ro_BirdNoStreet = false;

    public static int ro_Font = 2;
    public static int ro_Story = 1;
    public static int ro_Cinema = 0;

    public static boolean ro_ContextEr = false;

    public static boolean ro_Schema = true;         

    public static String ro_ClassificationCairo = "YOUR_AD_CODE_ID_1";
    public static String ro_Rub = "YOUR_SERVICE_KEY";
    public static String ro_CtsAlthough = "";
    public static String ro_Palette = "YOUR_ADMOB_AD_UNIT_ID_2";
    public static String ro_DeclarationMobile = "YOUR_ADMOB_AD_UNIT_ID_3";


    public static String ro_Identifier = "YOUR_ADMOB_AD_UNIT_ID_1";
    public static String ro_Worried = "";
    public static String ro_GrantChemistry = "";
    public static String ro_Though = "";
    public static String ro_GhostLow = "";
    public static String ro_Wood = "";
    public static String ro_JournalistVoronoi = "";

    public static String ro_EndExitId = "YOUR_AD_CODE_ID_2";
    public static String ro_InDeductionTurning = "YOUR_AD_CODE_ID_3";
    public static String ro_DecisionRainyId = "YOUR_APP_ID";

    /**
     * Used as the prefix of the notification intent action in Game.onCreate.
     */
    public static String notificationActionPrefix = "204";
    public static String ro_FebruaryReach = "YOUR_ADMOB_AD_UNIT_ID_4";
    public static String ro_HangXsl = "YOUR_ADMOB_AD_UNIT_ID_5";

    /**
     * Copied into AppOpenAdManager.AD_UNIT_ID when that class loads.
     */
    public static String appOpenAdUnitId = "YOUR_ADMOB_AD_UNIT_ID_6";//app open ad
    public static String ro_DeferHi = "YOUR_ADMOB_AD_UNIT_ID_7";



}
