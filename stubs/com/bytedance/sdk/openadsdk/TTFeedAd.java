// Stand-in for Pangle's TTFeedAd: a plain placeholder made from the slot's code id.
package com.bytedance.sdk.openadsdk;

public class TTFeedAd {
    public final String codeId;

    public TTFeedAd(String codeId) {
        this.codeId = codeId;
    }

    public String getTitle() {
        return "Ad " + codeId;
    }

    public String getDescription() {
        return "Placeholder ad for " + codeId;
    }

    public String getButtonText() {
        return "Open";
    }
}
