/*
 * Mutable data holder that adds ID, name and path fields to BaseVO, with plain getters and
 * setters. It has no validation annotations or logic, so any of its fields may be null.
 */
package com.lorlalio.business.bim.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class BimDetailExecVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long bimId;

    private Long bimDetailId;

    private String name;

    private String path;

    /**
     * Kept beside the single bimId but never derived from it or checked against it, so callers
     * choose which one to read.
     */
    private String bimIds;

    private Long execId;

    /**
     * Set on its own; nothing in this class keeps it consistent with execId.
     */
    private Long execDetailId;

    public Long getBimId() {
        return bimId;
    }

    public void setBimId(Long bimId) {
        this.bimId = bimId;
    }

    public Long getBimDetailId() {
        return bimDetailId;
    }

    public void setBimDetailId(Long bimDetailId) {
        this.bimDetailId = bimDetailId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getBimIds() {
        return bimIds;
    }

    public void setBimIds(String bimIds) {
        this.bimIds = bimIds;
    }

    public Long getExecId() {
        return execId;
    }

    public void setExecId(Long execId) {
        this.execId = execId;
    }

    public Long getExecDetailId() {
        return execDetailId;
    }

    public void setExecDetailId(Long execDetailId) {
        this.execDetailId = execDetailId;
    }
}
