/*
 * Immutable pair of identifiers: both fields are final and either may be null, as ComponentManager
 * builds it with a null cdid.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/**
 * 移动安全联盟（MSA）设备标识：OAID 与 CDID
 */
public class MdidInfoBean {
    private final String oaid;
    private final String cdid;

    public MdidInfoBean(String oaid, String cdid) {
        this.oaid = oaid;
        this.cdid = cdid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getCdid() {
        return cdid;
    }
}
