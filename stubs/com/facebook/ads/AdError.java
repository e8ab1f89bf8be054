package com.facebook.ads;

// Stand-in for the Facebook Audience Network SDK's load error (loads here never fail).
public class AdError {
    public String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
