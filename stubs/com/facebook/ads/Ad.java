// Stand-in for the Audience Network SDK: an ad, handed to the listeners.
package com.facebook.ads;

public interface Ad {
}
