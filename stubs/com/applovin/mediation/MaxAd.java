// Stand-in for the AppLovin MAX SDK: a loaded ad. With no ad server, none is ever loaded.
package com.applovin.mediation;

public interface MaxAd {
}
