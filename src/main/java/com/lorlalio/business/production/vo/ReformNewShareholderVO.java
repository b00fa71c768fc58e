/*
 * Holds one new shareholder added in a mixed-ownership reform (investor name, credit code,
 * equity-nominee flag and supervising body) as plain properties on BaseVO.
 */
package com.lorlalio.business.production.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * @ClassName: ReformNewShareholderVO
 * @Description: 混改新增股东
 */
public class ReformNewShareholderVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**出资方名称*/
    private String captailName;
    /**统一信用代码*/
    private String unicode;
    /**是否股权代持*/
    private Boolean beActualContributor;
    /**主管部门*/
    private String superviseOrg;

    public String getCaptailName() {
        return captailName;
    }

    public void setCaptailName(String captailName) {
        this.captailName = captailName;
    }

    public String getUnicode() {
        return unicode;
    }

    public void setUnicode(String unicode) {
        this.unicode = unicode;
    }

    /**
     * A Boolean, so null means the flag was never filled; unboxing it directly throws
     * NullPointerException, so callers test for null first.
     */
    public Boolean getBeActualContributor() {
        return beActualContributor;
    }

    public void setBeActualContributor(Boolean beActualContributor) {
        this.beActualContributor = beActualContributor;
    }

    public String getSuperviseOrg() {
        return superviseOrg;
    }

    public void setSuperviseOrg(String superviseOrg) {
        this.superviseOrg = superviseOrg;
    }
}
