// Stand-in for the shuzilm device-id SDK's callback (cn.shuzilm.core), which no registry serves.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
