/*
 * Plain fields the page sends back after each answer: running counts, whether this exam was the
 * last one, and the exam list.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * H5 答题后回传（pageSelect）的数据
 */
@Keep
public class AnswerWebCallbackBean {
    public int answerExamTotal;
    public int correctTotal;
    public int currChallengeCorrect;
    public boolean isTheLastExam;
    public List<ExamGroupDto.ExamItem> exams;
}
