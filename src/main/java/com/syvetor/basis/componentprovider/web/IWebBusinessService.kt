/*
 * Exposes one factory, createWebInterface, whose Kotlin return type makes the WebPlugin non-null.
 */
package com.syvetor.basis.componentprovider.web

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.WebPlugin

/**
 * 网页业务服务（ARouter 服务 /web_business/service/main）：提供注入网页的 JS 接口对象
 */
interface IWebBusinessService : IProvider {
    fun createWebInterface(): WebPlugin
}
