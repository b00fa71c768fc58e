/*
 * Maps one row of the ejc_prosub_contract_one table as a MyBatis-Plus entity, with inherited
 * members coming from BaseEntity. Each persisted field names its column explicitly, so the
 * generated SQL reads and writes by those names and not by the Java field names. parentId is the
 * only persisted field declared here that is not a String. Amounts, rates, counts, days and dates
 * are therefore kept as whatever text a caller sets, with no parsing, format check, range check or
 * cross-field rule anywhere in the class. attachIds is excluded from the table and lives only on
 * the in-memory object, while every accessor is a plain get or set with no defaulting or derived
 * value.
 */
package com.lorlalio.business.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.List;

/**
 * The table name must match the schema exactly, because MyBatis-Plus builds the generated
 * statements from it. Renaming the class leaves the table untouched. Columns of the table that no
 * field here or in BaseEntity maps are left out of generated selects, inserts and updates.
 */
@TableName("ejc_prosub_contract_one")
public class ContractOneEntity extends BaseEntity {

    /**
     * This value only matters if instances are serialized through Serializable. Changing it makes
     * previously serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Because the type is a boxed Long, a new instance holds null here and not 0. Nothing in this
     * class fills or checks it.
     */
    @TableField(value = "parent_id")
    private Long parentId;

    /**
     * 附件id: the attachments a caller sends with the bill; no column.
     */
    @TableField(exist = false)
    private List<Long> attachIds;

    @TableField(value = "project_name")
    private String projectName;

    /**
     * Location text is stored exactly as set. Nothing here trims it or turns a blank value into
     * null.
     */
    @TableField(value = "project_location")
    private String projectLocation;

    @TableField(value = "project_scale")
    private String projectScale;

    /**
     * Stored apart from estimatedAmount further down. Setting one leaves the other as it was.
     */
    @TableField(value = "project_estimate")
    private String projectEstimate;

    /**
     * Nothing here makes the contract number unique; two instances can carry the same text. Any
     * uniqueness has to come from the table or from callers.
     */
    @TableField(value = "contract_no")
    private String contractNo;

    /**
     * signLocation, signProvince and signCity are three independent columns. Setting the location
     * does not split it into province and city, and setting those two does not rebuild the
     * location.
     */
    @TableField(value = "sign_location")
    private String signLocation;

    @TableField(value = "sign_province")
    private String signProvince;

    @TableField(value = "sign_city")
    private String signCity;

    /**
     * Dates are plain text, so no format is enforced and nothing here parses them. Text order only
     * matches date order for fixed-width, year-first, zero-padded values; otherwise "9" sorts
     * after "10".
     */
    @TableField(value = "sign_date")
    private String signDate;

    @TableField(value = "chief_party_b_name")
    private String chiefPartyBName;

    /**
     * This id is a String while parentId is a Long. Code that moves values between the two must
     * convert them, and a non-numeric text here would make Long.parseLong throw
     * NumberFormatException.
     */
    @TableField(value = "chief_party_b_id")
    private String chiefPartyBId;

    @TableField(value = "chief_party_b_registration")
    private String chiefPartyBRegistration;

    /**
     * contractFeeCn and contractFee are separate columns, and nothing keeps them in step. Updating
     * one leaves the other holding its old text.
     */
    @TableField(value = "contract_fee_cn")
    private String contractFeeCn;

    @TableField(value = "contract_fee")
    private String contractFee;

    /**
     * The start and end pairs for supervision and warranty are not checked against each other. An
     * end that precedes its start is stored without complaint.
     */
    @TableField(value = "supervision_start")
    private String supervisionStart;

    @TableField(value = "supervision_end")
    private String supervisionEnd;

    @TableField(value = "warranty_start")
    private String warrantyStart;

    @TableField(value = "warranty_end")
    private String warrantyEnd;

    @TableField(value = "specific_supervision_date")
    private String specificSupervisionDate;

    /**
     * Month counts are text. Both "12" and "twelve" are accepted, so a caller that needs a number
     * must parse it and handle NumberFormatException.
     */
    @TableField(value = "supervision_period_months")
    private String supervisionPeriodMonths;

    @TableField(value = "construction_supervision_months")
    private String constructionSupervisionMonths;

    @TableField(value = "conclusion_date")
    private String conclusionDate;

    @TableField(value = "conclusion_location")
    private String conclusionLocation;

    /**
     * Held as text, like the other amounts. It is not compared with projectEstimate or contractFee
     * anywhere in this class.
     */
    @TableField(value = "estimated_amount")
    private String estimatedAmount;

    @TableField(value = "report_requirements")
    private String reportRequirements;

    /**
     * The staged payment amounts, first through sixth plus final, are seven independent columns.
     * Nothing sums them or checks the total against contractFee; for example, "100" and "900" in
     * two slots are never added to 1000 here.
     */
    @TableField(value = "first_payment_amount")
    private String firstPaymentAmount;

    @TableField(value = "second_payment_amount")
    private String secondPaymentAmount;

    @TableField(value = "third_payment_amount")
    private String thirdPaymentAmount;

    @TableField(value = "fourth_payment_amount")
    private String fourthPaymentAmount;

    @TableField(value = "fifth_payment_amount")
    private String fifthPaymentAmount;

    @TableField(value = "sixth_payment_amount")
    private String sixthPaymentAmount;

    @TableField(value = "final_payment_amount")
    private String finalPaymentAmount;

    /**
     * Extension days and the daily rate are stored separately, and no product of the two is kept.
     * A charge of 10 days at 50 per day becomes 500 only after a caller parses both texts and
     * multiplies them.
     */
    @TableField(value = "contract_extension_days")
    private String contractExtensionDays;

    @TableField(value = "contract_extension_daily_rate")
    private String contractExtensionDailyRate;

    @TableField(value = "contract_extension_partial_days")
    private String contractExtensionPartialDays;

    /**
     * The follow-up days and daily rate work the same way as the extension pair above. No derived
     * total is held for them.
     */
    @TableField(value = "followup_days")
    private String followupDays;

    @TableField(value = "followup_daily_rate")
    private String followupDailyRate;

    @TableField(value = "copyright")
    private String copyright;

    /**
     * partyA, partyACompany and, further down, partyAName are three separate columns. Nothing
     * links them or copies one into another.
     */
    @TableField(value = "party_a")
    private String partyA;

    @TableField(value = "party_a_company")
    private String partyACompany;

    @TableField(value = "party_a_credit_code")
    private String partyACreditCode;

    @TableField(value = "party_a_address")
    private String partyAAddress;

    /**
     * Phone, fax and mobile values are kept as text, so a leading 0 survives. A numeric type would
     * drop it.
     */
    @TableField(value = "party_a_phone")
    private String partyAPhone;

    @TableField(value = "party_a_fax")
    private String partyAFax;

    @TableField(value = "party_a_contact")
    private String partyAContact;

    @TableField(value = "party_a_mobile")
    private String partyAMobile;

    @TableField(value = "party_a_site_clerk")
    private String partyASiteClerk;

    @TableField(value = "party_a_email")
    private String partyAEmail;

    @TableField(value = "party_a_bank")
    private String partyABank;

    /**
     * As text, an account number keeps its leading zeros and may be longer than a long can hold. A
     * long holds at most 19 digits, so a 20-digit account would not fit.
     */
    @TableField(value = "party_a_account")
    private String partyAAccount;

    @TableField(value = "party_a_tax_id")
    private String partyATaxId;

    @TableField(value = "party_a_legal_rep")
    private String partyALegalRep;

    @TableField(value = "party_a_project_rep")
    private String partyAProjectRep;

    @TableField(value = "party_a_postcode")
    private String partyAPostcode;

    /**
     * The party-level sign date is a separate column from signDate above. Nothing here keeps the
     * two equal.
     */
    @TableField(value = "party_a_sign_date")
    private String partyASignDate;

