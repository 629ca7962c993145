/*
 * Holds one ad's fields as mutable properties; all are nullable except adPrice, which defaults to
 * 0.0.
 */
package unnamed

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType

// 广告信息实体类
class AdInfoBean {
    var adId: String? = null           // 广告ID
    var adTitle: String? = null        // 广告标题
    var adSlot: String? = null         // 广告位
    var adUrl: String? = null          // 广告点击链接
    var adPrice: Double = 0.0          // 广告价格
    var adSourceType: AInfoAdSourceType? = null // 广告来源类型

}
