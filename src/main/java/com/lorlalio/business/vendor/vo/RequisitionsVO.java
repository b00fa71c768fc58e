/*
 * Holds only an organization id on top of BaseVO, matching RequisitionsEntity by property name.
 */
package com.lorlalio.business.vendor.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 领料单实体.
 */
public class RequisitionsVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
