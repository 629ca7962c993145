/*
 * Abstract base that gives onReset an empty body and leaves every other member to subclasses.
 */
package com.syvetor.basis.componentprovider.main

/**
 * 主业务服务的基类
 */
abstract class SensorMainBusinessService : IMainBusinessService {

    override fun onReset() {
    }
}
