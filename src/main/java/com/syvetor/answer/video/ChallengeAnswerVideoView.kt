package com.syvetor.answer.video

import android.content.Context
import android.webkit.WebView
import com.syvetor.answer.bean.VideoInitBean

/**
 * 挑战模式（gameType 3）的视频层
 */
class ChallengeAnswerVideoView(context: Context, webView: WebView, videoInitBean: VideoInitBean) :
    AnswerVideoView(context, webView, videoInitBean)
