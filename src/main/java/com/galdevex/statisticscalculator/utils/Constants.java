/*
 * Plain string keys kept in one place, so that screens and stored preferences look values up under
 * the same names. Each constant's value is spelled exactly like its field name.
 */
package com.galdevex.statisticscalculator.utils;

/**
 * Fragment tags and TinyDB keys.
 */
public class Constants {
    /**
     * These names tell screens apart. Because the value is a literal copy of the field name,
     * renaming the field alone leaves the old string in use.
     */
    public static final String HomeFragment = "HomeFragment";
    public static final String StatisticsFragment = "StatisticsFragment";
    public static final String StatResultFragment = "StatResultFragment";
    public static final String FrequencyTableFragment = "FrequencyTableFragment";
    public static final String ChoseStatDistributionFragment = "ChoseStatDistributionFragment";
    public static final String DistributionsResultFragment = "DistributionsResultFragment";
    public static final String BinomialDistributionFragment = "BinomialDistributionFragment";
    public static final String NormalDistributionFragment = "NormalDistributionFragment";
    public static final String ExponentialDistributionFragment = "ExponentialDistributionFragment";
    public static final String PoissonDistributionFragment = "PoissonDistributionFragment";
    public static final String ChiDistributionFragment = "ChiDistributionFragment";
    public static final String TdistributionFragment = "TdistributionFragment";
    public static final String FdistributionFragment = "FdistributionFragment";

    /**
     * These keys hold stored values. MainActivityTest writes NewAppMessage and NewVersionUrl as
     * strings and writes the other keys as booleans.
     */
    public static final String WelcomeMsg = "WelcomeMsg";
    public static final String NewAppAlertMessage = "NewAppAlertMessage";
    /**
     * The spelling is the stored key itself. Changing the string would stop earlier saved values
     * from being found under it.
     */
    public static final String NewVersoinForThisApp = "NewVersoinForThisApp";
    public static final String FeedBack = "FeedBack";
    public static final String RatingAlert = "RatingAlert";
    /**
     * The tests set this key once a rating has been sent on to the store or given low. While it is
     * true, the rating dialog stays away.
     */
    public static final String NewCheck = "NewCheck";
    public static final String doNotShowRatingsAlert = "doNotShowRatingsAlert";
    public static final String NewAppMessage = "NewAppMessage";
    public static final String NewVersionUrl = "NewVersionUrl";
}