    /**
     * Obligation text for party A is held here, while party B's obligations sit far below in
     * partyBObligations. Both are plain strings with no length check in this class.
     */
    @TableField(value = "party_a_obligations")
    private String partyAObligations;

    /**
     * The party B block mirrors party A's contact, bank and tax columns and adds capital, scope
     * and qualification. The two blocks share no values.
     */
    @TableField(value = "party_b")
    private String partyB;

    /**
     * Registered capital is text, so units or separators are kept exactly as entered and not
     * normalised.
     */
    @TableField(value = "party_b_registered_capital")
    private String partyBRegisteredCapital;

    @TableField(value = "party_b_business_scope")
    private String partyBBusinessScope;

    @TableField(value = "party_b_qualification")
    private String partyBQualification;

    @TableField(value = "party_b_company")
    private String partyBCompany;

    @TableField(value = "party_b_credit_code")
    private String partyBCreditCode;

    @TableField(value = "party_b_address")
    private String partyBAddress;

    @TableField(value = "party_b_phone")
    private String partyBPhone;

    @TableField(value = "party_b_fax")
    private String partyBFax;

    @TableField(value = "party_b_contact")
    private String partyBContact;

    @TableField(value = "party_b_mobile")
    private String partyBMobile;

    @TableField(value = "party_b_site_clerk")
    private String partyBSiteClerk;

    @TableField(value = "party_b_email")
    private String partyBEmail;

    @TableField(value = "party_b_bank")
    private String partyBBank;

    @TableField(value = "party_b_account")
    private String partyBAccount;

    @TableField(value = "party_b_tax_id")
    private String partyBTaxId;

    @TableField(value = "party_b_legal_rep")
    private String partyBLegalRep;

    /**
     * Party B declares its sign date before its postcode, the reverse of party A's order. Field
     * order has no effect on the mapping because every column is named explicitly.
     */
    @TableField(value = "party_b_sign_date")
    private String partyBSignDate;

    @TableField(value = "party_b_postcode")
    private String partyBPostcode;

    /**
     * Sub-project name, main contract and work location are independent of projectName and
     * projectLocation above. Setting one pair does not touch the other.
     */
    @TableField(value = "subproject_name")
    private String subprojectName;

    /**
     * A third party A name column, held apart from partyA and partyACompany.
     */
    @TableField(value = "party_a_name")
    private String partyAName;

    @TableField(value = "main_contract")
    private String mainContract;

    @TableField(value = "work_location")
    private String workLocation;

    @TableField(value = "project_scope")
    private String projectScope;

    @TableField(value = "work_scope")
    private String workScope;

    @TableField(value = "work_content")
    private String workContent;

    /**
     * totalWorkDays is not derived from the start and end dates. Changing either date leaves the
     * stored day count unchanged until a caller sets it.
     */
    @TableField(value = "work_start_date")
    private String workStartDate;

    @TableField(value = "work_end_date")
    private String workEndDate;

    @TableField(value = "total_work_days")
    private String totalWorkDays;

    /**
     * The delay penalty rate and amount are two columns. Nothing here computes the amount from the
     * rate and contractPrice.
     */
    @TableField(value = "delay_penalty_rate")
    private String delayPenaltyRate;

    @TableField(value = "delay_penalty_amount")
    private String delayPenaltyAmount;

    /**
     * contractPriceCn and contractPrice, like the fee pair above, are set independently and can
     * disagree.
     */
    @TableField(value = "contract_price_cn")
    private String contractPriceCn;

    @TableField(value = "contract_price")
    private String contractPrice;

    /**
     * safetyFeeRate, safetyFeeCn, safetyFee and safetyFeeRatio are four independent texts. A rate
     * of "2" on a price of "1000" yields 20 only if a caller computes it and stores the result in
     * safetyFee.
     */
    @TableField(value = "safety_fee_rate")
    private String safetyFeeRate;

    @TableField(value = "safety_fee_cn")
    private String safetyFeeCn;

    @TableField(value = "safety_fee")
    private String safetyFee;

    @TableField(value = "safety_fee_ratio")
    private String safetyFeeRatio;

    /**
     * The settlement method is free text. Nothing here selects which of the fixed-total,
     * adjustment or quota fields below apply to it.
     */
    @TableField(value = "settlement_method")
    private String settlementMethod;

    @TableField(value = "fixed_total_amount")
    private String fixedTotalAmount;

    /**
     * The adjustment rate and amount pair, like the excess pair below, are stored without any
     * derivation between them.
     */
    @TableField(value = "price_adjustment_rate")
    private String priceAdjustmentRate;

    @TableField(value = "price_adjustment_amount")
    private String priceAdjustmentAmount;

    @TableField(value = "excess_contract_rate")
    private String excessContractRate;

    @TableField(value = "excess_contract_amount")
    private String excessContractAmount;

    /**
     * Quota, calculation rule, material, labor, machine, fee and discount values form the base
     * pricing set. The combined laborMachinePrice sits beside separate laborPrice and
     * machinePrice, and none is computed from the others.
     */
    @TableField(value = "quota_standard")
    private String quotaStandard;

    @TableField(value = "calculation_rule_method")
    private String calculationRuleMethod;

    @TableField(value = "material_price")
    private String materialPrice;

    @TableField(value = "labor_machine_price")
    private String laborMachinePrice;

    @TableField(value = "labor_price")
    private String laborPrice;

    @TableField(value = "machine_price")
    private String machinePrice;

    @TableField(value = "fee_rate")
    private String feeRate;

    @TableField(value = "discount_rate")
    private String discountRate;

    @TableField(value = "unit_price_amount")
    private String unitPriceAmount;

    /**
     * The construction_ columns repeat the pricing set as separate columns. Setting materialPrice
     * does not fill constructionMaterialPrice, nor the reverse.
     */
    @TableField(value = "construction_quota")
    private String constructionQuota;

    @TableField(value = "construction_material_price")
    private String constructionMaterialPrice;

    @TableField(value = "construction_labor_machine_price")
    private String constructionLaborMachinePrice;

    @TableField(value = "construction_fee_rate")
    private String constructionFeeRate;

    @TableField(value = "construction_discount_rate")
    private String constructionDiscountRate;

    /**
     * The design-change settlement rate and budget discount pair are standalone texts with no link
     * to discountRate or constructionDiscountRate.
     */
    @TableField(value = "design_change_settlement_rate")
    private String designChangeSettlementRate;

    @TableField(value = "budget_discount_rate")
    private String budgetDiscountRate;

    @TableField(value = "budget_discount_amount")
    private String budgetDiscountAmount;

    /**
     * The omission_ columns are a third copy of the pricing set. They are independent of both the
     * base and the construction_ values.
     */
    @TableField(value = "omission_quota")
    private String omissionQuota;

    @TableField(value = "omission_material_price")
    private String omissionMaterialPrice;

    @TableField(value = "omission_labor_machine_price")
    private String omissionLaborMachinePrice;

    @TableField(value = "omission_fee_rate")
    private String omissionFeeRate;

    @TableField(value = "omission_discount_rate")
    private String omissionDiscountRate;

    /**
     * Start-stop payment rate, pre-commencement date and daily penalty fee are unrelated texts
     * grouped only by position.
     */
    @TableField(value = "start_stop_payment_rate")
    private String startStopPaymentRate;

    @TableField(value = "before_commencement_date")
    private String beforeCommencementDate;

    @TableField(value = "daily_penalty_fee")
    private String dailyPenaltyFee;

    /**
     * Labor dispatch method and the sporadic machine and material texts are free-form. No allowed
     * set of values is enforced here.
     */
    @TableField(value = "labor_dispatch_method")
    private String laborDispatchMethod;

    @TableField(value = "sporadic_machine_settlement")
    private String sporadicMachineSettlement;

