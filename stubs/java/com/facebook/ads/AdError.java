package com.facebook.ads;

/**
 * Stand-in for a Facebook Audience Network ad error.
 */
public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
