/*
 * Declares a shared string constant for types combining both inherited interfaces.
 */
package unnamed;

import com.yao.guang.base.services.function.FunctionInnerBuy;

public interface InnerBuyConstants extends AppContextHolder, FunctionInnerBuy {
    /**
     * Decoded once when the interface is initialised, and shared by every implementer.
     */
    String KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
}
