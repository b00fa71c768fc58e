/*
 * Maps the header of a rent-out loss bill to table ejc_outrmat_lose, with its rows hung on
 * loseDetailList.
 */
package com.lorlalio.business.outrmat.lose.bean;

import java.util.List;
import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outrmat_lose")
public class OutRmatLoseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Serialized to JSON as yyyy-MM-dd in GMT+8, so any time of day is dropped in the output.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("bill_date")
    private Date billDate;

    /**
     * OutRmatLoseServiceImpl sets this and supplierSignStatus to 0 when it creates a bill.
     */
    @TableField("bill_push_flag")
    private Integer billPushFlag;

    /**
     * validateContract treats a null state, or any state but passed or committed, as a bill still
     * open on the contract.
     */
    @TableField("bill_state")
    private Integer billState;

    @TableField("contract_id")
    private Long contractId;

    @TableField("settle_flag")
    private Integer settleFlag;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_sign_status")
    private Integer supplierSignStatus;

    @TableField("bill_code")
    private String billCode;

    @TableField(exist = false)
    @SubEntity(serviceName = "outRmatLoseDetailService", pidName = "loseId")
    private List<OutRmatLoseDetailEntity> loseDetailList;

    @TableField("sup_operate_time")
    private Date supOperateTime;

    @TableField("sup_operator_name")
    private String supOperatorName;

    @TableField("sup_operator_phone")
    private String supOperatorPhone;

    @TableField("sup_operator_user_code")
    private String supOperatorUserCode;
}
