/*
 * Query filter carrying a list of material ids plus an organization id and a department id, all
 * boxed Long values that may be null.
 */
package com.lorlalio.business.wzxt.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

public class WeighInfoVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<Long> materialIds; //物料Ids

    private Long orgId; //组织Id

    private Long projectDepartmentId; //采购部门

    public List<Long> getMaterialIds() {
        return materialIds;
    }

    public void setMaterialIds(List<Long> materialIds) {
        this.materialIds = materialIds;
    }

    /**
     * Compare with equals: == on two Long objects is reliable only inside the cached range -128 to
     * 127, so two separately boxed values of 128 can compare unequal.
     */
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getProjectDepartmentId() {
        return projectDepartmentId;
    }

    public void setProjectDepartmentId(Long projectDepartmentId) {
        this.projectDepartmentId = projectDepartmentId;
    }
}
