/*
 * Maps one row of ejc_material_sub_fee_apply: its own bill code and state, the pushing side's bill
 * code and source id, the contract and its money figures, project, supplier, the applied, approved
 * and summed amounts, the audit worker, and the details of the supplier-side operator. The lines
 * travel in detailList, which is not a column.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包费用申请单 (工程量审核): the subcontractor's fee application on a subcontract, pushed by the
 * suppliers' side (sourceId: its bill, supBillCode: its code), reviewed by the audit worker.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_sub_fee_apply")
public class SubFeeApplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * billCode is this side's number; supBillCode holds the other side's.
     */
    private String billCode;
    private Integer billState;
    private String supBillCode;
    private Long sourceId;
    private Integer sourceType;
    private String systemId;
    private Long contractId;
    private String contractName;
    private BigDecimal contractMoney;
    private BigDecimal fuJiaMoney;
    private BigDecimal settleSumMoney;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long supplierId;
    private String supplierName;
    private Long partyContactsId;
    private String applyType;
    /**
     * applyMny and approveMny stay separate fields, so the reviewed amount can differ from what
     * was asked.
     */
    private BigDecimal applyMny;
    private BigDecimal approveMny;
    private BigDecimal sumApplyMny;
    private BigDecimal sumApplyMnyEndThis;
    private Long auditWorkerId;
    private String auditWorkerName;
    private Long compileId;
    /**
     * SubFeeApplyVO has no createUserId field, so that view does not carry this value.
     */
    private Long createUserId;
    private Date supOperateTime;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;

    @TableField(exist = false)
    @SubEntity(serviceName = "subFeeApplyDetailService", pidName = "applyId")
    private List<SubFeeApplyDetailEntity> detailList = new ArrayList<>();
}
