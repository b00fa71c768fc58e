/*
 * MyBatis-Plus entity for table ejc_prosub_deduction: a deduction header with commit, supplier
 * sign and supplier-operator fields. attachIds rides along without being a column.
 */
package com.lorlalio.business.process.bean;

import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * Lombok's equals/hashCode leave out BaseEntity's fields because callSuper is not set.
 */
@Data
@TableName("ejc_prosub_deduction")
public class DeductionEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * exist = false keeps attachIds out of every insert, update and select on the table.
     */
    @TableField(exist = false)
    private List<Long> attachIds;

    private String billCode;

    private Integer billPushFlag;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Long createUserId;

    private Date effectiveDate;

    private Long employeeId;

    private String sourceSystemId;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    private Long supplierId;

    private Integer supplierSignStatus;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;

    private Long projectId;

    private String projectName;

    private Long contractId;

    private String contractName;

    private String supplierName;

    private String employeeName;

    private String memo;

    /**
     * These four fields name their columns explicitly, so they stay bound to those columns
     * whatever the global column-naming setting is.
     */
    @TableField("reward_deduction_type")
    private Integer rewardDeductionType;

    @TableField("happen_date")
    private Date happenDate;

    @TableField("deduct_mny")
    private BigDecimal deductMny;

    @TableField("deduct_tax_mny")
    private BigDecimal deductTaxMny;
}
