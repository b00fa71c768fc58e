/*
 * Maps ejc_assistmaterial_check, an acceptance header whose lines are held in checkDetailList.
 * Equality includes BaseEntity's fields through callSuper.
 */
package com.lorlalio.business.supbusiness.assistmaterial.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An acceptance of a delivery that the company pushed to its supplier; sourceId is the company's
 * bill id.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_assistmaterial_check")
public class AmCheckEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    /**
     * JSON carries only the date part in GMT+8, so any time of day is dropped on output and a
     * parsed value falls at midnight.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("check_date")
    private Date checkDate;

    @TableField("check_source")
    private String checkSource;

    @TableField("contract_id")
    private Long contractId;

    @TableField("create_user_id")
    private Long createUserId;

    @TableField("delivery_id")
    private Long deliveryId;

    @TableField("settle_flag")
    private Integer settleFlag;

    @TableField("supplier_sign_status")
    private Integer supplierSignStatus;

    private String sourceId;
    private String sourceSystemId;
    private Long supplierId;
    private String supplierName;
    private String contractName;
    private Long projectId;
    private String projectName;
    private String firstPartyName;
    private Date supOperateTime;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private Long supOperateFileId;
    @TableField(exist = false)
    @SubEntity(serviceName = "amCheckDetailService", pidName = "checkId")
    private List<AmCheckDetailEntity> checkDetailList = new ArrayList<>();
}
