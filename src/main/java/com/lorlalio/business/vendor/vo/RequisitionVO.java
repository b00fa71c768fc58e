/*
 * Holds requisition data as a plain value object whose code and orgId properties have the same
 * names and types as those of RequisitionEntity.
 */
package com.lorlalio.business.vendor.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 领料单.
 */
public class RequisitionVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;

    private Long orgId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
