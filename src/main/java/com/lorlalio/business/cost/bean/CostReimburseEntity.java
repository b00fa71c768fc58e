/*
 * Header entity for the cost reimbursement bill in tcx_cost_reimburse. It holds the applicant,
 * bank account, project link, the ERP codes and the push result. Its two lists are not columns.
 * Their @SubEntity annotations name the service and the parent-id field through which the
 * framework ties detail rows and invoice rows to this bill.
 */
package com.lorlalio.business.cost.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 费用报销单. The erp* columns hold the codes the ERP expense bill is pushed with; erpId and
 * erpState record the push (1 = pushed).
 */
@Data
@TableName("tcx_cost_reimburse")
public class CostReimburseEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@TableField("bill_state")
	private Integer billState;

	@TableField("bill_code")
	private String billCode;

	/** 是否项目费用："是"/"否" */
	@TableField("belong_project")
	private String belongProject;

	/**
	 * Project the bill is charged to. It is read together with belongProject, which says whether
	 * this is a project cost at all.
	 */
	@TableField("project_id")
	private Long projectId;

	@TableField("project_code")
	private String projectCode;

	@TableField("apply_user_code")
	private String applyUserCode;

	@TableField("phone")
	private String phone;

	@TableField("apply_date")
	private Date applyDate;

	@TableField("apply_reson")
	private String applyReson;

	@TableField("deposit_bank")
	private String depositBank;

	@TableField("bank_account_name")
	private String bankAccountName;

	@TableField("bank_account_num")
	private String bankAccountNum;

	@TableField("erp_user_org_id")
	private String erpUserOrgId;

	@TableField("erp_user_dept_id")
	private String erpUserDeptId;

	@TableField("erp_undertake_org_id")
	private String erpUndertakeOrgId;

	@TableField("erp_undertake_dept_id")
	private String erpUndertakeDeptId;

	@TableField("erp_undertake_dept_code")
	private String erpUndertakeDeptCode;

	@TableField("erp_business_partner_type")
	private String erpBusinessPartnerType;

	@TableField("erp_business_partner_code")
	private String erpBusinessPartnerCode;

	@TableField("erp_pay_org_id")
	private String erpPayOrgId;

	@TableField("erp_payment_method")
	private String erpPaymentMethod;

	/** 非项目费用推送时用的组织项目编码 */
	@TableField("erp_org_project")
	private String erpOrgProject;

	@TableField("erp_budget_project_code")
	private String erpBudgetProjectCode;

	/**
	 * Identifier that the ERP side returns for the pushed bill. It is set together with erpState
	 * when a push happens.
	 */
	@TableField("erp_id")
	private String erpId;

	@TableField("erp_state")
	private Integer erpState;

	/**
	 * Not a column (exist = false). Its rows live in tcx_cost_reimburse_detail and point back here
	 * through costReimburseId, as handled by costReimburseDetailService. The list starts empty, so
	 * callers can add to it without a null check.
	 */
	@TableField(exist = false)
	@SubEntity(serviceName = "costReimburseDetailService", pidName = "costReimburseId")
	private List<CostReimburseDetailEntity> costReimburseDetailList = new ArrayList<>();

	/**
	 * Uses the same pattern for invoice rows in tcx_cost_reimburse_invoice, which are handled by
	 * costReimburseInvoiceService and also keyed by costReimburseId.
	 */
	@TableField(exist = false)
	@SubEntity(serviceName = "costReimburseInvoiceService", pidName = "costReimburseId")
	private List<CostReimburseInvoiceEntity> costReimburseInvoiceList = new ArrayList<>();
}
