/*
 * Maps a JSON ad response for fastjson: each JSONField name binds a JSON key to the public field
 * below it. Renaming a Java field keeps parsing intact, but changing a name string breaks the
 * match. The top level carries requestId and the nested origin response, which holds the bid list
 * plus string metadata such as cookie, result and errorMsg.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class KsAdResponse {
    @JSONField(name = "ksOriginResponse")
    public OriginResponse ksOriginResponse;
    @JSONField(name = "requestId")
    public String requestId;

    public static class OriginResponse {
        @JSONField(name = "adBids")
        public List<BidItem> adBids;
        @JSONField(name = "cookie")
        public String cookie;
        @JSONField(name = "egid")
        public String egid;
        @JSONField(name = "errorMsg")
        public String errorMsg;
        @JSONField(name = "extra")
        public String extra;
        @JSONField(name = "impAdInfo")
        public String impAdInfo;
        @JSONField(name = "llsid")
        public String llsid;
        @JSONField(name = "result")
        public String result;

        /**
         * Prices and notice URLs arrive as strings, so callers must parse bidEcpm and ecpm into
         * numbers themselves and handle values that do not parse.
         */
        public static class BidItem {
            @JSONField(name = "bidEcpm")
            public String bidEcpm;
            @JSONField(name = "creativeId")
            public String creativeId;
            @JSONField(name = "ecpm")
            public String ecpm;
            @JSONField(name = "lossNoticeUrl")
            public String lossNoticeUrl;
            @JSONField(name = "winNoticeUrl")
            public String winNoticeUrl;
        }
    }
}
