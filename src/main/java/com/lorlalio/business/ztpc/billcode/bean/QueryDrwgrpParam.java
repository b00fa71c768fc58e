package com.lorlalio.business.ztpc.billcode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 按项目和卷册编码查询卷册的参数
 */
public class QueryDrwgrpParam implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long projectId;
    private List<String> codeList;

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public List<String> getCodeList() {
        return codeList;
    }

    public void setCodeList(List<String> codeList) {
        this.codeList = codeList;
    }
}
