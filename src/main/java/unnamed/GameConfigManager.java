/*
 * Holds one shared copy of the game settings from a VideoInitBean plus the running counters a game
 * updates, and decides from both whether a video ad, an answer ad or a box ad is due. initFromBean
 * must run before the game type checks and the video and box ad checks, because those read
 * videoInitBean without a null check; only the two icon URL getters guard against it. The answer
 * screens feed counts in through the setters, and shouldShowBoxAd records the count it last acted
 * on so that isBoxAdTrigger can later match it. It also builds the tappable give-up tip text for a
 * TextView.
 */
package unnamed;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.answer.bean.VideoInitBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GameConfigManager {

    private static GameConfigManager instance;

    private VideoInitBean videoInitBean;

    // 游戏中（答题）的已答对总计
    private int answerCorrectTotal;

    // 游戏中（开箱）的已答对总计
    private int correctTotal;
    /**
     * The correctTotal at which shouldShowBoxAd last fired or was held back by the cooldown; zero
     * means none yet, and initFromBean resets it to zero.
     */
    private int lastBoxCorrectTotal;
    // 游戏中（答题）的已完成题目总计
    private int answerExamTotal;

    private long answerTimeoutSec;

    private int answerAdInterval;

    private int challengeExamTotal;

    private GameConfigManager() {

    }

    /**
     * Creates the instance on first use; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static GameConfigManager getInstance() {
        if (instance == null) {
            synchronized (GameConfigManager.class) {
                if (instance == null) {
                    instance = new GameConfigManager();
                }
            }
        }
        return instance;
    }

    public boolean isBasicGame() {
        return videoInitBean.gameType == 0;
    }

    public boolean shouldShowAdVideo() {
        // Returning early on a zero interval also keeps the modulo below from dividing by zero.
        if (videoInitBean.adVideoInterval == 0) {
            DebugUtil.decode(new byte[]{}, new byte[]{});
            DebugUtil.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // With adVideoStart 3 and adVideoInterval 2: correctTotal 4 gives (4-3+1)%2 == 0, so true;
        // 5 gives 3%2, false; 6 is true again; 3 itself is false because the count must be
        // strictly above the start.
        boolean shouldShow = correctTotal > videoInitBean.adVideoStart && (correctTotal - videoInitBean.adVideoStart + 1) % videoInitBean.adVideoInterval == 0;
        DebugUtil.decode(new byte[]{}, new byte[]{});
        String logContent = DebugUtil.decode(new byte[]{}, new byte[]{}) + videoInitBean.adVideoStart
                + DebugUtil.decode(new byte[]{}, new byte[]{})
                + videoInitBean.adVideoInterval
                + DebugUtil.decode(new byte[]{}, new byte[]{})
                + correctTotal + DebugUtil.decode(new byte[]{}, new byte[]{}) + shouldShow;
        return shouldShow;
    }

    /**
     * One past the number of finished questions, so after init with answerExamTotal 0 this returns
     * 1.
     */
    public int getNextAnswerNumber() {
        return answerExamTotal + 1;
    }


    public boolean isAnswerGame() {
        return videoInitBean.gameType == 2;
    }

    public void setAnswerCorrectTotal(int correctTotal) {
        this.answerCorrectTotal = correctTotal;
    }

    /**
     * Returns an empty string before initFromBean instead of throwing.
     */
    public String getAdIconUrl() {
        if (null != videoInitBean) {
            return videoInitBean.adIconUrl;
        }
        return "";
    }

    public boolean shouldShowAnswerAd() {
        if (answerAdInterval == 0) {
            DebugUtil.decode(new byte[]{}, new byte[]{});
            DebugUtil.decode(new byte[]{}, new byte[]{});
        	return false;
        }
        // With answerAdInterval 5 this is true at 5, 10, 15 and so on; the zero check above keeps
        // the modulo from dividing by zero.
        boolean shouldShow = answerCorrectTotal >= answerAdInterval && answerCorrectTotal % answerAdInterval == 0;
        DebugUtil.decode(new byte[]{}, new byte[]{});
        String logContent = DebugUtil.decode(new byte[]{}, new byte[]{}) + answerCorrectTotal + DebugUtil.decode(new byte[]{}, new byte[]{}) + answerAdInterval + DebugUtil.decode(new byte[]{}, new byte[]{}) + shouldShow;
        return shouldShow;
    }

    public Integer getGameType() {
        return videoInitBean.gameType;
    }

    public void initFromBean(VideoInitBean bean) {
        this.videoInitBean = bean;
        this.answerExamTotal = bean.answerExamTotal;
        this.correctTotal = bean.correctTotal;
        this.lastBoxCorrectTotal = 0;
        // The answer count starts at 1 rather than at a value from the bean.
        this.answerCorrectTotal = 1;
        this.answerTimeoutSec = bean.answerTimeoutSec;
        this.answerAdInterval = bean.answerAdInterval;
        this.challengeExamTotal = bean.challengeExamTotal;
    }

    public boolean isChallengeGame() {
        return videoInitBean.gameType == 1;
    }

    public String getAdBoxIconUrl() {
        if (null != videoInitBean) {
            return videoInitBean.adBoxIconUrl;
        }
        return "";
    }

    public int getCorrectTotal() {
        return correctTotal;
    }

    public int getAnswerCorrectTotal() {
        return answerCorrectTotal;
    }

    /**
     * Returns quietly for a null TextView. The clickable span starts at the first match of one
     * string and runs for the length of that string; a tap runs giveUpAction when it is not null
     * and then reports the click to Sensors tracking.
     */
    public void setGiveUpRewardTip(TextView giveUpRewardTipTv, Runnable giveUpAction) {
        if (null == giveUpRewardTipTv) {
            return;
        }
        String text = DebugUtil.decode(new byte[]{}, new byte[]{});

        SpannableString spannableString = new SpannableString(text);
        int startIndex = text.indexOf(DebugUtil.decode(new byte[]{}, new byte[]{}));
        int endIndex = DebugUtil.decode(new byte[]{}, new byte[]{}).length() + startIndex;
        spannableString.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                if (null != giveUpAction) {
                    giveUpAction.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the default link drawing from super, then replaces the color and forces an
                // underline.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(DebugUtil.decode(new byte[]{}, new byte[]{})));
                ds.setUnderlineText(true);
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        giveUpRewardTipTv.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        giveUpRewardTipTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * True only when box ads are on, the given count is nonzero and it equals the count
     * shouldShowBoxAd last recorded, which includes counts held back by the cooldown.
     */
    public boolean isBoxAdTrigger(int correctTotal) {
        if (videoInitBean.adBoxInterval != 0 && correctTotal != 0) {
            if (lastBoxCorrectTotal != 0 && correctTotal == lastBoxCorrectTotal) {
                return true;
            }
        }
        return false;
    }

    public boolean shouldShowBoxAd() {
        if (videoInitBean.adBoxInterval == 0) {
            DebugUtil.decode(new byte[]{}, new byte[]{});
            DebugUtil.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // With adBoxStart 2 and adBoxInterval 3: correctTotal 4 gives (4-2+1)%3 == 0, so true; 5
        // gives 4%3, so false.
        boolean shouldShow = correctTotal > videoInitBean.adBoxStart && (correctTotal - videoInitBean.adBoxStart + 1) % videoInitBean.adBoxInterval == 0;
        if (shouldShow) {
            // A second call at the same count returns false, so each qualifying count fires at
            // most once.
            if (lastBoxCorrectTotal == correctTotal) {
                DebugUtil.decode(new byte[]{}, new byte[]{});
                String logInfo = DebugUtil.decode(new byte[]{}, new byte[]{}) + correctTotal
                        + DebugUtil.decode(new byte[]{}, new byte[]{});
                return false;
            }
            long lastShowAdTime = AdPlacementManager.getLastShownTime();
            // The value is in milliseconds despite the name; the log divides it by 1000.
            long secondsSinceLastAd = (System.currentTimeMillis() - lastShowAdTime);
            // Cooldown: if an ad has been shown before and fewer than adVideoIntervalTime seconds
            // have passed (30 means 30000 ms), the box ad is held back. The count is still
            // recorded so it is not retried at the same count. Multiplying by 1L keeps the product
            // in long arithmetic.
            if (lastShowAdTime > 0 && (secondsSinceLastAd < 1L * videoInitBean.adVideoIntervalTime * 1000)) {
                DebugUtil.decode(new byte[]{}, new byte[]{});
                String logInfo = DebugUtil.decode(new byte[]{}, new byte[]{})
                        + (secondsSinceLastAd / 1000) + DebugUtil.decode(new byte[]{}, new byte[]{})
                        + correctTotal + DebugUtil.decode(new byte[]{}, new byte[]{});
                lastBoxCorrectTotal = correctTotal;
                return false;
            }
            lastBoxCorrectTotal = correctTotal;
        }
        DebugUtil.decode(new byte[]{}, new byte[]{});
        String logInfo = DebugUtil.decode(new byte[]{}, new byte[]{}) + videoInitBean.adBoxStart
                + DebugUtil.decode(new byte[]{}, new byte[]{})
                + videoInitBean.adBoxInterval
                + DebugUtil.decode(new byte[]{}, new byte[]{})
                + correctTotal + DebugUtil.decode(new byte[]{}, new byte[]{}) + shouldShow;
        return shouldShow;
    }

    public void setCorrectTotal(int correctTotal) {
        this.correctTotal = correctTotal;
    }

    public void setAnswerExamTotal(int answerExamTotal) {
        this.answerExamTotal = answerExamTotal;
    }

    public boolean isRewardSkippable() {
        return videoInitBean.canSkipReward;
    }

    public long getAnswerTimeoutSec() {
        return answerTimeoutSec;
    }
}