    @TableField(value = "sporadic_material_purchase")
    private String sporadicMaterialPurchase;

    @TableField(value = "specified_date")
    private String specifiedDate;

    /**
     * The tax rate is text, so "9", "9%" and "0.09" are all accepted as written. Readers that
     * assume different forms will differ by a factor of 100.
     */
    @TableField(value = "invoice_tax_rate")
    private String invoiceTaxRate;

    @TableField(value = "invoice")
    private String invoice;

    /**
     * The water and electricity method, the two unit prices and the settlement rate are
     * independent texts. No charge is computed here.
     */
    @TableField(value = "water_electricity_method")
    private String waterElectricityMethod;

    @TableField(value = "water_price")
    private String waterPrice;

    @TableField(value = "electricity_price")
    private String electricityPrice;

    @TableField(value = "water_electricity_settlement_rate")
    private String waterElectricitySettlementRate;

    /**
     * The measuring method and rule are free text, stored as entered.
     */
    @TableField(value = "quantity_measure_method")
    private String quantityMeasureMethod;

    @TableField(value = "quantity_measure_rule")
    private String quantityMeasureRule;

    /**
     * performanceGuaranteeRatio is a separate column from performanceBondRatio further down.
     * Nothing keeps the two in step.
     */
    @TableField(value = "performance_bond_method")
    private String performanceBondMethod;

    @TableField(value = "performance_guarantee_ratio")
    private String performanceGuaranteeRatio;

    /**
     * These attachment numbers and texts are real columns and persist with the row. They are
     * unrelated to attachIds, which is never written to the table.
     */
    @TableField(value = "first_attachment_no")
    private String firstAttachmentNo;

    @TableField(value = "second_attachment_no")
    private String secondAttachmentNo;

    @TableField(value = "third_attachment_no")
    private String thirdAttachmentNo;

    @TableField(value = "fourth_attachment_no")
    private String fourthAttachmentNo;

    @TableField(value = "quality_attachment")
    private String qualityAttachment;

    @TableField(value = "material_attachment")
    private String materialAttachment;

    @TableField(value = "warranty_attachment")
    private String warrantyAttachment;

    /**
     * Estimated completion date is text, like the other dates, and is not checked against
     * workEndDate.
     */
    @TableField(value = "estimated_completion_date")
    private String estimatedCompletionDate;

    /**
     * The bond ratio and bond amount are two columns. The amount is not derived from the ratio and
     * contractPrice.
     */
    @TableField(value = "performance_bond_ratio")
    private String performanceBondRatio;

    @TableField(value = "performance_bond_amount")
    private String performanceBondAmount;

    @TableField(value = "bond_extension_date")
    private String bondExtensionDate;

    /**
     * These are day counts and year counts as text. A caller that schedules from them must parse
     * each one.
     */
    @TableField(value = "workload_confirmation_day")
    private String workloadConfirmationDay;

    @TableField(value = "payment_days_after_confirmation")
    private String paymentDaysAfterConfirmation;

    @TableField(value = "acceptance_days")
    private String acceptanceDays;

    @TableField(value = "defect_warranty_years")
    private String defectWarrantyYears;

    /**
     * The daily delay, quality and overstay penalties are separate from delayPenaltyRate,
     * delayPenaltyAmount and dailyPenaltyFee above. None of these are reconciled here.
     */
    @TableField(value = "daily_delay_penalty")
    private String dailyDelayPenalty;

    @TableField(value = "quality_noncompliance_penalty")
    private String qualityNoncompliancePenalty;

    @TableField(value = "daily_overstay_penalty")
    private String dailyOverstayPenalty;

    /**
     * Advance payment method, effect days and amount are stored independently. The amount is not
     * checked against contractPrice.
     */
    @TableField(value = "advance_payment_method")
    private String advancePaymentMethod;

    @TableField(value = "contract_effect_days")
    private String contractEffectDays;

    @TableField(value = "advance_payment_amount")
    private String advancePaymentAmount;

    /**
     * The progress payment rate and advance deduction method are plain texts. Nothing here applies
     * the rate to any amount.
     */
    @TableField(value = "progress_payment_rate")
    private String progressPaymentRate;

    @TableField(value = "advance_deduction_method")
    private String advanceDeductionMethod;

    /**
     * The approval day and the two workload rates are independent texts with no range check. A
     * value above 100 is stored as given.
     */
    @TableField(value = "approval_result_day")
    private String approvalResultDay;

    @TableField(value = "approval_workload_rate")
    private String approvalWorkloadRate;

    @TableField(value = "unplanned_workload_rate")
    private String unplannedWorkloadRate;

    /**
     * The quality bond and wage bond rates are separate from performanceBondRatio. No bond amount
     * is computed from them here.
     */
    @TableField(value = "quality_bond_rate")
    private String qualityBondRate;

    @TableField(value = "wage_bond_rate")
    private String wageBondRate;

    /**
     * The supply method and material name are free text. totalCostMarkup, finalSettlementDeduction
     * and profitSharingRate follow, and none is derived from another.
     */
    @TableField(value = "material_supply_method")
    private String materialSupplyMethod;

    @TableField(value = "material_name")
    private String materialName;

    @TableField(value = "total_cost_markup")
    private String totalCostMarkup;

    @TableField(value = "final_settlement_deduction")
    private String finalSettlementDeduction;

    @TableField(value = "profit_sharing_rate")
    private String profitSharingRate;

    /**
     * The pass and excellent rates for construction and installation are four texts. Nothing
     * checks that an excellent rate stays at or below its pass rate.
     */
    @TableField(value = "quality_requirement")
    private String qualityRequirement;

    @TableField(value = "construction_pass_rate")
    private String constructionPassRate;

    @TableField(value = "construction_excellent_rate")
    private String constructionExcellentRate;

    @TableField(value = "installation_pass_rate")
    private String installationPassRate;

    @TableField(value = "installation_excellent_rate")
    private String installationExcellentRate;

    /**
     * The count and the drawing flag are text. drawingProvided is not a boolean, so "1", "yes" and
     * "true" are all different stored values.
     */
    @TableField(value = "handover_data_count")
    private String handoverDataCount;

    @TableField(value = "drawing_provided")
    private String drawingProvided;

    @TableField(value = "party_b_obligations")
    private String partyBObligations;

    /**
     * The warranty date and years here are independent of warrantyStart, warrantyEnd and
     * defectWarrantyYears. A caller comparing them must read each one.
     */
    @TableField(value = "document_handover_date")
    private String documentHandoverDate;

    @TableField(value = "quality_warranty_date")
    private String qualityWarrantyDate;

    @TableField(value = "quality_warranty_years")
    private String qualityWarrantyYears;

    /**
     * The compensation rate is a lone text value with no link to the penalty columns.
     */
    @TableField(value = "compensation_rate")
    private String compensationRate;

    /**
     * The manager's name and id are both Strings. The id is not checked against any user record
     * here.
     */
    @TableField(value = "project_manager")
    private String projectManager;

    @TableField(value = "project_manager_id")
    private String projectManagerId;

    /**
     * Title, certificate number, phone, email and site days are stored as entered. No email or
     * phone format is checked.
     */
    @TableField(value = "pm_title")
    private String pmTitle;

    @TableField(value = "pm_cert_no")
    private String pmCertNo;

    @TableField(value = "pm_phone")
    private String pmPhone;

    @TableField(value = "pm_email")
    private String pmEmail;

    @TableField(value = "pm_site_days")
    private String pmSiteDays;

    /**
     * The remaining deduction and penalty amounts are independent texts. No total of them is held
     * here.
     */
    @TableField(value = "daily_deduction_amount")
    private String dailyDeductionAmount;

    @TableField(value = "daily_cleanup_penalty")
    private String dailyCleanupPenalty;

    @TableField(value = "payment_penalty_amount")
    private String paymentPenaltyAmount;

