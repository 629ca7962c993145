/*
 * Mutable settings holder; enabled starts true, count starts at one, and the text fields start
 * empty.
 */
package unnamed

class ConfigData {
    var enabled = true
    var count = 1
    var title: String = ""
    var subtitle: String? = ""
    var url: String? = ""

    var imageUrl: String? = ""
    var linkUrl: String? = ""
}
