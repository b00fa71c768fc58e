package com.lorlalio.business.market.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Query of IWorkReportApi.queryCompletionWorkReports: the projects whose completion reports are wanted.
 */
public class WorkReportQueryVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<Long> projectIds;

    public List<Long> getProjectIds() {
        return projectIds;
    }

    public void setProjectIds(List<Long> projectIds) {
        this.projectIds = projectIds;
    }
}
