// Stand-in for the Audience Network SDK: the banner view, which the code only declares.
package com.facebook.ads;

public class AdView {
}
