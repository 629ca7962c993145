// Stand-in for the Kuaishou (KS) ad SDK: com.kwad.sdk.core.response.model.AdTemplate (internal ad template, read by reflection).
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}
