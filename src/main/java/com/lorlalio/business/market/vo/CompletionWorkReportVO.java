package com.lorlalio.business.market.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A project's completion work report (竣工说明); its id is the source id of its attachments.
 */
public class CompletionWorkReportVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private Long projectId;

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
