/*
 * Holds one row of the ejc_material_purchase_contract table as a MyBatis-Plus entity. Each stored
 * field is bound to a column by @TableField, and every accessor below only reads or replaces one
 * field, with no validation, defaults or derived values. Two child lists, contract details and
 * attached files, are marked exist = false, so they are not columns of this table. Their
 * @SubEntity annotations name a service and a parent-id field (contractId and mainId). Because the
 * class keeps state only, callers must keep related fields in step: the name, id and code of the
 * same party, and amount, tax and rate.
 */
package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//**********************************************************************************//
//----------------------------------------------------------------------------------//
//                                                                                  //
//                                  合同主表                                         //
//                                                                                  //
//----------------------------------------------------------------------------------//
//**********************************************************************************//
@TableName("ejc_material_purchase_contract")
public class PurchaseContractEntity extends BaseEntity {

	/**
	 * When instances go through Java serialization, this value is compared on reading. Changing it
	 * stops earlier serialized contracts from being read back. Adding fields under the same value
	 * is accepted, and the new fields come back null from old data.
	 */
	private static final long serialVersionUID = 1L;

	//合同单据状态
	@TableField(value = "bill_state")
	private Integer billState;

	//单据编码
	@TableField(value = "bill_code")
	private String billCode;

	//项目名称
	@TableField(value = "project_name")
	private String projectName;

	//项目编码
	@TableField(value = "project_code")
	private String projectCode;

	//项目id
	@TableField(value = "project_id")
	private Long projectId;

	//所属组织名称
	@TableField(value = "belong_org_name")
	private String belongOrgName;

	//所属组织id
	@TableField(value = "belong_org_id")
	private Long belongOrgId;

	//所属组织编码
	@TableField(value = "belong_org_code")
	private String belongOrgCode;

	//实施组织名称
	@TableField(value = "org_name")
	private String orgName;

	//实施组织id
	@TableField(value = "org_id")
	private Long orgId;

	//实施组织编码
	@TableField(value = "org_code")
	private String orgCode;

	//上级组织名称
	@TableField(value = "parent_org_name")
	private String parentOrgName;

	//上级组织编码
	@TableField(value = "parent_org_code")
	private String parentOrgCode;

	//上级组织id
	@TableField(value = "parent_org_id")
	private Long parentOrgId;

	//模板类型
	@TableField(value = "template_type")
	private Integer templateType;

	//招采报告名称
	@TableField(value = "tender_report_name")
	private String tenderReportName;

	//招采报告id
	@TableField(value = "tender_report_id")
	private Long tenderReportId;

	//招采报告编码
	@TableField(value = "tender_report_code")
	private String tenderReportCode;

	//推荐中标人名称
	@TableField(value = "recommended_winner_name")
	private String recommendedWinnerName;

	//推荐中标人id
	@TableField(value = "recommended_winner_id")
	private String recommendedWinnerId;

	//推荐中标人编码
	@TableField(value = "recommended_winner_code")
	private String recommendedWinnerCode;

	//上层合同甲方名称
	@TableField(value = "upper_contract_party_a_name")
	private String upperContractPartyAName;

	//上层合同甲方id
	@TableField(value = "upper_contract_party_a_id")
	private Long upperContractPartyAId;

	//上层合同甲方编码
	@TableField(value = "upper_contract_party_a_code")
	private String upperContractPartyACode;

	//合同编码
	@TableField(value = "contract_code")
	private String contractCode;

	//合同名称
	@TableField(value = "contract_name")
	private String contractName;

	//合同文本类型
	@TableField(value = "contract_text_type")
	private Integer contractTextType;

	//标准模板名称
	@TableField(value = "standard_template_name")
	private String standardTemplateName;

	//标准模板id
	@TableField(value = "standard_template_id")
	private Long standardTemplateId;

	//中标金额
	@TableField(value = "winning_amount")
	private BigDecimal winningAmount;

	//业务工程师名称
	@TableField(value = "business_engineer")
	private String businessEngineer;

	//业务工程师id
	@TableField(value = "business_engineer_id")
	private Long businessEngineerId;

	//工程包编号
	@TableField(value = "package_code")
	private String packageCode;

	//工程包名称
	@TableField(value = "package_name")
	private String packageName;

	//非标模板说明
	@TableField(value = "non_standard_template_desc")
	private String nonStandardTemplateDesc;

	//合同甲方名称
	@TableField(value = "contract_party_a_name")
	private String contractPartyAName;

	//合同甲方编码
	@TableField(value = "contract_party_a_code")
	private String contractPartyACode;

	//合同甲方id
	@TableField(value = "contract_party_a_id")
	private Long contractPartyAId;

	//项目管理名称
	@TableField(value = "project_management_name")
	private String projectManagementName;

	//项目管理id
	@TableField(value = "project_management_id")
	private Long projectManagementId;

	//项目管理经理联系方式
	@TableField(value = "project_management_phone")
	private String projectManagementPhone;

	//发票邮寄地址
	@TableField(value = "invoice_mail_address")
	private String invoiceMailAddress;

	//供应商名称
	@TableField(value = "supplier_name")
	private String supplierName;

	//合同乙方编码
	@TableField(value = "supplier_code")
	private String supplierCode;

	//供应商id
	@TableField(value = "supplier_id")
	private Long supplierId;


	/**
	 * Tender report detail id, a Long in tender_report_detail_id. It is declared among the
	 * supplier fields, but its accessors sit between those for supplierCode and supplierId, so
	 * find them by name rather than by position.
	 */
	@TableField(value = "tender_report_detail_id")
	private Long tenderReportDetailId;

