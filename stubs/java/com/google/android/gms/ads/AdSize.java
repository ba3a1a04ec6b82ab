// Stands in for the Google ads SDK's ad size (AdSize); BANNER is the size the code sets.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();
}
