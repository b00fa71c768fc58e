/*
 * Holds one image entry made of a pid, a memo, an image file id and two Integer flags, all null
 * until set, with no logic beyond getters and setters.
 */
package com.lorlalio.business.promaterial.check.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class ConcreteCheckImgVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private String memo;

    private Long imgFileId;

    /**
     * A boxed Integer, so an unset value is null and unboxing it to int throws
     * NullPointerException.
     */
    private Integer abnormalImgFlag;

    /**
     * Java lets these accessors use formFlag even though the field is declared further down.
     */
    public Integer getFormFlag() {
        return formFlag;
    }

    public void setFormFlag(Integer formFlag) {
        this.formFlag = formFlag;
    }

    private Integer formFlag;

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Long getImgFileId() {
        return imgFileId;
    }

    public void setImgFileId(Long imgFileId) {
        this.imgFileId = imgFileId;
    }

    public Integer getAbnormalImgFlag() {
        return abnormalImgFlag;
    }

    public void setAbnormalImgFlag(Integer abnormalImgFlag) {
        this.abnormalImgFlag = abnormalImgFlag;
    }
}
