/*
 * Keeps a shared list of non-empty URLs, hands them out in rotation and asks CacheManager to
 * download some or all of them. Every access to the list and the index holds the list's lock,
 * while the precache methods copy under the lock and download outside it.
 */
package unnamed

/**
 * 通用视频池：题目视频未就绪时轮流播放的视频地址（服务端 commonUrls），并提前缓存
 */
class TokenPool private constructor() {
    private val urls = ArrayList<String>()
    private var index = 0

    fun setCommonUrls(commonUrls: List<String>) {
        synchronized(urls) {
            urls.clear()
            urls.addAll(commonUrls.filter { it.isNotEmpty() })
            index = 0
        }
    }

    // 轮流取一个等待时播放的地址
    fun nextCommonUrl(): String {
        synchronized(urls) {
            if (urls.isEmpty()) return ""
            // The index keeps growing and is taken modulo the size, so with three URLs the calls
            // return items 0, 1, 2, 0; setCommonUrls resets it to 0.
            val url = urls[index % urls.size]
            index++
            return url
        }
    }

    fun precacheAll() {
        synchronized(urls) { urls.toList() }.forEach { cache(it) }
    }

    fun precacheFirst() {
        synchronized(urls) { urls.firstOrNull() }?.let { cache(it) }
    }

    fun precacheFourthAndFifth() {
        val list = synchronized(urls) { urls.toList() }
        for (i in 3..4) {
            if (i < list.size) cache(list[i])
        }
    }

    private fun cache(url: String) {
        CacheManager.getInstance().download(url, 0)
    }

    companion object {
        val instance by lazy { TokenPool() }
    }
}
