/*
 * Query for photos of a set of weigh bills, optionally narrowed by a photo number.
 */
package com.lorlalio.business.wzxt.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import javax.validation.constraints.NotNull;

public class WeighImgQueryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @NotNull(message = "磅单主键不能为空")
    private List<String> pkWeighBills; //磅单主键Id

    private Integer num; //照片编号 0进场拍摄照 1出场拍摄照 2进场货照

    public List<String> getPkWeighBills() {
        return pkWeighBills;
    }

    public void setPkWeighBills(List<String> pkWeighBills) {
        this.pkWeighBills = pkWeighBills;
    }

    public Integer getNum() {
        return num;
    }

    /**
     * No check ties num to the listed codes: null is allowed, and any other Integer is stored as
     * given.
     */
    public void setNum(Integer num) {
        this.num = num;
    }
}
