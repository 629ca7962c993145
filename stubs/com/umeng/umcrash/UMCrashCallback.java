// Stand-in for Umeng crash's callback (com.umeng.umcrash), which no registry serves.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
