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
 * PayRecord: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_pay_record")
public class PayRecordEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("payapply_id")
    private Long payapplyId;

    @TableField("confirm_time")
    private Date confirmTime;

    @TableField("employee_id")
    private Long employeeId;

    @TableField("employee_name")
    private String employeeName;

    @TableField("this_pay_mny")
    private BigDecimal thisPayMny;

    @TableField("account_name")
    private String accountName;

    @TableField("account_num")
    private BigDecimal accountNum;

    @TableField("account_bank")
    private String accountBank;

    @TableField("bill_code")
    private String billCode;

    @TableField("apply_user_id")
    private Long applyUserId;

    @TableField("project_name")
    private String projectName;

    @TableField("contract_name")
    private String contractName;

    @TableField("supplier_employee_id")
    private Long supplierEmployeeId;

    @TableField("receive_unit_id")
    private Long receiveUnitId;

    @TableField("contract_id")
    private Long contractId;

    @TableField("project_id")
    private Long projectId;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("apply_user_name")
    private String applyUserName;

    @TableField("apply_time")
    private Date applyTime;

    @TableField("apply_mny")
    private BigDecimal applyMny;

    @TableField("receive_unit_name")
    private String receiveUnitName;

    @TableField("fee_type")
    private Long feeType;

    @TableField("explanation")
    private String explanation;
}
