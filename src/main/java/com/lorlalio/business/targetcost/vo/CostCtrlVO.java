package com.lorlalio.business.targetcost.vo;

import java.util.List;

/**
 * 成本控制参数: the bill (sourceId) of an org and project, and the amounts it takes from each cost
 * subject.
 */
public class CostCtrlVO {

    private Long orgId;
    private Long projectId;
    private Long sourceId;
    private List<CostCtrlDetailVO> detailList;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public List<CostCtrlDetailVO> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<CostCtrlDetailVO> detailList) {
        this.detailList = detailList;
    }
}
