/*
 * Callbacks delivering user info, an SDK BaseResp response and a finished-authorisation record.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;

public interface WxEventHandler {
    void onUserInfo(UserInfo userInfo);

    void onResp(BaseResp baseResp);

    void onAuthFinished(DataRecord dataRecord);
}
