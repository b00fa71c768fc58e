/*
 * Maps one row of ejc_income_invoice_apply to a Lombok data bean for MyBatis-Plus. It holds the
 * bill code, the contract being invoiced, the handling date, and the org and parent org ids the
 * request is filed under.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 开票申请: a request to invoice an income contract, listed by the orgs of the caller.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_income_invoice_apply")
public class InvoiceApplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("contract_id")
    private Long contractId;

    @TableField("handle_date")
    private Date handleDate;

    @TableField("org_id")
    private Long orgId;

    @TableField("parent_org_id")
    private Long parentOrgId;
}
