/*
 * Plain holder of the answer screen's start-up settings; AnswerVideoView.onVideoInit passes a
 * non-null one on to loadExamGroup.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

/**
 * 答题页初始化数据（H5 通过 videoInit / setNewChallengeData 传入）
 */
@Keep
public class VideoInitBean {
    /**
     * Boxed Integer, so unlike the int fields it can hold null; the 0 default stays only when
     * nothing overwrites it.
     */
    public Integer gameType = 0;
    public int answerExamTotal;
    public int correctTotal;
    public long answerTimeoutSec;
    public int answerAdInterval;
    public int challengeExamTotal;
    public String adBoxIconUrl;
    public String adIconUrl;
    public int adBoxInterval;
    public int adBoxStart;
    public int adVideoInterval;
    public int adVideoIntervalTime;
    public int adVideoStart;
    public boolean canSkipReward;
    // 视频区域高度，单位 dp
    public int height;
    public int withdrawGuide;
    public ExamGroupDto examGroupInfo;
}
