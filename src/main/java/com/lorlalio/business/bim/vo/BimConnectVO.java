/*
 * Plain data holder with getters and setters and no other logic. The javax.validation annotations
 * make the two Long IDs required, so a validator rejects an instance missing either, while the ID
 * string and the Boolean flag stay optional.
 */
package com.lorlalio.business.bim.vo;

import javax.validation.constraints.NotNull;

public class BimConnectVO {

    private static final long serialVersionUID = 1L;

    /**
     * Checked only when a Bean Validation validator runs on this object; the setters accept null
     * without complaint.
     */
    @NotNull(message = "任务主键不能为空")
    private Long execDetailId;

    @NotNull(message = "项目主键不能为空")
    private Long projectId;

    private String bimIds;

    /**
     * A Boolean wrapper, so it can be null as well as true or false, and callers that unbox it
     * must handle null.
     */
    private Boolean state;

    public Long getExecDetailId() {
        return execDetailId;
    }

    public void setExecDetailId(Long execDetailId) {
        this.execDetailId = execDetailId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getBimIds() {
        return bimIds;
    }

    public void setBimIds(String bimIds) {
        this.bimIds = bimIds;
    }

    public Boolean getState() {
        return state;
    }

    public void setState(Boolean state) {
        this.state = state;
    }
}
