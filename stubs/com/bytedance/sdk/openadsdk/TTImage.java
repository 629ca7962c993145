// Stand-in for the CSJ/Pangle ad SDK: com.bytedance.sdk.openadsdk.TTImage.
package com.bytedance.sdk.openadsdk;

public class TTImage {
    private final String url;

    public TTImage(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return url;
    }

    /**
     * Always 0 in this stub, unlike the SDK's real image size.
     */
    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public boolean isValid() {
        return url != null && !url.isEmpty();
    }
}