	//供应商地址
	@TableField(value = "address")
	private String address;

	//供应商经理名称
	@TableField(value = "supplier_manager_name")
	private String supplierManagerName;

	//供应商经理id
	@TableField(value = "supplier_manager_id")
	private Long supplierManagerId;

	//供应商经理联系电话
	@TableField(value = "supplier_manager_phone")
	private String supplierManagerPhone;

	//供应商联系银行id
	@TableField(value = "contact_bank_id")
	private Long contactBankId;

	//联系银行
	@TableField(value = "contact_bank")
	private String contactBank;

	//联系银行账号
	@TableField(value = "contact_bank_account")
	private String contactBankAccount;

	//单位税号
	@TableField(value = "company_tax_no")
	private String companyTaxNo;

	//合同邮寄地址
	@TableField(value = "contract_mail_address")
	private String contractMailAddress;

	//用印标识
	@TableField(value = "sealed_flag")
	private String sealedFlag;

	//是否正式章
	@TableField(value = "is_official_seal")
	private String isOfficialSeal;

	//是否电子签约
	@TableField(value = "electronic_signature_flag")
	private Boolean electronicSignatureFlag;

	//包价类型
	@TableField(value = "price_type")
	private Integer priceType;

	//是否浮动单价
	@TableField(value = "is_floating_unit_price")
	private Boolean isFloatingUnitPrice;

	//调价方式
	@TableField(value = "price_adjustment_method")
	private String priceAdjustmentMethod;


	/**
	 * Material category name. The three category fields (name, id and code) are all Strings, and
	 * nothing here links them, so setting one leaves the other two as they were.
	 */
	@TableField(value = "material_category_name")
	private String materialCategoryName;

	/**
	 * Category id held as a String, unlike most ids in this class, which are Long. A Long id of 15
	 * must become "15" before comparing, because a String never equals a Long.
	 */
	@TableField(value = "material_category_id")
	private String materialCategoryId;

	/**
	 * Category code, stored independently of the name and id above.
	 */
	@TableField(value = "material_category_code")
	private String materialCategoryCode;

	//原材料基准价
	@TableField(value = "raw_material_base_price")
	private BigDecimal rawMaterialBasePrice;

	//零风险价
	@TableField(value = "tax_mny")
	private BigDecimal taxMny;

	//成本限价
	@TableField(value = "cost_limit_price")
	private BigDecimal costLimitPrice;

	//税种
	@TableField(value = "tax_category_name")
	private String taxCategoryName;

	//税种id
	@TableField(value = "tax_category_id")
	private Long taxCategoryId;

	//税种编码
	@TableField(value = "tax_category_code")
	private String taxCategoryCode;

	//税率
	@TableField(value = "rate")
	private BigDecimal rate;

	//税额
	@TableField(value = "tax")
	private BigDecimal tax;

	//合同金额
	@TableField(value = "mny")
	private BigDecimal mny;

	//发票类型
	@TableField(value = "invoice_type_name")
	private String invoiceTypeName;

	//发票类型Id
	@TableField(value = "invoice_type_id")
	private Long invoiceTypeId;

	//预付款比例
	@TableField(value = "advance_payment_ratio")
	private BigDecimal advancePaymentRatio;

	//预付款方式
	@TableField(value = "advance_payment_method")
	private Integer advancePaymentMethod;

	//预付款账期
	@TableField(value = "advance_payment_credit_days")
	private Integer advancePaymentCreditDays;

	//发货款比例
	@TableField(value = "delivery_payment_ratio")
	private BigDecimal deliveryPaymentRatio;

	//发货款方式
	@TableField(value = "delivery_payment_method")
	private Integer deliveryPaymentMethod;

	//发货款账期
	@TableField(value = "delivery_payment_credit_days")
	private Integer deliveryPaymentCreditDays;

	//到货款比例
	@TableField(value = "arrival_payment_ratio")
	private BigDecimal arrivalPaymentRatio;

	//到货款方式
	@TableField(value = "arrival_payment_method")
	private Integer arrivalPaymentMethod;

	//到货款账期
	@TableField(value = "arrival_payment_credit_days")
	private Integer arrivalPaymentCreditDays;

	//调试合格比例
	@TableField(value = "commissioning_payment_ratio")
	private BigDecimal commissioningPaymentRatio;

	//调试合格方式
	@TableField(value = "commissioning_payment_method")
	private String commissioningPaymentMethod;

	//调试合格月份
	@TableField(value = "commissioning_payment_month")
	private Integer commissioningPaymentMonth;

	//验收款比例
	@TableField(value = "acceptance_payment_ratio")
	private BigDecimal acceptancePaymentRatio;

	//验收款方式
	@TableField(value = "acceptance_payment_method")
	private Integer acceptancePaymentMethod;

	//验收款账期
	@TableField(value = "acceptance_payment_credit_days")
	private Integer acceptancePaymentCreditDays;

	//质保金比例
	@TableField(value = "quality_deposit_ratio")
	private BigDecimal qualityDepositRatio;

	//质保金方式
	@TableField(value = "quality_deposit_method")
	private Integer qualityDepositMethod;

	//质保金账期
	@TableField(value = "quality_deposit_credit_days")
	private Integer qualityDepositCreditDays;

	//质保金质保期（月）
	@TableField(value = "quality_deposit_period")
	private String qualityDepositPeriod;

	//是否有银行保函
	@TableField(value = "has_bank_guarantee")
	private Integer hasBankGuarantee;

	//开具比例
	@TableField(value = "issue_ratio")
	private BigDecimal issueRatio;

