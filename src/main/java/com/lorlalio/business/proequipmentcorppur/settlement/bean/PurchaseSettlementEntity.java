/*
 * Maps a settlement header row to its table and holds its detail and fee lines in memory. The
 * settlement service saves it, pushes it with both line lists to the supplier, and records the
 * supplier's signature on it.
 */
package com.lorlalio.business.proequipmentcorppur.settlement.bean;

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
 * A row of ejc_proequipmentcorp_purchase_settlement, the settlement of an equipment purchase contract, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_purchase_settlement")
public class PurchaseSettlementEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("contract_id")
    private Long contractId;

    @TableField("settlement_mny")
    private BigDecimal settlementMny;

    /**
     * Summed across the contract's submitted or approved bills in getDateMny and
     * queryDetailRecord.
     */
    @TableField("settlement_tax_mny")
    private BigDecimal settlementTaxMny;

    /**
     * New bills start with the 未成功推送 status.
     */
    @TableField("bill_push_flag")
    private Integer billPushFlag;

    /**
     * Set to 0 on a new bill and to 1 after the supplier's sign write-back. updatePushBill resets
     * it to 0.
     */
    @TableField("sign_status")
    private Integer signStatus;

    @TableField("signature_status")
    private Integer signatureStatus;

    /**
     * 0 means a process settlement and 1 a final one. Only 1 changes the contract pool's finish
     * date and performance status.
     */
    @TableField("signature_type")
    private Integer signatureType;

    @TableField("settlement_type")
    private Integer settlementType;

    @TableField("contract_name")
    private String contractName;

    @TableField("settlement_date")
    private Date settlementDate;

    /**
     * Filled with the current system code just before a push.
     */
    @TableField("system_id")
    private String systemId;

    @TableField("supplier_id")
    private Long supplierId;

    /**
     * The four sup fields are set by the sign write-back from request parameters.
     */
    @TableField("sup_operate_time")
    private Date supOperateTime;

    @TableField("sup_operator_name")
    private String supOperatorName;

    @TableField("sup_operator_phone")
    private String supOperatorPhone;

    @TableField("sup_operator_user_code")
    private String supOperatorUserCode;

    /**
     * Not a column. pushBillToSupCenter maps these lines into the supplier payload.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "purchaseSettlementDetailService", pidName = "pid")
    private List<PurchaseSettlementDetailEntity> purchaseSettlementDetailList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "purchaseSettlementFeeService", pidName = "pid")
    private List<PurchaseSettlementFeeEntity> purchaseSettlementFeeList = new ArrayList<>();
}