    @TableField(value = "site_entry_penalty")
    private String siteEntryPenalty;
    /**
     * Unboxing the result into a long when it is null throws NullPointerException, so callers must
     * check for null first.
     */
    public Long getParentId() {
        return parentId;
    }

    /**
     * Accepts null and stores it unchanged.
     */
    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * String getters return the stored reference and setters store the argument as given. Because
     * String is immutable, sharing the reference cannot change the entity behind its back.
     */
    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectLocation() {
        return projectLocation;
    }

    public void setProjectLocation(String projectLocation) {
        this.projectLocation = projectLocation;
    }

    public String getProjectScale() {
        return projectScale;
    }

    public void setProjectScale(String projectScale) {
        this.projectScale = projectScale;
    }

    public String getProjectEstimate() {
        return projectEstimate;
    }

    public void setProjectEstimate(String projectEstimate) {
        this.projectEstimate = projectEstimate;
    }

    /**
     * Returns whatever text was last set or loaded. Two entities with equal text here are not
     * treated as related by anything in this class.
     */
    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getSignLocation() {
        return signLocation;
    }

    public void setSignLocation(String signLocation) {
        this.signLocation = signLocation;
    }

    public String getSignProvince() {
        return signProvince;
    }

    public void setSignProvince(String signProvince) {
        this.signProvince = signProvince;
    }

    public String getSignCity() {
        return signCity;
    }

    public void setSignCity(String signCity) {
        this.signCity = signCity;
    }

    /**
     * Returns the raw date text. Parsing it, for example with java.time, fails with
     * DateTimeParseException when the stored text does not match the pattern used.
     */
    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getChiefPartyBName() {
        return chiefPartyBName;
    }

    public void setChiefPartyBName(String chiefPartyBName) {
        this.chiefPartyBName = chiefPartyBName;
    }

    public String getChiefPartyBId() {
        return chiefPartyBId;
    }

    public void setChiefPartyBId(String chiefPartyBId) {
        this.chiefPartyBId = chiefPartyBId;
    }

    public String getChiefPartyBRegistration() {
        return chiefPartyBRegistration;
    }

    public void setChiefPartyBRegistration(String chiefPartyBRegistration) {
        this.chiefPartyBRegistration = chiefPartyBRegistration;
    }

    public String getContractFeeCn() {
        return contractFeeCn;
    }

    public void setContractFeeCn(String contractFeeCn) {
        this.contractFeeCn = contractFeeCn;
    }

    /**
     * Returns text, so arithmetic needs parsing first. new BigDecimal("0.1") keeps the value
     * exactly, while Double.parseDouble("0.1") yields the nearest binary double.
     */
    public String getContractFee() {
        return contractFee;
    }

    public void setContractFee(String contractFee) {
        this.contractFee = contractFee;
    }

    public String getSupervisionStart() {
        return supervisionStart;
    }

    public void setSupervisionStart(String supervisionStart) {
        this.supervisionStart = supervisionStart;
    }

    public String getSupervisionEnd() {
        return supervisionEnd;
    }

    public void setSupervisionEnd(String supervisionEnd) {
        this.supervisionEnd = supervisionEnd;
    }

    public String getWarrantyStart() {
        return warrantyStart;
    }

    public void setWarrantyStart(String warrantyStart) {
        this.warrantyStart = warrantyStart;
    }

    public String getWarrantyEnd() {
        return warrantyEnd;
    }

    public void setWarrantyEnd(String warrantyEnd) {
        this.warrantyEnd = warrantyEnd;
    }

    public String getSpecificSupervisionDate() {
        return specificSupervisionDate;
    }

    public void setSpecificSupervisionDate(String specificSupervisionDate) {
        this.specificSupervisionDate = specificSupervisionDate;
    }

    public String getSupervisionPeriodMonths() {
        return supervisionPeriodMonths;
    }

    public void setSupervisionPeriodMonths(String supervisionPeriodMonths) {
        this.supervisionPeriodMonths = supervisionPeriodMonths;
    }

    public String getConstructionSupervisionMonths() {
        return constructionSupervisionMonths;
    }

    public void setConstructionSupervisionMonths(String constructionSupervisionMonths) {
        this.constructionSupervisionMonths = constructionSupervisionMonths;
    }

    public String getConclusionDate() {
        return conclusionDate;
    }

    public void setConclusionDate(String conclusionDate) {
        this.conclusionDate = conclusionDate;
    }

    public String getConclusionLocation() {
        return conclusionLocation;
    }

    public void setConclusionLocation(String conclusionLocation) {
        this.conclusionLocation = conclusionLocation;
    }

    public String getEstimatedAmount() {
        return estimatedAmount;
    }

    public void setEstimatedAmount(String estimatedAmount) {
        this.estimatedAmount = estimatedAmount;
    }

    public String getReportRequirements() {
        return reportRequirements;
    }

    public void setReportRequirements(String reportRequirements) {
        this.reportRequirements = reportRequirements;
    }

    /**
     * The payment getters return each slot independently. A null slot means it was never set or
     * was loaded as null.
     */
    public String getFirstPaymentAmount() {
        return firstPaymentAmount;
    }

    public void setFirstPaymentAmount(String firstPaymentAmount) {
        this.firstPaymentAmount = firstPaymentAmount;
    }

    public String getSecondPaymentAmount() {
        return secondPaymentAmount;
    }

    public void setSecondPaymentAmount(String secondPaymentAmount) {
        this.secondPaymentAmount = secondPaymentAmount;
    }

    public String getThirdPaymentAmount() {
        return thirdPaymentAmount;
    }

    public void setThirdPaymentAmount(String thirdPaymentAmount) {
        this.thirdPaymentAmount = thirdPaymentAmount;
    }

    public String getFourthPaymentAmount() {
        return fourthPaymentAmount;
    }

    public void setFourthPaymentAmount(String fourthPaymentAmount) {
        this.fourthPaymentAmount = fourthPaymentAmount;
    }

    public String getFifthPaymentAmount() {
        return fifthPaymentAmount;
    }

    public void setFifthPaymentAmount(String fifthPaymentAmount) {
        this.fifthPaymentAmount = fifthPaymentAmount;
    }

    public String getSixthPaymentAmount() {
        return sixthPaymentAmount;
    }

    public void setSixthPaymentAmount(String sixthPaymentAmount) {
        this.sixthPaymentAmount = sixthPaymentAmount;
    }

    public String getFinalPaymentAmount() {
        return finalPaymentAmount;
    }

    public void setFinalPaymentAmount(String finalPaymentAmount) {
        this.finalPaymentAmount = finalPaymentAmount;
    }

    /**
     * A caller multiplying this by getContractExtensionDailyRate must parse both. "10" and "50"
     * give 500 only after that conversion.
     */
    public String getContractExtensionDays() {
        return contractExtensionDays;
    }

    public void setContractExtensionDays(String contractExtensionDays) {
        this.contractExtensionDays = contractExtensionDays;
    }

    public String getContractExtensionDailyRate() {
        return contractExtensionDailyRate;
    }

    public void setContractExtensionDailyRate(String contractExtensionDailyRate) {
        this.contractExtensionDailyRate = contractExtensionDailyRate;
    }

    public String getContractExtensionPartialDays() {
        return contractExtensionPartialDays;
    }

    public void setContractExtensionPartialDays(String contractExtensionPartialDays) {
        this.contractExtensionPartialDays = contractExtensionPartialDays;
    }

    public String getFollowupDays() {
        return followupDays;
    }

    public void setFollowupDays(String followupDays) {
        this.followupDays = followupDays;
    }

    public String getFollowupDailyRate() {
        return followupDailyRate;
    }

