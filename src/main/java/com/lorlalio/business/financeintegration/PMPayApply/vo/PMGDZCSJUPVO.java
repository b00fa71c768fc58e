/*
 * Carries the request for IPMGDZCSJApi.updateFlag: a project ID, a list of periods and a finance
 * sync flag. It has plain getters and setters and performs no checks.
 */
package com.lorlalio.business.financeintegration.PMPayApply.vo;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName PMGDZCSJUPVO
 */
public class PMGDZCSJUPVO implements Serializable {

    private static final long serialVersionUID = -6550871832456894273L;

    private String projectId;//对应项目ID
    /**
     * Holds a list of periods, so one request can name several of them; the list is null when
     * unset.
     */
    private List<String> period;
    private String cwFlag;//财务同步标记



    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getCwFlag() {
        return cwFlag;
    }

    public void setCwFlag(String cwFlag) {
        this.cwFlag = cwFlag;
    }

    public List<String> getPeriod() {
        return period;
    }

    public void setPeriod(List<String> period) {
        this.period = period;
    }
}
