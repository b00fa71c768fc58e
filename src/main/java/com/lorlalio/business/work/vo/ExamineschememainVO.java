/*
 * Carries a scheme's code, name, two type ids, remarks, sort order and bill state, plus its detail
 * rows. The accessors are hand-written and there is no Lombok, so equals and hashCode are whatever
 * BaseVO provides. Each field is declared just above its getter and setter.
 */
package com.lorlalio.business.work.vo;

import com.lorlalio.business.archives.vo.ExamineschemedetailVO;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

/**
 * An examine scheme (点检方案) with its items; the fields of ExamineschememainEntity.
 */
public class ExamineschememainVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    private Long estype;

    public Long getEstype() {
        return estype;
    }

    public void setEstype(Long estype) {
        this.estype = estype;
    }
    private Long motype;

    public Long getMotype() {
        return motype;
    }

    public void setMotype(Long motype) {
        this.motype = motype;
    }
    private String remarks;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    private Integer sortcode;

    public Integer getSortcode() {
        return sortcode;
    }

    public void setSortcode(Integer sortcode) {
        this.sortcode = sortcode;
    }
    private Integer billState;

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }
    /**
     * Starts as an empty ArrayList, so a new VO returns an empty list rather than null; only
     * passing null to the setter makes it null.
     */
    private List<ExamineschemedetailVO> examineschemedetailEntities = new ArrayList<>();

    public List<ExamineschemedetailVO> getExamineschemedetailEntities() {
        return examineschemedetailEntities;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this VO.
     */
    public void setExamineschemedetailEntities(List<ExamineschemedetailVO> examineschemedetailEntities) {
        this.examineschemedetailEntities = examineschemedetailEntities;
    }
}