    public void setFollowupDailyRate(String followupDailyRate) {
        this.followupDailyRate = followupDailyRate;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getPartyA() {
        return partyA;
    }

    public void setPartyA(String partyA) {
        this.partyA = partyA;
    }

    public String getPartyACompany() {
        return partyACompany;
    }

    public void setPartyACompany(String partyACompany) {
        this.partyACompany = partyACompany;
    }

    public String getPartyACreditCode() {
        return partyACreditCode;
    }

    public void setPartyACreditCode(String partyACreditCode) {
        this.partyACreditCode = partyACreditCode;
    }

    public String getPartyAAddress() {
        return partyAAddress;
    }

    public void setPartyAAddress(String partyAAddress) {
        this.partyAAddress = partyAAddress;
    }

    public String getPartyAPhone() {
        return partyAPhone;
    }

    public void setPartyAPhone(String partyAPhone) {
        this.partyAPhone = partyAPhone;
    }

    public String getPartyAFax() {
        return partyAFax;
    }

    public void setPartyAFax(String partyAFax) {
        this.partyAFax = partyAFax;
    }

    public String getPartyAContact() {
        return partyAContact;
    }

    public void setPartyAContact(String partyAContact) {
        this.partyAContact = partyAContact;
    }

    public String getPartyAMobile() {
        return partyAMobile;
    }

    public void setPartyAMobile(String partyAMobile) {
        this.partyAMobile = partyAMobile;
    }

    public String getPartyASiteClerk() {
        return partyASiteClerk;
    }

    public void setPartyASiteClerk(String partyASiteClerk) {
        this.partyASiteClerk = partyASiteClerk;
    }

    public String getPartyAEmail() {
        return partyAEmail;
    }

    public void setPartyAEmail(String partyAEmail) {
        this.partyAEmail = partyAEmail;
    }

    public String getPartyABank() {
        return partyABank;
    }

    public void setPartyABank(String partyABank) {
        this.partyABank = partyABank;
    }

    /**
     * Returns the account as text, preserving leading zeros. Converting it to a number would lose
     * them.
     */
    public String getPartyAAccount() {
        return partyAAccount;
    }

    public void setPartyAAccount(String partyAAccount) {
        this.partyAAccount = partyAAccount;
    }

    public String getPartyATaxId() {
        return partyATaxId;
    }

    public void setPartyATaxId(String partyATaxId) {
        this.partyATaxId = partyATaxId;
    }

    public String getPartyALegalRep() {
        return partyALegalRep;
    }

    public void setPartyALegalRep(String partyALegalRep) {
        this.partyALegalRep = partyALegalRep;
    }

    public String getPartyAProjectRep() {
        return partyAProjectRep;
    }

    public void setPartyAProjectRep(String partyAProjectRep) {
        this.partyAProjectRep = partyAProjectRep;
    }

    public String getPartyAPostcode() {
        return partyAPostcode;
    }

    public void setPartyAPostcode(String partyAPostcode) {
        this.partyAPostcode = partyAPostcode;
    }

    public String getPartyASignDate() {
        return partyASignDate;
    }

    public void setPartyASignDate(String partyASignDate) {
        this.partyASignDate = partyASignDate;
    }

    public String getPartyAObligations() {
        return partyAObligations;
    }

    public void setPartyAObligations(String partyAObligations) {
        this.partyAObligations = partyAObligations;
    }

    public String getPartyB() {
        return partyB;
    }

    public void setPartyB(String partyB) {
        this.partyB = partyB;
    }

    public String getPartyBRegisteredCapital() {
        return partyBRegisteredCapital;
    }

    public void setPartyBRegisteredCapital(String partyBRegisteredCapital) {
        this.partyBRegisteredCapital = partyBRegisteredCapital;
    }

    public String getPartyBBusinessScope() {
        return partyBBusinessScope;
    }

    public void setPartyBBusinessScope(String partyBBusinessScope) {
        this.partyBBusinessScope = partyBBusinessScope;
    }

    public String getPartyBQualification() {
        return partyBQualification;
    }

    public void setPartyBQualification(String partyBQualification) {
        this.partyBQualification = partyBQualification;
    }

    public String getPartyBCompany() {
        return partyBCompany;
    }

    public void setPartyBCompany(String partyBCompany) {
        this.partyBCompany = partyBCompany;
    }

    public String getPartyBCreditCode() {
        return partyBCreditCode;
    }

    public void setPartyBCreditCode(String partyBCreditCode) {
        this.partyBCreditCode = partyBCreditCode;
    }

    public String getPartyBAddress() {
        return partyBAddress;
    }

    public void setPartyBAddress(String partyBAddress) {
        this.partyBAddress = partyBAddress;
    }

    public String getPartyBPhone() {
        return partyBPhone;
    }

    public void setPartyBPhone(String partyBPhone) {
        this.partyBPhone = partyBPhone;
    }

    public String getPartyBFax() {
        return partyBFax;
    }

    public void setPartyBFax(String partyBFax) {
        this.partyBFax = partyBFax;
    }

    public String getPartyBContact() {
        return partyBContact;
    }

    public void setPartyBContact(String partyBContact) {
        this.partyBContact = partyBContact;
    }

    public String getPartyBMobile() {
        return partyBMobile;
    }

    public void setPartyBMobile(String partyBMobile) {
        this.partyBMobile = partyBMobile;
    }

    public String getPartyBSiteClerk() {
        return partyBSiteClerk;
    }

    public void setPartyBSiteClerk(String partyBSiteClerk) {
        this.partyBSiteClerk = partyBSiteClerk;
    }

    public String getPartyBEmail() {
        return partyBEmail;
    }

    public void setPartyBEmail(String partyBEmail) {
        this.partyBEmail = partyBEmail;
    }

    public String getPartyBBank() {
        return partyBBank;
    }

    public void setPartyBBank(String partyBBank) {
        this.partyBBank = partyBBank;
    }

    public String getPartyBAccount() {
        return partyBAccount;
    }

    public void setPartyBAccount(String partyBAccount) {
        this.partyBAccount = partyBAccount;
    }

    public String getPartyBTaxId() {
        return partyBTaxId;
    }

    public void setPartyBTaxId(String partyBTaxId) {
        this.partyBTaxId = partyBTaxId;
    }

    public String getPartyBLegalRep() {
        return partyBLegalRep;
    }

    public void setPartyBLegalRep(String partyBLegalRep) {
        this.partyBLegalRep = partyBLegalRep;
    }

    public String getPartyBSignDate() {
        return partyBSignDate;
    }

    public void setPartyBSignDate(String partyBSignDate) {
        this.partyBSignDate = partyBSignDate;
    }

    public String getPartyBPostcode() {
        return partyBPostcode;
    }

    public void setPartyBPostcode(String partyBPostcode) {
        this.partyBPostcode = partyBPostcode;
    }

    public String getSubprojectName() {
        return subprojectName;
    }

    public void setSubprojectName(String subprojectName) {
        this.subprojectName = subprojectName;
    }

    public String getPartyAName() {
        return partyAName;
    }

    public void setPartyAName(String partyAName) {
        this.partyAName = partyAName;
    }

    public String getMainContract() {
        return mainContract;
    }

    public void setMainContract(String mainContract) {
        this.mainContract = mainContract;
    }

    public String getWorkLocation() {
        return workLocation;
    }

    public void setWorkLocation(String workLocation) {
        this.workLocation = workLocation;
    }

    public String getProjectScope() {
        return projectScope;
    }

    public void setProjectScope(String projectScope) {
        this.projectScope = projectScope;
    }

    public String getWorkScope() {
        return workScope;
    }

    public void setWorkScope(String workScope) {
        this.workScope = workScope;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public String getWorkStartDate() {
        return workStartDate;
    }

    public void setWorkStartDate(String workStartDate) {
        this.workStartDate = workStartDate;
    }

    public String getWorkEndDate() {
        return workEndDate;
    }

    public void setWorkEndDate(String workEndDate) {
        this.workEndDate = workEndDate;
    }

    /**
     * Returns the stored count even when the work dates have since changed, since nothing here
     * recomputes it.
     */
    public String getTotalWorkDays() {
        return totalWorkDays;
    }

    public void setTotalWorkDays(String totalWorkDays) {
        this.totalWorkDays = totalWorkDays;
    }

    public String getDelayPenaltyRate() {
        return delayPenaltyRate;
    }

    public void setDelayPenaltyRate(String delayPenaltyRate) {
        this.delayPenaltyRate = delayPenaltyRate;
    }

    public String getDelayPenaltyAmount() {
        return delayPenaltyAmount;
    }

    public void setDelayPenaltyAmount(String delayPenaltyAmount) {
        this.delayPenaltyAmount = delayPenaltyAmount;
    }

    public String getContractPriceCn() {
        return contractPriceCn;
    }

    public void setContractPriceCn(String contractPriceCn) {
        this.contractPriceCn = contractPriceCn;
    }

    public String getContractPrice() {
        return contractPrice;
    }

    public void setContractPrice(String contractPrice) {
        this.contractPrice = contractPrice;
    }

    public String getSafetyFeeRate() {
        return safetyFeeRate;
    }

    public void setSafetyFeeRate(String safetyFeeRate) {
        this.safetyFeeRate = safetyFeeRate;
    }

    public String getSafetyFeeCn() {
        return safetyFeeCn;
    }

    public void setSafetyFeeCn(String safetyFeeCn) {
        this.safetyFeeCn = safetyFeeCn;
    }

    /**
     * Returns only what was stored by setSafetyFee. It is not recomputed from the rate and the
     * contract price.
     */
    public String getSafetyFee() {
        return safetyFee;
    }

    public void setSafetyFee(String safetyFee) {
        this.safetyFee = safetyFee;
    }

    public String getSafetyFeeRatio() {
        return safetyFeeRatio;
    }

    public void setSafetyFeeRatio(String safetyFeeRatio) {
        this.safetyFeeRatio = safetyFeeRatio;
    }

    public String getSettlementMethod() {
        return settlementMethod;
    }

    public void setSettlementMethod(String settlementMethod) {
        this.settlementMethod = settlementMethod;
    }

    public String getFixedTotalAmount() {
        return fixedTotalAmount;
    }

    public void setFixedTotalAmount(String fixedTotalAmount) {
        this.fixedTotalAmount = fixedTotalAmount;
    }

    public String getPriceAdjustmentRate() {
        return priceAdjustmentRate;
    }

    public void setPriceAdjustmentRate(String priceAdjustmentRate) {
        this.priceAdjustmentRate = priceAdjustmentRate;
    }

    public String getPriceAdjustmentAmount() {
        return priceAdjustmentAmount;
    }

    public void setPriceAdjustmentAmount(String priceAdjustmentAmount) {
        this.priceAdjustmentAmount = priceAdjustmentAmount;
    }

    public String getExcessContractRate() {
        return excessContractRate;
    }

    public void setExcessContractRate(String excessContractRate) {
        this.excessContractRate = excessContractRate;
    }

    public String getExcessContractAmount() {
        return excessContractAmount;
    }

    public void setExcessContractAmount(String excessContractAmount) {
        this.excessContractAmount = excessContractAmount;
    }

    public String getQuotaStandard() {
        return quotaStandard;
    }

    public void setQuotaStandard(String quotaStandard) {
        this.quotaStandard = quotaStandard;
    }

    public String getCalculationRuleMethod() {
        return calculationRuleMethod;
    }

    public void setCalculationRuleMethod(String calculationRuleMethod) {
        this.calculationRuleMethod = calculationRuleMethod;
    }

    public String getMaterialPrice() {
        return materialPrice;
    }

    public void setMaterialPrice(String materialPrice) {
        this.materialPrice = materialPrice;
    }

    public String getLaborMachinePrice() {
        return laborMachinePrice;
    }

    public void setLaborMachinePrice(String laborMachinePrice) {
        this.laborMachinePrice = laborMachinePrice;
    }

    public String getLaborPrice() {
        return laborPrice;
    }

    public void setLaborPrice(String laborPrice) {
        this.laborPrice = laborPrice;
    }

    public String getMachinePrice() {
        return machinePrice;
    }

    public void setMachinePrice(String machinePrice) {
        this.machinePrice = machinePrice;
    }

    public String getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(String feeRate) {
        this.feeRate = feeRate;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public String getUnitPriceAmount() {
        return unitPriceAmount;
    }

    public void setUnitPriceAmount(String unitPriceAmount) {
        this.unitPriceAmount = unitPriceAmount;
    }

    public String getConstructionQuota() {
        return constructionQuota;
    }

    public void setConstructionQuota(String constructionQuota) {
        this.constructionQuota = constructionQuota;
    }

    public String getConstructionMaterialPrice() {
        return constructionMaterialPrice;
    }

    public void setConstructionMaterialPrice(String constructionMaterialPrice) {
        this.constructionMaterialPrice = constructionMaterialPrice;
    }

    public String getConstructionLaborMachinePrice() {
        return constructionLaborMachinePrice;
    }

    public void setConstructionLaborMachinePrice(String constructionLaborMachinePrice) {
        this.constructionLaborMachinePrice = constructionLaborMachinePrice;
    }

    public String getConstructionFeeRate() {
        return constructionFeeRate;
    }

    public void setConstructionFeeRate(String constructionFeeRate) {
        this.constructionFeeRate = constructionFeeRate;
    }

    public String getConstructionDiscountRate() {
        return constructionDiscountRate;
    }

    public void setConstructionDiscountRate(String constructionDiscountRate) {
        this.constructionDiscountRate = constructionDiscountRate;
    }

    public String getDesignChangeSettlementRate() {
        return designChangeSettlementRate;
    }

    public void setDesignChangeSettlementRate(String designChangeSettlementRate) {
        this.designChangeSettlementRate = designChangeSettlementRate;
    }

    public String getBudgetDiscountRate() {
        return budgetDiscountRate;
    }

    public void setBudgetDiscountRate(String budgetDiscountRate) {
        this.budgetDiscountRate = budgetDiscountRate;
    }

    public String getBudgetDiscountAmount() {
        return budgetDiscountAmount;
    }

    public void setBudgetDiscountAmount(String budgetDiscountAmount) {
        this.budgetDiscountAmount = budgetDiscountAmount;
    }

    public String getOmissionQuota() {
        return omissionQuota;
    }

    public void setOmissionQuota(String omissionQuota) {
        this.omissionQuota = omissionQuota;
    }

    public String getOmissionMaterialPrice() {
        return omissionMaterialPrice;
    }

    public void setOmissionMaterialPrice(String omissionMaterialPrice) {
        this.omissionMaterialPrice = omissionMaterialPrice;
    }

    public String getOmissionLaborMachinePrice() {
        return omissionLaborMachinePrice;
    }

    public void setOmissionLaborMachinePrice(String omissionLaborMachinePrice) {
        this.omissionLaborMachinePrice = omissionLaborMachinePrice;
    }

    public String getOmissionFeeRate() {
        return omissionFeeRate;
    }

    public void setOmissionFeeRate(String omissionFeeRate) {
        this.omissionFeeRate = omissionFeeRate;
    }

    public String getOmissionDiscountRate() {
        return omissionDiscountRate;
    }

    public void setOmissionDiscountRate(String omissionDiscountRate) {
        this.omissionDiscountRate = omissionDiscountRate;
    }

    public String getStartStopPaymentRate() {
        return startStopPaymentRate;
    }

    public void setStartStopPaymentRate(String startStopPaymentRate) {
        this.startStopPaymentRate = startStopPaymentRate;
    }

    public String getBeforeCommencementDate() {
        return beforeCommencementDate;
    }

    public void setBeforeCommencementDate(String beforeCommencementDate) {
        this.beforeCommencementDate = beforeCommencementDate;
    }

    public String getDailyPenaltyFee() {
        return dailyPenaltyFee;
    }

    public void setDailyPenaltyFee(String dailyPenaltyFee) {
        this.dailyPenaltyFee = dailyPenaltyFee;
    }

    public String getLaborDispatchMethod() {
        return laborDispatchMethod;
    }

    public void setLaborDispatchMethod(String laborDispatchMethod) {
        this.laborDispatchMethod = laborDispatchMethod;
    }

    public String getSporadicMachineSettlement() {
        return sporadicMachineSettlement;
    }

    public void setSporadicMachineSettlement(String sporadicMachineSettlement) {
        this.sporadicMachineSettlement = sporadicMachineSettlement;
    }

    public String getSporadicMaterialPurchase() {
        return sporadicMaterialPurchase;
    }

    public void setSporadicMaterialPurchase(String sporadicMaterialPurchase) {
        this.sporadicMaterialPurchase = sporadicMaterialPurchase;
    }

    public String getSpecifiedDate() {
        return specifiedDate;
    }

    public void setSpecifiedDate(String specifiedDate) {
        this.specifiedDate = specifiedDate;
    }

    /**
     * Returns the rate text as written. Callers must agree on whether it holds a percent or a
     * fraction before using it.
     */
    public String getInvoiceTaxRate() {
        return invoiceTaxRate;
    }

    public void setInvoiceTaxRate(String invoiceTaxRate) {
        this.invoiceTaxRate = invoiceTaxRate;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getWaterElectricityMethod() {
        return waterElectricityMethod;
    }

    public void setWaterElectricityMethod(String waterElectricityMethod) {
        this.waterElectricityMethod = waterElectricityMethod;
    }

    public String getWaterPrice() {
        return waterPrice;
    }

    public void setWaterPrice(String waterPrice) {
        this.waterPrice = waterPrice;
    }

    public String getElectricityPrice() {
        return electricityPrice;
    }

    public void setElectricityPrice(String electricityPrice) {
        this.electricityPrice = electricityPrice;
    }

    public String getWaterElectricitySettlementRate() {
        return waterElectricitySettlementRate;
    }

    public void setWaterElectricitySettlementRate(String waterElectricitySettlementRate) {
        this.waterElectricitySettlementRate = waterElectricitySettlementRate;
    }

    public String getQuantityMeasureMethod() {
        return quantityMeasureMethod;
    }

    public void setQuantityMeasureMethod(String quantityMeasureMethod) {
        this.quantityMeasureMethod = quantityMeasureMethod;
    }

    public String getQuantityMeasureRule() {
        return quantityMeasureRule;
    }

    public void setQuantityMeasureRule(String quantityMeasureRule) {
        this.quantityMeasureRule = quantityMeasureRule;
    }

    public String getPerformanceBondMethod() {
        return performanceBondMethod;
    }

    public void setPerformanceBondMethod(String performanceBondMethod) {
        this.performanceBondMethod = performanceBondMethod;
    }

    public String getPerformanceGuaranteeRatio() {
        return performanceGuaranteeRatio;
    }

    public void setPerformanceGuaranteeRatio(String performanceGuaranteeRatio) {
        this.performanceGuaranteeRatio = performanceGuaranteeRatio;
    }

    /**
     * These attachment-number accessors read persisted columns, unlike getAttachIds at the end.
     */
    public String getFirstAttachmentNo() {
        return firstAttachmentNo;
    }

    public void setFirstAttachmentNo(String firstAttachmentNo) {
        this.firstAttachmentNo = firstAttachmentNo;
    }

    public String getSecondAttachmentNo() {
        return secondAttachmentNo;
    }

    public void setSecondAttachmentNo(String secondAttachmentNo) {
        this.secondAttachmentNo = secondAttachmentNo;
    }

    public String getThirdAttachmentNo() {
        return thirdAttachmentNo;
    }

    public void setThirdAttachmentNo(String thirdAttachmentNo) {
        this.thirdAttachmentNo = thirdAttachmentNo;
    }

    public String getFourthAttachmentNo() {
        return fourthAttachmentNo;
    }

    public void setFourthAttachmentNo(String fourthAttachmentNo) {
        this.fourthAttachmentNo = fourthAttachmentNo;
    }

    public String getQualityAttachment() {
        return qualityAttachment;
    }

    public void setQualityAttachment(String qualityAttachment) {
        this.qualityAttachment = qualityAttachment;
    }

    public String getMaterialAttachment() {
        return materialAttachment;
    }

    public void setMaterialAttachment(String materialAttachment) {
        this.materialAttachment = materialAttachment;
    }

    public String getWarrantyAttachment() {
        return warrantyAttachment;
    }

    public void setWarrantyAttachment(String warrantyAttachment) {
        this.warrantyAttachment = warrantyAttachment;
    }

    public String getEstimatedCompletionDate() {
        return estimatedCompletionDate;
    }

    public void setEstimatedCompletionDate(String estimatedCompletionDate) {
        this.estimatedCompletionDate = estimatedCompletionDate;
    }

    public String getPerformanceBondRatio() {
        return performanceBondRatio;
    }

    public void setPerformanceBondRatio(String performanceBondRatio) {
        this.performanceBondRatio = performanceBondRatio;
    }

    public String getPerformanceBondAmount() {
        return performanceBondAmount;
    }

    public void setPerformanceBondAmount(String performanceBondAmount) {
        this.performanceBondAmount = performanceBondAmount;
    }

    public String getBondExtensionDate() {
        return bondExtensionDate;
    }

    public void setBondExtensionDate(String bondExtensionDate) {
        this.bondExtensionDate = bondExtensionDate;
    }

    public String getWorkloadConfirmationDay() {
        return workloadConfirmationDay;
    }

    public void setWorkloadConfirmationDay(String workloadConfirmationDay) {
        this.workloadConfirmationDay = workloadConfirmationDay;
    }

    public String getPaymentDaysAfterConfirmation() {
        return paymentDaysAfterConfirmation;
    }

    public void setPaymentDaysAfterConfirmation(String paymentDaysAfterConfirmation) {
        this.paymentDaysAfterConfirmation = paymentDaysAfterConfirmation;
    }

    public String getAcceptanceDays() {
        return acceptanceDays;
    }

    public void setAcceptanceDays(String acceptanceDays) {
        this.acceptanceDays = acceptanceDays;
    }

    public String getDefectWarrantyYears() {
        return defectWarrantyYears;
    }

    public void setDefectWarrantyYears(String defectWarrantyYears) {
        this.defectWarrantyYears = defectWarrantyYears;
    }

    public String getDailyDelayPenalty() {
        return dailyDelayPenalty;
    }

    public void setDailyDelayPenalty(String dailyDelayPenalty) {
        this.dailyDelayPenalty = dailyDelayPenalty;
    }

    public String getQualityNoncompliancePenalty() {
        return qualityNoncompliancePenalty;
    }

    public void setQualityNoncompliancePenalty(String qualityNoncompliancePenalty) {
        this.qualityNoncompliancePenalty = qualityNoncompliancePenalty;
    }

    public String getDailyOverstayPenalty() {
        return dailyOverstayPenalty;
    }

    public void setDailyOverstayPenalty(String dailyOverstayPenalty) {
        this.dailyOverstayPenalty = dailyOverstayPenalty;
    }

    public String getAdvancePaymentMethod() {
        return advancePaymentMethod;
    }

    public void setAdvancePaymentMethod(String advancePaymentMethod) {
        this.advancePaymentMethod = advancePaymentMethod;
    }

    public String getContractEffectDays() {
        return contractEffectDays;
    }

    public void setContractEffectDays(String contractEffectDays) {
        this.contractEffectDays = contractEffectDays;
    }

    public String getAdvancePaymentAmount() {
        return advancePaymentAmount;
    }

    public void setAdvancePaymentAmount(String advancePaymentAmount) {
        this.advancePaymentAmount = advancePaymentAmount;
    }

    public String getProgressPaymentRate() {
        return progressPaymentRate;
    }

    public void setProgressPaymentRate(String progressPaymentRate) {
        this.progressPaymentRate = progressPaymentRate;
    }

    public String getAdvanceDeductionMethod() {
        return advanceDeductionMethod;
    }

    public void setAdvanceDeductionMethod(String advanceDeductionMethod) {
        this.advanceDeductionMethod = advanceDeductionMethod;
    }

    public String getApprovalResultDay() {
        return approvalResultDay;
    }

    public void setApprovalResultDay(String approvalResultDay) {
        this.approvalResultDay = approvalResultDay;
    }

    public String getApprovalWorkloadRate() {
        return approvalWorkloadRate;
    }

    public void setApprovalWorkloadRate(String approvalWorkloadRate) {
        this.approvalWorkloadRate = approvalWorkloadRate;
    }

    public String getUnplannedWorkloadRate() {
        return unplannedWorkloadRate;
    }

    public void setUnplannedWorkloadRate(String unplannedWorkloadRate) {
        this.unplannedWorkloadRate = unplannedWorkloadRate;
    }

    public String getQualityBondRate() {
        return qualityBondRate;
    }

    public void setQualityBondRate(String qualityBondRate) {
        this.qualityBondRate = qualityBondRate;
    }

    public String getWageBondRate() {
        return wageBondRate;
    }

    public void setWageBondRate(String wageBondRate) {
        this.wageBondRate = wageBondRate;
    }

    public String getMaterialSupplyMethod() {
        return materialSupplyMethod;
    }

    public void setMaterialSupplyMethod(String materialSupplyMethod) {
        this.materialSupplyMethod = materialSupplyMethod;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getTotalCostMarkup() {
        return totalCostMarkup;
    }

    public void setTotalCostMarkup(String totalCostMarkup) {
        this.totalCostMarkup = totalCostMarkup;
    }

    public String getFinalSettlementDeduction() {
        return finalSettlementDeduction;
    }

    public void setFinalSettlementDeduction(String finalSettlementDeduction) {
        this.finalSettlementDeduction = finalSettlementDeduction;
    }

    public String getProfitSharingRate() {
        return profitSharingRate;
    }

    public void setProfitSharingRate(String profitSharingRate) {
        this.profitSharingRate = profitSharingRate;
    }

    public String getQualityRequirement() {
        return qualityRequirement;
    }

    public void setQualityRequirement(String qualityRequirement) {
        this.qualityRequirement = qualityRequirement;
    }

    public String getConstructionPassRate() {
        return constructionPassRate;
    }

    public void setConstructionPassRate(String constructionPassRate) {
        this.constructionPassRate = constructionPassRate;
    }

    public String getConstructionExcellentRate() {
        return constructionExcellentRate;
    }

    public void setConstructionExcellentRate(String constructionExcellentRate) {
        this.constructionExcellentRate = constructionExcellentRate;
    }

    public String getInstallationPassRate() {
        return installationPassRate;
    }

    public void setInstallationPassRate(String installationPassRate) {
        this.installationPassRate = installationPassRate;
    }

    public String getInstallationExcellentRate() {
        return installationExcellentRate;
    }

    public void setInstallationExcellentRate(String installationExcellentRate) {
        this.installationExcellentRate = installationExcellentRate;
    }

    public String getHandoverDataCount() {
        return handoverDataCount;
    }

    public void setHandoverDataCount(String handoverDataCount) {
        this.handoverDataCount = handoverDataCount;
    }

    /**
     * Returns the flag text as stored. Boolean.parseBoolean returns true only for "true", ignoring
     * case, so "1" or "yes" become false.
     */
    public String getDrawingProvided() {
        return drawingProvided;
    }

    public void setDrawingProvided(String drawingProvided) {
        this.drawingProvided = drawingProvided;
    }

    public String getPartyBObligations() {
        return partyBObligations;
    }

    public void setPartyBObligations(String partyBObligations) {
        this.partyBObligations = partyBObligations;
    }

    public String getDocumentHandoverDate() {
        return documentHandoverDate;
    }

    public void setDocumentHandoverDate(String documentHandoverDate) {
        this.documentHandoverDate = documentHandoverDate;
    }

    public String getQualityWarrantyDate() {
        return qualityWarrantyDate;
    }

    public void setQualityWarrantyDate(String qualityWarrantyDate) {
        this.qualityWarrantyDate = qualityWarrantyDate;
    }

    public String getQualityWarrantyYears() {
        return qualityWarrantyYears;
    }

    public void setQualityWarrantyYears(String qualityWarrantyYears) {
        this.qualityWarrantyYears = qualityWarrantyYears;
    }

    public String getCompensationRate() {
        return compensationRate;
    }

    public void setCompensationRate(String compensationRate) {
        this.compensationRate = compensationRate;
    }

    public String getProjectManager() {
        return projectManager;
    }

    public void setProjectManager(String projectManager) {
        this.projectManager = projectManager;
    }

    /**
     * Returns the id as text. Long.parseLong on it throws NumberFormatException for a non-numeric
     * value.
     */
    public String getProjectManagerId() {
        return projectManagerId;
    }

    public void setProjectManagerId(String projectManagerId) {
        this.projectManagerId = projectManagerId;
    }

    public String getPmTitle() {
        return pmTitle;
    }

    public void setPmTitle(String pmTitle) {
        this.pmTitle = pmTitle;
    }

    public String getPmCertNo() {
        return pmCertNo;
    }

    public void setPmCertNo(String pmCertNo) {
        this.pmCertNo = pmCertNo;
    }

    public String getPmPhone() {
        return pmPhone;
    }

    public void setPmPhone(String pmPhone) {
        this.pmPhone = pmPhone;
    }

    public String getPmEmail() {
        return pmEmail;
    }

    public void setPmEmail(String pmEmail) {
        this.pmEmail = pmEmail;
    }

    public String getPmSiteDays() {
        return pmSiteDays;
    }

    public void setPmSiteDays(String pmSiteDays) {
        this.pmSiteDays = pmSiteDays;
    }

    public String getDailyDeductionAmount() {
        return dailyDeductionAmount;
    }

    public void setDailyDeductionAmount(String dailyDeductionAmount) {
        this.dailyDeductionAmount = dailyDeductionAmount;
    }

    public String getDailyCleanupPenalty() {
        return dailyCleanupPenalty;
    }

    public void setDailyCleanupPenalty(String dailyCleanupPenalty) {
        this.dailyCleanupPenalty = dailyCleanupPenalty;
    }

    public String getPaymentPenaltyAmount() {
        return paymentPenaltyAmount;
    }

    public void setPaymentPenaltyAmount(String paymentPenaltyAmount) {
        this.paymentPenaltyAmount = paymentPenaltyAmount;
    }

    /**
     * The last of the column accessors. Each pair above only moves the value in and out, with no
     * side effects on other fields.
     */
    public String getSiteEntryPenalty() {
        return siteEntryPenalty;
    }

    public void setSiteEntryPenalty(String siteEntryPenalty) {
        this.siteEntryPenalty = siteEntryPenalty;
    }

    /**
     * Returns the stored list itself. Changes made through it, such as add or remove, alter this
     * entity's list. Rows read through the mapper leave it null because the field has no column.
     */
    public List<Long> getAttachIds() {
        return attachIds;
    }

    /**
     * Stores the caller's list reference. Later changes to that list are seen here, and null is
     * accepted as given.
     */
    public void setAttachIds(List<Long> attachIds) {
        this.attachIds = attachIds;
    }
}
