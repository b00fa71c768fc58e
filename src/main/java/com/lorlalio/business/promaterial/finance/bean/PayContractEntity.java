package com.lorlalio.business.promaterial.finance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PayContract: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_pay_contract")
public class PayContractEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("contract_id")
    private Long contractId;

    @TableField("contract_name")
    private String contractName;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("apply_user_id")
    private Long applyUserId;

    @TableField("apply_user_name")
    private String applyUserName;

    @TableField("apply_time")
    private Date applyTime;

    @TableField("apply_mny")
    private BigDecimal applyMny;

    @TableField("receive_unit_id")
    private Long receiveUnitId;

    @TableField("receive_unit_name")
    private String receiveUnitName;

    @TableField("fee_type")
    private Long feeType;

    @TableField("pay_reason")
    private String payReason;

    @TableField("pay_status")
    private int payStatus;

    @TableField("pay_mny")
    private BigDecimal payMny;

    @TableField("source_type")
    private String sourceType;

    @TableField("close_flag")
    private boolean closeFlag;

    @TableField("close_state")
    private String closeState;

    @TableField("close_time")
    private Date closeTime;

    @TableField("close_user")
    private String closeUser;

    @TableField("supplier_employee_id")
    private Long supplierEmployeeId;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("sum_apply_mny")
    private BigDecimal sumApplyMny;

    @TableField("contract_mny")
    private BigDecimal contractMny;

    @TableField("endthis_pay_scale_by_contract")
    private BigDecimal endthisPayScaleByContract;

    @TableField("invoice_flag")
    private String invoiceFlag;

    @TableField("chang_state")
    private Integer changState;

    @TableField("confirm_time")
    private Date confirmTime;

    @TableField("employee_id")
    private Long employeeId;

    @TableField("employee_name")
    private String employeeName;

    @TableField("pay_account_name")
    private String payAccountName;

    @TableField("pay_account_num")
    private BigDecimal payAccountNum;

    @TableField("pay_account_bank")
    private String payAccountBank;

    @TableField("apply_mny_before_close")
    private BigDecimal applyMnyBeforeClose;

    @TableField("receive_invoice_flag")
    private Integer receiveInvoiceFlag;

    @TableField("apply_mny_cn")
    private String applyMnyCn;

    @TableField("bill_state")
    private Integer billState;

    @TableField("return_reason")
    private String returnReason;
}
