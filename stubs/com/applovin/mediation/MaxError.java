// Stand-in for the AppLovin MAX SDK: why an ad failed to load.
package com.applovin.mediation;

public interface MaxError {
    String getMessage();

    /** What every load answers, since there is no ad server here. */
    MaxError NO_FILL = () -> "No fill";
}
