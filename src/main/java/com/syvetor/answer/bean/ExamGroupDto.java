/*
 * Holds one exam group as two lists; nothing here initializes them, so either may be null.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 题组：题目视频列表和等待时播放的通用视频
 */
@Keep
public class ExamGroupDto {
    public List<ExamItem> exams;
    public List<String> commonUrls;

    @Keep
    public static class ExamItem {
        public String playUrl;
        public int examId;
    }
}
