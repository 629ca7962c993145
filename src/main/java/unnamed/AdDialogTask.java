/*
 * Abstract base for a dialog task that holds an update-info listener, an output file and a
 * RequestBuilder2, all assigned through setters before use; subclasses supply only createDialog.
 * showInstallDialog shows the created dialog through DialogUtils, submitFile hands the file path
 * to the manager's transformer, and reportShow and reportClose notify the manager's chain when one
 * is set.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

/**
 * 对话框任务基类
 */
public abstract class AdDialogTask {

    public UpdateInfo2 listener;

    public File outputFile;

    public RequestBuilder2 manager;

    /**
     * 创建一个对话框
     * @param activity 上下文
     * @return 返回对话框
     */
    public abstract Dialog createDialog(Activity activity);


    /**
     * 提交一个文件
     */
    public final void submitFile() {
        // manager and outputFile must already be set, or this line throws NullPointerException.
        manager.getTransformer().handleEvent(AppContextHolder2.getInstance().getContext(), outputFile.getAbsolutePath(), listener);
    }

    /**
     * 报告展示事件
     */
    public final void reportShow() {
        if (manager.getChain() != null) {
            manager.getChain().onLoaded(listener);
        }
        // The version is recorded as ignored even when no chain is set, so this runs on every
        // call.
        IgnoredVersions.addIgnoredVersion(listener.getVersionCode());
    }

    /**
     * 设置监听器
     * @param listener 监听器
     */
    public final void setListener(UpdateInfo2 listener) {
        this.listener = listener;
    }

    /**
     * 设置管理器
     * @param manager 管理器
     */
    public final void setManager(RequestBuilder2 manager) {
        this.manager = manager;
    }

    /**
     * 设置输出文件
     * @param file 输出文件
     */
    public final void setOutputFile(File file) {
        this.outputFile = file;
    }

    /**
     * 显示安装提示框
     * @param activity 上下文
     */
    public final void showInstallDialog(Activity activity) {
        DialogUtils.showSafely(createDialog(activity));
    }

    /**
     * 报告关闭弹窗的事件
     */
    public final void reportClose() {
        if (manager.getChain() != null) {
            manager.getChain().onCancelled();
        }
    }
}
