/*
 * Value object linking one record, by pid, to one snapshot, by markId, on top of the BaseVO
 * fields.
 */
package com.lorlalio.business.snapshort.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class SnapshotRelationVO extends BaseVO {

    /**
     * serialVersionUID
     **/
    private static final long serialVersionUID = 1L;
    /**
     * 目标表id
     **/
    private Long pid;
    /**
     * 快照id
     **/
    private Long markId;

    public Long getPid() {
        return pid;
    }

    /**
     * Nothing ties pid to markId, so either can be set alone or left null.
     */
    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Long getMarkId() {
        return markId;
    }

    public void setMarkId(Long markId) {
        this.markId = markId;
    }
}
