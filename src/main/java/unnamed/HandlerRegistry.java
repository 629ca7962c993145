/*
 * Lets an implementer add its entries to a shared map keyed by integer.
 */
package unnamed;

import java.util.HashMap;

/**
 * 按整数键注册处理项
 */
public interface HandlerRegistry {

    void registerHandlers(HashMap<Integer, CachedAd> adLoaderHandlers);
}
