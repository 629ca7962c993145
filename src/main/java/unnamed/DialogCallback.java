package unnamed;

/**
 * 隐私流程的回调：onChoice 0 弹窗已展示，1 同意，2 不同意；onFinished 流程结束
 */
public interface DialogCallback {

    void onChoice(int choice);

    void onFinished();
}
