package com.galvemex.mobileapps.application;

/**
 * Share of the wearing time that one hearing device spent in conversation in quiet and in noise, in percent (NaN when unknown).
 */
public final class HIUsage {

    /*package*/ final double conversationInQuietPercentage;

    /*package*/ final double conversationInNoisePercentage;

    public HIUsage(
            double conversationInQuietPercentage,
            double conversationInNoisePercentage) {
        this.conversationInQuietPercentage = conversationInQuietPercentage;
        this.conversationInNoisePercentage = conversationInNoisePercentage;
    }

    public double getConversationInQuietPercentage() {
        return conversationInQuietPercentage;
    }

    public double getConversationInNoisePercentage() {
        return conversationInNoisePercentage;
    }

    @Override
    public String toString() {
        return "HIUsage{" +
                "conversationInQuietPercentage=" + conversationInQuietPercentage +
                "," + "conversationInNoisePercentage=" + conversationInNoisePercentage +
        "}";
    }

}
