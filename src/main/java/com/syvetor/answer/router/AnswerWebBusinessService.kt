/*
 * A web business service, found by its ARouter route path, that supplies the web plugin used by
 * web pages.
 */
package com.syvetor.answer.router

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.answer.web.VideoWebInterface
import com.syvetor.basis.componentprovider.web.IWebBusinessService

import unnamed.WebPlugin

@Route(path = "/web_business/service/main")
class AnswerWebBusinessService : IWebBusinessService {
    override fun init(context: Context?) {

    }

    override fun createWebInterface(): WebPlugin {
        // Each call builds a new VideoWebInterface instance.
        return VideoWebInterface()
    }
}
