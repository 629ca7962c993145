package unnamed;

/**
 * 答题页的提现引导配置
 */
public class WithdrawGuideHelper {
    /**
     * Process-wide static: the last value set applies to every quiz page.
     */
    private static int withdrawGuide;

    public static void setWithdrawGuide(int guide) {
        withdrawGuide = guide;
    }
}
