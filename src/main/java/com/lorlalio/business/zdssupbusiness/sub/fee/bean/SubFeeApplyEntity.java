/*
 * Maps a subcontract fee application header: amounts, contract, project and supplier, the
 * supplier-side operator who acted on it, and two child lists. Both lists are exist = false and
 * are filled through @SubEntity from their own services, each keyed by applyId rather than pid.
 * SubFeeApplyDetailServiceImpl reads this table directly through SubFeeApplyMapper and uses the
 * contract id and bill state to find approved applications.
 */
package com.lorlalio.business.zdssupbusiness.sub.fee.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * A row of ejc_supbusiness_sub_fee_apply, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_fee_apply")
public class SubFeeApplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * This class only stores amounts: nothing here derives approveMny, sumApplyMny or
     * sumApplyMnyEndThis from applyMny, so each is saved exactly as set.
     */
    @TableField("apply_mny")
    private BigDecimal applyMny;

    @TableField("apply_type")
    private String applyType;

    @TableField("approve_mny")
    private BigDecimal approveMny;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_push_flag")
    private String billPushFlag;

    /**
     * getApproveDetail4Code counts only applications whose state is 1 or 3. Any other value keeps
     * an application's lines out of the approved totals.
     */
    @TableField("bill_state")
    private Integer billState;

    @TableField("contract_id")
    private Long contractId;

    /** The subcontract's project, subcontractor and name, and the project's audit worker who reviews the bill. */
    @TableField("contract_name")
    private String contractName;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("audit_worker_id")
    private Long auditWorkerId;

    @TableField("audit_worker_name")
    private String auditWorkerName;

    /**
     * subFeeApplyDeductService serves the deductions, and pidName applyId matches
     * SubFeeApplyDeductEntity.applyId.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "subFeeApplyDeductService", pidName = "applyId")
    private List<SubFeeApplyDeductEntity> deductList;

    @TableField(exist = false)
    @SubEntity(serviceName = "subFeeApplyDetailService", pidName = "applyId")
    private List<SubFeeApplyDetailEntity> detailList;

    @TableField("source_id")
    private Long sourceId;

    @TableField("source_type")
    private Integer sourceType;

    @TableField("sum_apply_mny")
    private BigDecimal sumApplyMny;

    @TableField("sum_apply_mny_end_this")
    private BigDecimal sumApplyMnyEndThis;

    @TableField("sup_operate_time")
    private Date supOperateTime;

    @TableField("sup_operator_name")
    private String supOperatorName;

    @TableField("sup_operator_phone")
    private String supOperatorPhone;

    @TableField("sup_operator_user_code")
    private String supOperatorUserCode;
}