	//保函期限
	@TableField(value = "guarantee_period")
	private Integer guaranteePeriod;

	//质保期
	@TableField(value = "quality_guarantee_period")
	private Integer qualityGuaranteePeriod;

	//是否生效
	@TableField(value = "enable_status")
	private Integer enableStatus;

	//用印日期
	@TableField(value = "seal_date")
	private Date sealDate;

	//主品牌名称
	@TableField(value = "main_brand_name")
	private String mainBrandName;

	//主品牌id
	@TableField(value = "main_brand_id")
	private String mainBrandId;

	//主品牌编码
	@TableField(value = "main_brand_code")
	private String mainBrandCode;

	//交货日期类型
	@TableField(value = "delivery_date_type")
	private Integer deliveryDateType;

	//交货地点
	@TableField(value = "delivery_address")
	private String deliveryAddress;

	//原产地
	@TableField(value = "origin_place")
	private String originPlace;

	//运输方式
	@TableField(value = "transport_method")
	private Integer transportMethod;

	//是否可循环包装
	@TableField(value = "is_package_recycled")
	private Integer isPackageRecycled;

	//总包方名称
	@TableField(value = "master_porter_name")
	private String masterPorterName;

	//总包方id
	@TableField(value = "master_porter_id")
	private Long masterPorterId;

	//总包方编码
	@TableField(value = "master_porter_code")
	private String masterPorterCode;

	//交货时间说明
	@TableField(value = "delivery_date_desc")
	private String deliveryDateDesc;

	//超额召标说明
	@TableField(value = "over_amount_desc")
	private String overAmountDesc;

	//备注
	@TableField(value = "remark")
	private String remark;

	/**
	 * Id of a referenced main contract, as a Long in main_contract_id. It stays null until set or
	 * loaded, because no default is assigned here.
	 */
	@TableField(value = "main_contract_id")
	private Long mainContractId;

	/**
	 * Main contract code copied into this row. Nothing in this class refreshes it from the
	 * referenced contract, so it keeps whatever value was last set.
	 */
	@TableField(value = "main_contract_code")
	private String mainContractCode;

	/**
	 * Main contract name, kept the same way as the code above and written independently of it.
	 */
	@TableField(value = "main_contract_name")
	private String mainContractName;

	/**
	 * Purchase type name. It is paired with purchaseTypeId below, but each is written by its own
	 * setter, so the pair can disagree if only one is updated.
	 */
	@TableField(value = "purchase_type_name")
	private String purchaseTypeName;

	/**
	 * Purchase type id as a Long in purchase_type_id, null until set or loaded.
	 */
	@TableField(value = "purchase_type_id")
	private Long purchaseTypeId;

	//合同类型
	@TableField(value = "contract_type")
	private String contractType;

	//采购员id
	@TableField(value = "employee_id")
	private Long employeeId;

	//采购员名称
	@TableField(value = "employee_name")
	private String employeeName;

	//采购员编码
	@TableField(value = "employee_code")
	private String employeeCode;

	/**
	 * Signing date in sign_date, held separately from sealDate. Both are mutable java.util.Date
	 * objects kept by reference.
	 */
	@TableField(value = "sign_date")
	private Date signDate;

	//合同明细
	@TableField(exist = false)
	@SubEntity(serviceName = "purchaseContractDetailService", pidName = "contractId")
	private List<PurchaseContractDetailEntity> detailList = new ArrayList<>();

	//附件信息
	@TableField(exist = false)
	@SubEntity(serviceName = "purchaseContractFileService",pidName = "mainId")
	private List<PurchaseContractFileEntity> fileList = new ArrayList<>();

	/**
	 * Returns the bill state as a boxed Integer, which is null on a fresh instance, so unboxing it
	 * into an int throws NullPointerException. Compare values with equals: == on Integer objects
	 * is reliable only inside the cached range -128 to 127, so 200 == 200 on two boxed values can
	 * be false.
	 */
	public Integer getBillState() {
		return billState;
	}

