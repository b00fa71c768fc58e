/*
 * Request body binding a list of weigh bill keys to one acceptance record, with a bill status.
 */
package com.lorlalio.business.wzxt.vo;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

public class WeighCheckVO {

    private static final long serialVersionUID = 1L;

    @NotNull(message = "磅单主键不能为空")
    private List<String> pkWeighBills; //磅单主键

    @NotBlank(message = "验收主键不能为空")
    private String pkCheck; //验收单主键Id

    private Integer billStatus; //单据状态 1保存 3提交

    public List<String> getPkWeighBills() {
        return pkWeighBills;
    }

    public void setPkWeighBills(List<String> pkWeighBills) {
        this.pkWeighBills = pkWeighBills;
    }

    public String getPkCheck() {
        return pkCheck;
    }

    public void setPkCheck(String pkCheck) {
        this.pkCheck = pkCheck;
    }

    public Integer getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(Integer billStatus) {
        this.billStatus = billStatus;
    }
}
