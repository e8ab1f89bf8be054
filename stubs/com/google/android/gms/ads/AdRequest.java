package com.google.android.gms.ads;

// Stand-in for the AdMob SDK's ad request; its builder is the obfuscated AdRequest.a.
public class AdRequest {
    public AdRequest(a builder) {
    }

    public static class a {
    }
}
