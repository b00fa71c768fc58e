/*
 * Data carrier for one staffing requirement of a bid: a parent key plus free-text fields for the
 * position name, the company or project qualification, the bid-stage added qualification and a
 * remark. Each field has a plain getter and setter, and nothing here validates or links the
 * values.
 */
package com.lorlalio.business.oa.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * Adds one Long key and four String fields to whatever BaseVO already provides.
 */
public class BidRequireVO extends BaseVO {
    /**
     * serialVersionUID
     **/
    private static final long serialVersionUID = 1L;
    /**
     * 外键
     **/
    private Long pid;
    /**
     * 岗位名称
     **/
    private String personType;
    /**
     * 人员资格（公司/项目）要求
     **/
    private String personInRequire;
    /**
     * 人员资格（投标阶段补充）要求
     **/
    private String personAddRequire;
    /**
     * 备注
     **/
    private String personMemo;

    public Long getPid() {
        return pid;
    }

    /**
     * The setters store the value as given, so null, empty or very long text is kept unchanged and
     * later checks fall to the caller.
     */
    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getPersonType() {
        return personType;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

    public String getPersonInRequire() {
        return personInRequire;
    }

    public void setPersonInRequire(String personInRequire) {
        this.personInRequire = personInRequire;
    }

    public String getPersonAddRequire() {
        return personAddRequire;
    }

    public void setPersonAddRequire(String personAddRequire) {
        this.personAddRequire = personAddRequire;
    }

    public String getPersonMemo() {
        return personMemo;
    }

    public void setPersonMemo(String personMemo) {
        this.personMemo = personMemo;
    }
}
