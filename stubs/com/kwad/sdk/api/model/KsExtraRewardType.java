// Stand-in for the Kuaishou (KS) ad SDK: com.kwad.sdk.api.model.KsExtraRewardType.
package com.kwad.sdk.api.model;

public @interface KsExtraRewardType {
}