	/**
	 * Stores the state exactly as given. No range or transition check happens here, so any
	 * Integer, null included, is accepted and later written to bill_state.
	 */
	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	/**
	 * Bill code as stored; it is a separate column from contractCode, and neither is derived from
	 * the other.
	 */
	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	/**
	 * Boxed Long project id; the same null-unboxing caution as for billState applies.
	 */
	public Long getProjectId() {
		return projectId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	/**
	 * Organisation data comes in three groups: belonging, implementing (orgName, orgId, orgCode)
	 * and parent. Each group has a name, id and code, and every setter writes a single field.
	 */
	public String getBelongOrgName() {
		return belongOrgName;
	}

	public void setBelongOrgName(String belongOrgName) {
		this.belongOrgName = belongOrgName;
	}

	public Long getBelongOrgId() {
		return belongOrgId;
	}

	public void setBelongOrgId(Long belongOrgId) {
		this.belongOrgId = belongOrgId;
	}

	public String getBelongOrgCode() {
		return belongOrgCode;
	}

	public void setBelongOrgCode(String belongOrgCode) {
		this.belongOrgCode = belongOrgCode;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	/**
	 * Implementing organisation id as a Long, null until set or loaded.
	 */
	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getParentOrgName() {
		return parentOrgName;
	}

	public void setParentOrgName(String parentOrgName) {
		this.parentOrgName = parentOrgName;
	}

	public String getParentOrgCode() {
		return parentOrgCode;
	}

	public void setParentOrgCode(String parentOrgCode) {
		this.parentOrgCode = parentOrgCode;
	}

	/**
	 * Parent organisation id. Its accessors follow the code accessors, matching the field order,
	 * where the id comes after the code.
	 */
	public Long getParentOrgId() {
		return parentOrgId;
	}

	public void setParentOrgId(Long parentOrgId) {
		this.parentOrgId = parentOrgId;
	}

	/**
	 * Template type as a boxed Integer. The allowed values are not defined in this class, and the
	 * setter accepts any Integer.
	 */
	public Integer getTemplateType() {
		return templateType;
	}

	public void setTemplateType(Integer templateType) {
		this.templateType = templateType;
	}

	public String getTenderReportName() {
		return tenderReportName;
	}

	public void setTenderReportName(String tenderReportName) {
		this.tenderReportName = tenderReportName;
	}

	/**
	 * Tender report id as a Long, stored independently of the tender report name and code.
	 */
	public Long getTenderReportId() {
		return tenderReportId;
	}

	public void setTenderReportId(Long tenderReportId) {
		this.tenderReportId = tenderReportId;
	}

	public String getTenderReportCode() {
		return tenderReportCode;
	}

	public void setTenderReportCode(String tenderReportCode) {
		this.tenderReportCode = tenderReportCode;
	}

	public String getRecommendedWinnerName() {
		return recommendedWinnerName;
	}

	public void setRecommendedWinnerName(String recommendedWinnerName) {
		this.recommendedWinnerName = recommendedWinnerName;
	}

	/**
	 * The recommended winner id is a String, not a Long like most ids here, so comparisons against
	 * numeric ids need an explicit conversion.
	 */
	public String getRecommendedWinnerId() {
		return recommendedWinnerId;
	}

	public void setRecommendedWinnerId(String recommendedWinnerId) {
		this.recommendedWinnerId = recommendedWinnerId;
	}

	public String getRecommendedWinnerCode() {
		return recommendedWinnerCode;
	}

	public void setRecommendedWinnerCode(String recommendedWinnerCode) {
		this.recommendedWinnerCode = recommendedWinnerCode;
	}

	public String getUpperContractPartyAName() {
		return upperContractPartyAName;
	}

	public void setUpperContractPartyAName(String upperContractPartyAName) {
		this.upperContractPartyAName = upperContractPartyAName;
	}

	/**
	 * Long id of the upper contract's party A, kept separately from its name and code.
	 */
	public Long getUpperContractPartyAId() {
		return upperContractPartyAId;
	}

	public void setUpperContractPartyAId(Long upperContractPartyAId) {
		this.upperContractPartyAId = upperContractPartyAId;
	}

	public String getUpperContractPartyACode() {
		return upperContractPartyACode;
	}

	public void setUpperContractPartyACode(String upperContractPartyACode) {
		this.upperContractPartyACode = upperContractPartyACode;
	}

	public String getContractCode() {
		return contractCode;
	}

	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}

	public String getContractName() {
		return contractName;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	/**
	 * Contract text type as a boxed Integer, stored without checks.
	 */
	public Integer getContractTextType() {
		return contractTextType;
	}

	public void setContractTextType(Integer contractTextType) {
		this.contractTextType = contractTextType;
	}

	public String getStandardTemplateName() {
		return standardTemplateName;
	}

	public void setStandardTemplateName(String standardTemplateName) {
		this.standardTemplateName = standardTemplateName;
	}

	/**
	 * Standard template id as a Long, null until set or loaded.
	 */
	public Long getStandardTemplateId() {
		return standardTemplateId;
	}

	public void setStandardTemplateId(Long standardTemplateId) {
		this.standardTemplateId = standardTemplateId;
	}

	/**
	 * Winning amount as a BigDecimal. BigDecimal.equals also compares scale, so 100.0 and 100.00
	 * are not equal, while compareTo returns 0 for them; use compareTo when checking amounts.
	 */
	public BigDecimal getWinningAmount() {
		return winningAmount;
	}

	/**
	 * Stores the given reference. BigDecimal is immutable, so the caller cannot change this amount
	 * through that reference afterwards.
	 */
	public void setWinningAmount(BigDecimal winningAmount) {
		this.winningAmount = winningAmount;
	}

	/**
	 * This field holds the engineer's name even though it lacks a Name suffix. It maps to the
	 * business_engineer column, while the id has its own field and column.
	 */
	public String getBusinessEngineer() {
		return businessEngineer;
	}

	public void setBusinessEngineer(String businessEngineer) {
		this.businessEngineer = businessEngineer;
	}

	public Long getBusinessEngineerId() {
		return businessEngineerId;
	}

	public void setBusinessEngineerId(Long businessEngineerId) {
		this.businessEngineerId = businessEngineerId;
	}

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/**
	 * Free-text description for a non-standard template. Nothing here ties it to contractTextType
	 * or templateType.
	 */
	public String getNonStandardTemplateDesc() {
		return nonStandardTemplateDesc;
	}

	public void setNonStandardTemplateDesc(String nonStandardTemplateDesc) {
		this.nonStandardTemplateDesc = nonStandardTemplateDesc;
	}

	public String getContractPartyAName() {
		return contractPartyAName;
	}

	public void setContractPartyAName(String contractPartyAName) {
		this.contractPartyAName = contractPartyAName;
	}

	public String getContractPartyACode() {
		return contractPartyACode;
	}

	public void setContractPartyACode(String contractPartyACode) {
		this.contractPartyACode = contractPartyACode;
	}

	/**
	 * Party A id as a Long. The name and code of the same party are separate fields that the
	 * caller must keep in step.
	 */
	public Long getContractPartyAId() {
		return contractPartyAId;
	}

	public void setContractPartyAId(Long contractPartyAId) {
		this.contractPartyAId = contractPartyAId;
	}

	public String getProjectManagementName() {
		return projectManagementName;
	}

	public void setProjectManagementName(String projectManagementName) {
		this.projectManagementName = projectManagementName;
	}

	public Long getProjectManagementId() {
		return projectManagementId;
	}

	public void setProjectManagementId(Long projectManagementId) {
		this.projectManagementId = projectManagementId;
	}

	/**
	 * Phone number stored as plain text, with no format check, so whatever string is set is
	 * returned and persisted.
	 */
	public String getProjectManagementPhone() {
		return projectManagementPhone;
	}

	public void setProjectManagementPhone(String projectManagementPhone) {
		this.projectManagementPhone = projectManagementPhone;
	}

	public String getInvoiceMailAddress() {
		return invoiceMailAddress;
	}

	public void setInvoiceMailAddress(String invoiceMailAddress) {
		this.invoiceMailAddress = invoiceMailAddress;
	}

	/**
	 * Supplier name, written independently of the supplier id and code.
	 */
	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	/**
	 * Supplier code in supplier_code, returned as last stored.
	 */
	public String getSupplierCode() {
		return supplierCode;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	/**
	 * Returns the tender report detail id declared among the supplier fields.
	 */
	public Long getTenderReportDetailId() {
		return tenderReportDetailId;
	}

	public void setTenderReportDetailId(Long tenderReportDetailId) {
		this.tenderReportDetailId = tenderReportDetailId;
	}

	/**
	 * Supplier id as a Long, null until set or loaded.
	 */
	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	/**
	 * Supplier address, mapped to the generic column name address rather than one with a supplier
	 * prefix.
	 */
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getSupplierManagerName() {
		return supplierManagerName;
	}

	public void setSupplierManagerName(String supplierManagerName) {
		this.supplierManagerName = supplierManagerName;
	}

	public Long getSupplierManagerId() {
		return supplierManagerId;
	}

	public void setSupplierManagerId(Long supplierManagerId) {
		this.supplierManagerId = supplierManagerId;
	}

	public String getSupplierManagerPhone() {
		return supplierManagerPhone;
	}

	public void setSupplierManagerPhone(String supplierManagerPhone) {
		this.supplierManagerPhone = supplierManagerPhone;
	}

	/**
	 * Id of the supplier's contact bank as a Long. The bank name and account are separate String
	 * fields.
	 */
	public Long getContactBankId() {
		return contactBankId;
	}

	public void setContactBankId(Long contactBankId) {
		this.contactBankId = contactBankId;
	}

	public String getContactBank() {
		return contactBank;
	}

	public void setContactBank(String contactBank) {
		this.contactBank = contactBank;
	}

	/**
	 * The account number is kept as a String, so leading zeros and the exact length are kept as
	 * entered, which a numeric type would lose.
	 */
	public String getContactBankAccount() {
		return contactBankAccount;
	}

	public void setContactBankAccount(String contactBankAccount) {
		this.contactBankAccount = contactBankAccount;
	}

	/**
	 * Tax number stored as text, with no format or length check.
	 */
	public String getCompanyTaxNo() {
		return companyTaxNo;
	}

	public void setCompanyTaxNo(String companyTaxNo) {
		this.companyTaxNo = companyTaxNo;
	}

	public String getContractMailAddress() {
		return contractMailAddress;
	}

	public void setContractMailAddress(String contractMailAddress) {
		this.contractMailAddress = contractMailAddress;
	}

	/**
	 * The seal flag is a String rather than a Boolean, so it must be compared with equals against
	 * the expected text.
	 */
	public String getSealedFlag() {
		return sealedFlag;
	}

	public void setSealedFlag(String sealedFlag) {
		this.sealedFlag = sealedFlag;
	}

	/**
	 * Because the accessor is named getIsOfficialSeal, bean tools that work through accessors see
	 * the property as isOfficialSeal, matching the field name.
	 */
	public String getIsOfficialSeal() {
		return isOfficialSeal;
	}

	public void setIsOfficialSeal(String isOfficialSeal) {
		this.isOfficialSeal = isOfficialSeal;
	}

	/**
	 * The flag is a Boolean wrapper, so it has three states: null, true and false. Writing if
	 * (getElectronicSignatureFlag()) throws NullPointerException when it is null;
	 * Boolean.TRUE.equals(...) treats null as false.
	 */
	public Boolean getElectronicSignatureFlag() {
		return electronicSignatureFlag;
	}

	public void setElectronicSignatureFlag(Boolean electronicSignatureFlag) {
		this.electronicSignatureFlag = electronicSignatureFlag;
	}

	/**
	 * Price type as a boxed Integer, stored as given.
	 */
	public Integer getPriceType() {
		return priceType;
	}

	public void setPriceType(Integer priceType) {
		this.priceType = priceType;
	}

	/**
	 * The accessors drop the is prefix, so tools that derive properties from getters and setters
	 * see floatingUnitPrice. The field and column are named isFloatingUnitPrice and
	 * is_floating_unit_price, so renaming either side changes which name those tools use.
	 */
	public Boolean getFloatingUnitPrice() {
		return isFloatingUnitPrice;
	}

	/**
	 * Assigns the wrapper directly, so null is kept and returned later as null.
	 */
	public void setFloatingUnitPrice(Boolean floatingUnitPrice) {
		isFloatingUnitPrice = floatingUnitPrice;
	}

	/**
	 * The price adjustment method is a String, unlike most method fields here, which are Integers.
	 */
	public String getPriceAdjustmentMethod() {
		return priceAdjustmentMethod;
	}

	public void setPriceAdjustmentMethod(String priceAdjustmentMethod) {
		this.priceAdjustmentMethod = priceAdjustmentMethod;
	}

	public String getMaterialCategoryName() {
		return materialCategoryName;
	}

	public void setMaterialCategoryName(String materialCategoryName) {
		this.materialCategoryName = materialCategoryName;
	}

	public String getMaterialCategoryId() {
		return materialCategoryId;
	}

	public void setMaterialCategoryId(String materialCategoryId) {
		this.materialCategoryId = materialCategoryId;
	}

	public String getMaterialCategoryCode() {
		return materialCategoryCode;
	}

	public void setMaterialCategoryCode(String materialCategoryCode) {
		this.materialCategoryCode = materialCategoryCode;
	}

	/**
	 * Raw material base price as a BigDecimal; the same scale rule applies as for winningAmount.
	 */
	public BigDecimal getRawMaterialBasePrice() {
		return rawMaterialBasePrice;
	}

	public void setRawMaterialBasePrice(BigDecimal rawMaterialBasePrice) {
		this.rawMaterialBasePrice = rawMaterialBasePrice;
	}

	/**
	 * The taxMny field maps to the tax_mny column and holds its own value; it is not computed from
	 * mny or tax.
	 */
	public BigDecimal getTaxMny() {
		return taxMny;
	}

	public void setTaxMny(BigDecimal taxMny) {
		this.taxMny = taxMny;
	}

	/**
	 * Cost limit price, stored without any comparison against mny or winningAmount.
	 */
	public BigDecimal getCostLimitPrice() {
		return costLimitPrice;
	}

	public void setCostLimitPrice(BigDecimal costLimitPrice) {
		this.costLimitPrice = costLimitPrice;
	}

	public String getTaxCategoryName() {
		return taxCategoryName;
	}

	public void setTaxCategoryName(String taxCategoryName) {
		this.taxCategoryName = taxCategoryName;
	}

	public Long getTaxCategoryId() {
		return taxCategoryId;
	}

	public void setTaxCategoryId(Long taxCategoryId) {
		this.taxCategoryId = taxCategoryId;
	}

	public String getTaxCategoryCode() {
		return taxCategoryCode;
	}

	public void setTaxCategoryCode(String taxCategoryCode) {
		this.taxCategoryCode = taxCategoryCode;
	}

	/**
	 * Tax rate as a BigDecimal. No value here is derived: if rate is set to 0.13 and mny to 1130,
	 * tax stays whatever was last set, because nothing computes 130 from them.
	 */
	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	/**
	 * Tax amount, returned exactly as last set or loaded.
	 */
	public BigDecimal getTax() {
		return tax;
	}

	public void setTax(BigDecimal tax) {
		this.tax = tax;
	}

	/**
	 * Contract amount in mny. Changing it does not touch tax, taxMny or any payment ratio.
	 */
	public BigDecimal getMny() {
		return mny;
	}

	public void setMny(BigDecimal mny) {
		this.mny = mny;
	}

	/**
	 * Invoice type name, paired with invoiceTypeId and set separately from it.
	 */
	public String getInvoiceTypeName() {
		return invoiceTypeName;
	}

	public void setInvoiceTypeName(String invoiceTypeName) {
		this.invoiceTypeName = invoiceTypeName;
	}

	public Long getInvoiceTypeId() {
		return invoiceTypeId;
	}

	public void setInvoiceTypeId(Long invoiceTypeId) {
		this.invoiceTypeId = invoiceTypeId;
	}

	/**
	 * Payment terms come in stages: advance, delivery, arrival, commissioning, acceptance and
	 * quality deposit. Each stage has a ratio plus a method and a period. Nothing here checks the
	 * ratios against each other, so any combination of values is stored as set.
	 */
	public BigDecimal getAdvancePaymentRatio() {
		return advancePaymentRatio;
	}

	public void setAdvancePaymentRatio(BigDecimal advancePaymentRatio) {
		this.advancePaymentRatio = advancePaymentRatio;
	}

	/**
	 * Advance payment method as a boxed Integer; its codes are not defined in this class.
	 */
	public Integer getAdvancePaymentMethod() {
		return advancePaymentMethod;
	}

	public void setAdvancePaymentMethod(Integer advancePaymentMethod) {
		this.advancePaymentMethod = advancePaymentMethod;
	}

	public BigDecimal getDeliveryPaymentRatio() {
		return deliveryPaymentRatio;
	}

	public void setDeliveryPaymentRatio(BigDecimal deliveryPaymentRatio) {
		this.deliveryPaymentRatio = deliveryPaymentRatio;
	}

	public Integer getDeliveryPaymentMethod() {
		return deliveryPaymentMethod;
	}

	public void setDeliveryPaymentMethod(Integer deliveryPaymentMethod) {
		this.deliveryPaymentMethod = deliveryPaymentMethod;
	}

	public BigDecimal getArrivalPaymentRatio() {
		return arrivalPaymentRatio;
	}

	public void setArrivalPaymentRatio(BigDecimal arrivalPaymentRatio) {
		this.arrivalPaymentRatio = arrivalPaymentRatio;
	}

	public Integer getArrivalPaymentMethod() {
		return arrivalPaymentMethod;
	}

	public void setArrivalPaymentMethod(Integer arrivalPaymentMethod) {
		this.arrivalPaymentMethod = arrivalPaymentMethod;
	}

	public BigDecimal getCommissioningPaymentRatio() {
		return commissioningPaymentRatio;
	}

	public void setCommissioningPaymentRatio(BigDecimal commissioningPaymentRatio) {
		this.commissioningPaymentRatio = commissioningPaymentRatio;
	}

	/**
	 * The commissioning stage differs from the others: its method is a String rather than an
	 * Integer. It also has a month field instead of credit days.
	 */
	public String getCommissioningPaymentMethod() {
		return commissioningPaymentMethod;
	}

	public void setCommissioningPaymentMethod(String commissioningPaymentMethod) {
		this.commissioningPaymentMethod = commissioningPaymentMethod;
	}

	/**
	 * Month count for the commissioning stage as a boxed Integer, null until set.
	 */
	public Integer getCommissioningPaymentMonth() {
		return commissioningPaymentMonth;
	}

	public void setCommissioningPaymentMonth(Integer commissioningPaymentMonth) {
		this.commissioningPaymentMonth = commissioningPaymentMonth;
	}

	public BigDecimal getAcceptancePaymentRatio() {
		return acceptancePaymentRatio;
	}

	public void setAcceptancePaymentRatio(BigDecimal acceptancePaymentRatio) {
		this.acceptancePaymentRatio = acceptancePaymentRatio;
	}

	public Integer getAcceptancePaymentMethod() {
		return acceptancePaymentMethod;
	}

	public void setAcceptancePaymentMethod(Integer acceptancePaymentMethod) {
		this.acceptancePaymentMethod = acceptancePaymentMethod;
	}

	public BigDecimal getQualityDepositRatio() {
		return qualityDepositRatio;
	}

	public void setQualityDepositRatio(BigDecimal qualityDepositRatio) {
		this.qualityDepositRatio = qualityDepositRatio;
	}

	public Integer getQualityDepositMethod() {
		return qualityDepositMethod;
	}

	public void setQualityDepositMethod(Integer qualityDepositMethod) {
		this.qualityDepositMethod = qualityDepositMethod;
	}

	/**
	 * The credit-day accessors for the stages are grouped here, apart from each stage's ratio and
	 * method accessors.
	 */
	public Integer getAdvancePaymentCreditDays() {
		return advancePaymentCreditDays;
	}

	public void setAdvancePaymentCreditDays(Integer advancePaymentCreditDays) {
		this.advancePaymentCreditDays = advancePaymentCreditDays;
	}

	public Integer getDeliveryPaymentCreditDays() {
		return deliveryPaymentCreditDays;
	}

	public void setDeliveryPaymentCreditDays(Integer deliveryPaymentCreditDays) {
		this.deliveryPaymentCreditDays = deliveryPaymentCreditDays;
	}

	public Integer getArrivalPaymentCreditDays() {
		return arrivalPaymentCreditDays;
	}

	public void setArrivalPaymentCreditDays(Integer arrivalPaymentCreditDays) {
		this.arrivalPaymentCreditDays = arrivalPaymentCreditDays;
	}

	public Integer getAcceptancePaymentCreditDays() {
		return acceptancePaymentCreditDays;
	}

	public void setAcceptancePaymentCreditDays(Integer acceptancePaymentCreditDays) {
		this.acceptancePaymentCreditDays = acceptancePaymentCreditDays;
	}

	public Integer getQualityDepositCreditDays() {
		return qualityDepositCreditDays;
	}

	public void setQualityDepositCreditDays(Integer qualityDepositCreditDays) {
		this.qualityDepositCreditDays = qualityDepositCreditDays;
	}

	/**
	 * The quality deposit period is held as a String even though it counts months. Arithmetic
	 * needs parsing first: "12" must be converted before adding it to a date.
	 */
	public String getQualityDepositPeriod() {
		return qualityDepositPeriod;
	}

	public void setQualityDepositPeriod(String qualityDepositPeriod) {
		this.qualityDepositPeriod = qualityDepositPeriod;
	}

	/**
	 * The bank guarantee flag is an Integer rather than a Boolean. Checks compare it against a
	 * number, and null means it was never set.
	 */
	public Integer getHasBankGuarantee() {
		return hasBankGuarantee;
	}

	public void setHasBankGuarantee(Integer hasBankGuarantee) {
		this.hasBankGuarantee = hasBankGuarantee;
	}

	/**
	 * Guarantee issue ratio as a BigDecimal, stored independently of hasBankGuarantee.
	 */
	public BigDecimal getIssueRatio() {
		return issueRatio;
	}

	public void setIssueRatio(BigDecimal issueRatio) {
		this.issueRatio = issueRatio;
	}

	public Integer getGuaranteePeriod() {
		return guaranteePeriod;
	}

	public void setGuaranteePeriod(Integer guaranteePeriod) {
		this.guaranteePeriod = guaranteePeriod;
	}

	/**
	 * The quality guarantee period is an Integer, while qualityDepositPeriod is a String. The two
	 * are separate columns with no link in this class.
	 */
	public Integer getQualityGuaranteePeriod() {
		return qualityGuaranteePeriod;
	}

	public void setQualityGuaranteePeriod(Integer qualityGuaranteePeriod) {
		this.qualityGuaranteePeriod = qualityGuaranteePeriod;
	}

	/**
	 * Effective status as a boxed Integer, stored as given with no check against billState.
	 */
	public Integer getEnableStatus() {
		return enableStatus;
	}

	public void setEnableStatus(Integer enableStatus) {
		this.enableStatus = enableStatus;
	}

	/**
	 * Returns the stored Date object itself, not a copy. Calling setTime on the result changes
	 * this entity's seal date.
	 */
	public Date getSealDate() {
		return sealDate;
	}

	/**
	 * Keeps the caller's Date reference, so later changes the caller makes to that object show up
	 * here.
	 */
	public void setSealDate(Date sealDate) {
		this.sealDate = sealDate;
	}

	public String getMainBrandName() {
		return mainBrandName;
	}

	public void setMainBrandName(String mainBrandName) {
		this.mainBrandName = mainBrandName;
	}

	/**
	 * The main brand id is a String, like materialCategoryId.
	 */
	public String getMainBrandId() {
		return mainBrandId;
	}

	public void setMainBrandId(String mainBrandId) {
		this.mainBrandId = mainBrandId;
	}

	public String getMainBrandCode() {
		return mainBrandCode;
	}

	public void setMainBrandCode(String mainBrandCode) {
		this.mainBrandCode = mainBrandCode;
	}

	/**
	 * Delivery date type as a boxed Integer. deliveryDateDesc holds the matching free text.
	 */
	public Integer getDeliveryDateType() {
		return deliveryDateType;
	}

	public void setDeliveryDateType(Integer deliveryDateType) {
		this.deliveryDateType = deliveryDateType;
	}

	public String getDeliveryAddress() {
		return deliveryAddress;
	}

	public void setDeliveryAddress(String deliveryAddress) {
		this.deliveryAddress = deliveryAddress;
	}

	public String getOriginPlace() {
		return originPlace;
	}

	public void setOriginPlace(String originPlace) {
		this.originPlace = originPlace;
	}

	/**
	 * Transport method as a boxed Integer, stored without checks.
	 */
	public Integer getTransportMethod() {
		return transportMethod;
	}

	public void setTransportMethod(Integer transportMethod) {
		this.transportMethod = transportMethod;
	}

	/**
	 * The recyclable-package flag is an Integer, and its accessors keep the Is prefix, so the bean
	 * property name is isPackageRecycled.
	 */
	public Integer getIsPackageRecycled() {
		return isPackageRecycled;
	}

	public void setIsPackageRecycled(Integer isPackageRecycled) {
		this.isPackageRecycled = isPackageRecycled;
	}

	public String getMasterPorterName() {
		return masterPorterName;
	}

	public void setMasterPorterName(String masterPorterName) {
		this.masterPorterName = masterPorterName;
	}

	/**
	 * Id of the master porter party as a Long, kept apart from its name and code.
	 */
	public Long getMasterPorterId() {
		return masterPorterId;
	}

	public void setMasterPorterId(Long masterPorterId) {
		this.masterPorterId = masterPorterId;
	}

	public String getMasterPorterCode() {
		return masterPorterCode;
	}

	public void setMasterPorterCode(String masterPorterCode) {
		this.masterPorterCode = masterPorterCode;
	}

	/**
	 * Free-text delivery time description, written independently of deliveryDateType.
	 */
	public String getDeliveryDateDesc() {
		return deliveryDateDesc;
	}

	public void setDeliveryDateDesc(String deliveryDateDesc) {
		this.deliveryDateDesc = deliveryDateDesc;
	}

	public String getOverAmountDesc() {
		return overAmountDesc;
	}

	public void setOverAmountDesc(String overAmountDesc) {
		this.overAmountDesc = overAmountDesc;
	}

	/**
	 * Remark text, stored as given.
	 */
	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Returns the referenced main contract id, null when none is set.
	 */
	public Long getMainContractId() {
		return mainContractId;
	}

	public void setMainContractId(Long mainContractId) {
		this.mainContractId = mainContractId;
	}

	public String getMainContractCode() {
		return mainContractCode;
	}

	public void setMainContractCode(String mainContractCode) {
		this.mainContractCode = mainContractCode;
	}

	public String getMainContractName() {
		return mainContractName;
	}

	public void setMainContractName(String mainContractName) {
		this.mainContractName = mainContractName;
	}

	public String getPurchaseTypeName() {
		return purchaseTypeName;
	}

	public void setPurchaseTypeName(String purchaseTypeName) {
		this.purchaseTypeName = purchaseTypeName;
	}

	public Long getPurchaseTypeId() {
		return purchaseTypeId;
	}

	public void setPurchaseTypeId(Long purchaseTypeId) {
		this.purchaseTypeId = purchaseTypeId;
	}

	/**
	 * Contract type is a String, while templateType and contractTextType are Integers, so its
	 * comparisons go through equals on text.
	 */
	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	/**
	 * Purchaser id as a Long, written separately from the purchaser name and code.
	 */
	public Long getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Long employeeId) {
		this.employeeId = employeeId;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	/**
	 * Returns the stored signing Date itself, so changes made to the result change this entity.
	 */
	public Date getSignDate() {
		return signDate;
	}

	public void setSignDate(Date signDate) {
		this.signDate = signDate;
	}

	/**
	 * Returns the list field itself, which starts as an empty ArrayList. A fresh instance never
	 * gives null here, and items a caller adds go straight into this entity's details.
	 */
	public List<PurchaseContractDetailEntity> getDetailList() {
		return detailList;
	}

	/**
	 * Stores the given list reference. Passing null makes getDetailList return null afterwards
	 * instead of an empty list.
	 */
	public void setDetailList(List<PurchaseContractDetailEntity> detailList) {
		this.detailList = detailList;
	}

	/**
	 * Returns the live file list, which starts empty rather than null.
	 */
	public List<PurchaseContractFileEntity> getFileList() {
		return fileList;
	}

	/**
	 * Replaces the file list with the given reference, null included, and does not copy it.
	 */
	public void setFileList(List<PurchaseContractFileEntity> fileList) {
		this.fileList = fileList;
	}
}
