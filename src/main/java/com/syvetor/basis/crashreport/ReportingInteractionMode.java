package com.syvetor.basis.crashreport;

/**
 * 闪退后的提示方式：SILENT 交给系统默认处理，TOAST 提示后重启应用
 */
public enum ReportingInteractionMode {
    SILENT,
    TOAST
}
