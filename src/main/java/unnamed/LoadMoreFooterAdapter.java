/*
 * Supplies the layout and view ids for a load-more footer and fills its texts on each bind.
 * Callers may set custom no-more-data and failure texts. convert first writes decoded default
 * texts into three text views, then overwrites them with the custom texts when those are
 * non-empty, and finally hands off to the base class.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

/**
 * @Description: 简单的上拉加载更多
 */
public class LoadMoreFooterAdapter extends BaseLoadMoreView {

    /**
     * 加载完毕全部数据提示文案
     */
    private String noMoreDataText;

    /**
     * 加载失败提示文案
     */
    private String failPromptText;

    /**
     * 设置加载完毕全部数据提示文案
     */
    @Override
    public void setNoMoreDataText(String noMoreDataText) {
        this.noMoreDataText = noMoreDataText;
    }

    /**
     * 设置加载失败提示文案
     */
    @Override
    public void setFailPromptText(String failPromptText) {
        this.failPromptText = failPromptText;
    }

    /**
     * 数据绑定
     */
    @Override
    public void convert(BaseViewHolder helper) {
        // The default is written before the check, so a reused view never keeps text from an
        // earlier bind when no custom text is set.
        helper.setText(R.id.tv_no_more_data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(noMoreDataText)) {
            helper.setText(R.id.tv_no_more_data, noMoreDataText);
        }
        helper.setText(R.id.tv_fail_prompt, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(failPromptText)) {
            // The custom failure text gets a decoded suffix appended, unlike the no-more-data
            // text.
            helper.setText(R.id.tv_fail_prompt, failPromptText + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        helper.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));

        super.convert(helper);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more2;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
