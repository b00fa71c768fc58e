/*
 * Holds a ParamDetailVO as parameters, a ParamDetailsVO as receives, and a tenant id, each stored
 * and returned by reference through its getter and setter, with no checks.
 */
package com.lorlalio.business.panhuo.vo;

public class ParamVO {

    private static final long serialVersionUID = 1L;

    private ParamDetailVO parameters;

    private ParamDetailsVO receives;

    /**
     * Boxed Long, so it is null until setTenantId is called.
     */
    private Long tenantId;

    public ParamDetailVO getParameters() {
        return parameters;
    }

    public void setParameters(ParamDetailVO parameters) {
        this.parameters = parameters;
    }

    public ParamDetailsVO getReceives() {
        return receives;
    }

    public void setReceives(ParamDetailsVO receives) {
        this.receives = receives;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }
}
