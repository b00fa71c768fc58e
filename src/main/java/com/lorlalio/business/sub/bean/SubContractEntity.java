/*
 * Maps the ejc_sub_contract row that both API controllers read and update. No field has
 * @TableField, so each column name follows MyBatis-Plus's default naming of the field. @Data with
 * callSuper = true makes equals and hashCode include BaseEntity's state as well as these fields.
 */
package com.lorlalio.business.sub.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包合同：其金蝶采购订单（kingdeeId、kingdeeCode 及明细）、劳务确认的累计进度（%）与财务回写的累计付款
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_sub_contract")
public class SubContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long projectId;

    private BigDecimal contractTaxMny;

    private BigDecimal taxRate;

    private String kingdeeId;

    private String kingdeeCode;

    private Long kingdeeDetailId;

    private Long specialMaterialDetailId;

    private BigDecimal laborConfirmSumProgress;

    private BigDecimal sumPayMny;

    private BigDecimal sumPrepayMny;
}
