/*
 * Maps a fee application bill to ejc_zdsmaterial_mat_fee_apply through MyBatis-Plus. The bill's
 * contract lines and files are held as child lists that are not columns of this table. The
 * supplier's bank, contact and memo, the purchase worker and the payment terms are stored on the
 * bill. Lombok generates the accessors, and equality includes BaseEntity's fields.
 */
package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购费用申请: a supplier's fee application on a purchase contract (sourceType "2": pushed by the suppliers' side,
 * sourceId its id there), its contract lines (detailList) and files; payProgress 申请/审批阶段/批准, unPayMny and payMny
 * the approved amount still to pay and paid through payment arrangements.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zdsmaterial_mat_fee_apply")
public class MatFeeApplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(exist = false)
    @SubEntity(serviceName = "matFeeApplyDetailService", pidName = "applyId")
    private List<MatFeeApplyDetailEntity> detailList;

    /**
     * fileList is declared the same way through matFeeApplyFileDetailService. Neither list has an
     * initial value, so both are null until filled.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "matFeeApplyFileDetailService", pidName = "applyId")
    private List<MatFeeApplyFileDetailEntity> fileList;

    private String billCode;
    private Integer billState;
    private String sourceType;
    private Long sourceId;
    private Integer receiveStatus;
    private Long orgId;
    private Long belongUnitId;
    private String belongUnit;
    private String projectCode;
    private String projectSid;
    private String projectName;
    private Long contractId;
    private String contractName;
    private BigDecimal contractMoney;
    private Long supplierId;
    private String supplierName;
    private String contactBank;
    private String contactBankAccount;
    private String supplierManagerName;
    private String supplierManagerPhone;
    private String supplierMemo;
    private Long purchaseWorkerId;
    private String purchaseWorkerName;
    private BigDecimal totalApplyMny;
    private BigDecimal approveMoney;
    private BigDecimal approveMny;
    private BigDecimal payMny;
    private BigDecimal unPayMny;
    private String payProgress;
    private String paymentWayCom;
    private String paymentPeriodCom;
    private String useMemo;
}
