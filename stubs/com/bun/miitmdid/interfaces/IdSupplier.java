// Stand-in for the MSA mdid SDK's id holder (com.bun.miitmdid.interfaces), which no registry serves.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
