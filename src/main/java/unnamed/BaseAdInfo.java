package unnamed;

/**
 * 广告信息的基类（BannerHolder、BasePluginInfo、ImageAdInfo.ImageAdExtra 继承）
 */
public class BaseAdInfo {
}
