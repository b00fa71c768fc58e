/*
 * Carries one engineering photo record between layers: the pid, a description of the engineering
 * part, an attachment string and the creating department id. Each value is stored and returned as
 * given through plain getters and setters, with no checks on null or format.
 */
package com.lorlalio.business.dc.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class DcEngineeringphotoInfoVO extends BaseVO {

    /**
     * Fixed at 1 so that Java serialization uses this id rather than one computed from the class
     * shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * pid
     */
    private Long pid;

    /**
     * 工程部位描述
     */
    private String engineeringDesc;

    /**
     * 工程照片附件
     */
    private String photoAttachment;

    /**
     * 操作人的部门
     */
    private Long createDeptId;

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getEngineeringDesc() {
        return engineeringDesc;
    }

    public void setEngineeringDesc(String engineeringDesc) {
        this.engineeringDesc = engineeringDesc;
    }


    public String getPhotoAttachment() {
        return photoAttachment;
    }

    public void setPhotoAttachment(String photoAttachment) {
        this.photoAttachment = photoAttachment;
    }

    public Long getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(Long createDeptId) {
        this.createDeptId = createDeptId;
    }


}
