// Stand-in for the Tongdun risk SDK's callback (cn.tongdun.mobrisk), which no registry serves.
package cn.tongdun.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
