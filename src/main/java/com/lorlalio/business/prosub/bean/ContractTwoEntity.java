/*
 * Maps one row of the ejc_prosub_contract_two table to a Java object through MyBatis-Plus
 * annotations, with any common columns coming from BaseEntity. Apart from parentId, which is a
 * Long, every stored field is a String. Rates, counts, days, years and long term texts all travel
 * as raw text, and no method here parses, trims or checks them. attachIds is the one field the
 * mapper skips; it rides in the same object so that one request body can carry both the row and a
 * list of ids. The getters and setters are plain field access with no side effects, so their call
 * order does not matter and the last setter call wins.
 */
package com.lorlalio.business.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.List;

/**
 * MyBatis-Plus builds its SQL from this string rather than from the class name, so renaming the
 * class leaves the table unchanged, while changing the string points every query of this entity at
 * another table.
 */
@TableName("ejc_prosub_contract_two")
public class ContractTwoEntity extends BaseEntity {
    /**
     * This matters only if BaseEntity makes the class Serializable. A fixed value keeps forms
     * serialized earlier readable after fields are added, whereas a changed value makes them fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This is the only stored column that is not text. Being a boxed Long, it may be null, and
     * nothing here checks that it points to an existing row.
     */
    @TableField(value = "parent_id")
    private Long parentId;

    /**
     * 附件id: the attachments a caller sends with the bill; no column.
     */
    @TableField(exist = false)
    private List<Long> attachIds;

    /**
     * contractPenaltyRate and penaltyRate further down are separate columns. Setting one never
     * fills the other, so a reader has to choose the getter that matches the value the form wrote.
     */
    @TableField(value = "contract_penalty_rate")
    private String contractPenaltyRate;

    /**
     * This count and the three below are Strings, so "4", "four" and "" are all stored exactly as
     * given. Any sum across them must parse each value and must handle null, blank and non-numeric
     * text, because Integer.parseInt("four") throws NumberFormatException.
     */
    @TableField(value = "original_count")
    private String originalCount;

    @TableField(value = "copy_count")
    private String copyCount;

    @TableField(value = "party_a_count")
    private String partyACount;

    @TableField(value = "party_b_count")
    private String partyBCount;

    /**
     * A day count is kept as text, so comparing two rows with String.compareTo orders "10" before
     * "7". Sort or compare only after converting to a number.
     */
    @TableField(value = "provide_days")
    private String provideDays;

    @TableField(value = "drawing_count")
    private String drawingCount;

    /**
     * The type fixes no unit or scale: "5" and "0.05" are both accepted, and both are written
     * unchanged. Whatever reads this rate must agree with whatever writes it on the form of the
     * value.
     */
    @TableField(value = "deposit_rate")
    private String depositRate;

    @TableField(value = "next_month_plan_submit_day")
    private String nextMonthPlanSubmitDay;

    /**
     * The water terms come as four columns: a method, who supplies, and each side's fee share. No
     * rule here links them, so a row can hold fee shares with no method, or shares that do not add
     * up, for example "60" and "60".
     */
    @TableField(value = "water_supply_method")
    private String waterSupplyMethod;

    @TableField(value = "water_supply_by_contractor")
    private String waterSupplyByContractor;

    @TableField(value = "water_fee_by_contractor")
    private String waterFeeByContractor;

    @TableField(value = "water_fee_by_subcontractor")
    private String waterFeeBySubcontractor;

    /**
     * This group has the same four-part layout as the water group. Each Java field has its own
     * explicit column name, so renaming a field leaves the SQL unchanged, while editing the column
     * string changes which column is read and written.
     */
    @TableField(value = "electricity_supply_method")
    private String electricitySupplyMethod;

    @TableField(value = "electricity_supply_by_contractor")
    private String electricitySupplyByContractor;

    @TableField(value = "electricity_fee_by_contractor")
    private String electricityFeeByContractor;

    @TableField(value = "electricity_fee_by_subcontractor")
    private String electricityFeeBySubcontractor;

    /**
     * These three facility columns are independent text: the settlement method is stored whatever
     * the providing method says, and nothing clears it when that method changes.
     */
    @TableField(value = "construction_facility_method")
    private String constructionFacilityMethod;

    @TableField(value = "facility_provided_by_contractor")
    private String facilityProvidedByContractor;

    @TableField(value = "facility_settlement_method")
    private String facilitySettlementMethod;

    /**
     * This column is separate from insuranceTerms further down; the entity copies nothing between
     * the short value and the long text.
     */
    @TableField(value = "insurance_by_contractor")
    private String insuranceByContractor;

    @TableField(value = "main_materials_provided")
    private String mainMaterialsProvided;

    /**
     * This column holds free text like the rest, so a standard written as a sentence and one
     * written as a number are stored alike.
     */
    @TableField(value = "material_compensation_standard")
    private String materialCompensationStandard;

    /**
     * This column is distinct from contractPenaltyRate and procurementPenaltyRate; no code here
     * derives one rate from another.
     */
    @TableField(value = "penalty_rate")
    private String penaltyRate;

    /**
     * The type, unit price and remark are stored as a set, yet none is required. A row may carry a
     * price with no type, and a price such as "120.50" stays text until a caller parses it.
     */
    @TableField(value = "labor_type")
    private String laborType;

    @TableField(value = "labor_unit_price")
    private String laborUnitPrice;

    @TableField(value = "labor_remark")
    private String laborRemark;

    /**
     * Each of these three penalty amounts is set on its own; none of them is computed from
     * penaltyRate or from dailyPenalty.
     */
    @TableField(value = "pm_change_penalty")
    private String pmChangePenalty;

    @TableField(value = "pm_replacement_refusal_penalty")
    private String pmReplacementRefusalPenalty;

    @TableField(value = "staff_replacement_refusal_penalty")
    private String staffReplacementRefusalPenalty;

    /**
     * This column and the staffing and safety columns that follow are free text. Anything the form
     * sends is kept, including an empty string, which is stored as empty and not as null.
     */
    @TableField(value = "special_quality_standards")
    private String specialQualityStandards;

    @TableField(value = "project_awards")
    private String projectAwards;

    @TableField(value = "technical_staff")
    private String technicalStaff;

    @TableField(value = "quality_inspectors")
    private String qualityInspectors;

    @TableField(value = "safety_targets")
    private String safetyTargets;

    @TableField(value = "security_construction")
    private String securityConstruction;

    /**
     * The delay penalties and delayCompletionRatio are separate columns. A penalty of "500" and a
     * ratio of "10" are kept side by side, and any cap of one by the other has to be worked out by
     * a caller after parsing both.
     */
    @TableField(value = "delay_start_penalty")
    private String delayStartPenalty;

    @TableField(value = "delay_completion_penalty")
    private String delayCompletionPenalty;

    @TableField(value = "delay_completion_ratio")
    private String delayCompletionRatio;

    @TableField(value = "site_absence_penalty")
    private String siteAbsencePenalty;

    /**
     * The supplied-materials method sits beside two free-text lists of what party A provides; the
     * lists are stored even when the method would suggest there are none.
     */
    @TableField(value = "supplied_materials_method")
    private String suppliedMaterialsMethod;

    @TableField(value = "party_a_supplied_materials")
    private String partyASuppliedMaterials;

    @TableField(value = "party_a_provided_equipment")
    private String partyAProvidedEquipment;

    /**
     * This rate is kept apart from materialCostMarkup, and neither is applied to any amount within
     * this class.
     */
    @TableField(value = "procurement_penalty_rate")
    private String procurementPenaltyRate;

    @TableField(value = "material_cost_markup")
    private String materialCostMarkup;

    /**
     * The change_* pricing columns form one of three parallel sets, together with quota and
     * estimate and their second_* copies below. Each set stores its own year beside its value, and
     * nothing here keeps a year in step with the value it belongs to.
     */
    @TableField(value = "change_quota_year")
    private String changeQuotaYear;

    @TableField(value = "change_quota")
    private String changeQuota;

    @TableField(value = "change_estimate")
    private String changeEstimate;

    @TableField(value = "change_estimate_year")
    private String changeEstimateYear;

    /**
     * The fee, VAT and discount rates for changes are separate from vatRate further down, so a
     * change priced at one VAT rate and the base contract at another can both be kept.
     */
    @TableField(value = "change_fee_rate")
    private String changeFeeRate;

    @TableField(value = "change_vat_rate")
    private String changeVatRate;

    @TableField(value = "change_discount_rate")
    private String changeDiscountRate;

    /**
     * This column is free text like the pricing columns around it, and nothing here ties it to the
     * change estimate fields.
     */
    @TableField(value = "provisional_estimate_settlement")
    private String provisionalEstimateSettlement;

    /**
     * The labour, machine and material prices for changes are text. Summing them needs three
     * parses, each of which may fail on blank or non-numeric input.
     */
    @TableField(value = "change_labor_price")
    private String changeLaborPrice;

    @TableField(value = "change_machine_price")
    private String changeMachinePrice;

    @TableField(value = "change_material_price")
    private String changeMaterialPrice;

    /**
     * This is the base pricing set. Its field and column names carry no prefix, unlike the change_
     * and second_ sets, so a search by prefix will not find it.
     */
    @TableField(value = "quota")
    private String quota;

    @TableField(value = "quota_year")
    private String quotaYear;

    @TableField(value = "estimate")
    private String estimate;

    @TableField(value = "estimate_year")
    private String estimateYear;

    /**
     * The second_* columns copy the layout of quota and estimate. Filling them does not touch the
     * base set, and clearing the base set leaves them as they were.
     */
    @TableField(value = "second_quota")
    private String secondQuota;

    @TableField(value = "second_quota_year")
    private String secondQuotaYear;

    @TableField(value = "second_estimate")
    private String secondEstimate;

    @TableField(value = "second_estimate_year")
    private String secondEstimateYear;

    /**
     * This is the contract-wide VAT rate, stored apart from changeVatRate. Reading one when the
     * other was written returns null or a different value.
     */
    @TableField(value = "vat_rate")
    private String vatRate;

    /**
     * The exit day is stored as text like the other day values, so "15" is a string and not a
     * count that can be added to a date.
     */
    @TableField(value = "completion_exit_day")
    private String completionExitDay;

    @TableField(value = "contract_scope")
    private String contractScope;

    /**
     * The report day and the last- and this-month report values are three separate columns.
     * Nothing here rolls this month's value into last month's, so any monthly roll-over must write
     * both fields.
     */
    @TableField(value = "report_day")
    private String reportDay;

    @TableField(value = "report_last_month")
    private String reportLastMonth;

    @TableField(value = "report_this_month")
    private String reportThisMonth;

    /**
     * The advance, progress, retention and wage bond ratios are stored independently. Nothing
     * checks that each lies between 0 and 100, or that they fit together, so "30" and "80" would
     * both be saved as given.
     */
    @TableField(value = "advance_payment_ratio")
    private String advancePaymentRatio;

    @TableField(value = "progress_payment_ratio")
    private String progressPaymentRatio;

    @TableField(value = "retention_ratio")
    private String retentionRatio;

    @TableField(value = "wage_bond_ratio")
    private String wageBondRatio;

    /**
     * This day value is text as well and is not checked against the ratio above; a payment day can
     * be stored with no advance ratio.
     */
    @TableField(value = "advance_payment_day")
    private String advancePaymentDay;

    /**
     * The deduction window is two free-text points. The entity does not check that the start comes
     * before the end, because both are opaque strings.
     */
    @TableField(value = "deduction_start_point")
    private String deductionStartPoint;

    @TableField(value = "deduction_end_point")
    private String deductionEndPoint;

    /**
     * The method is stored beside both equalDeductionTimes and progressiveDeductionRatio, and both
     * of those are kept whatever the method says. Code that computes deductions must choose which
     * of the two to use from the method itself.
     */
    @TableField(value = "deduction_method")
    private String deductionMethod;

    @TableField(value = "equal_deduction_times")
    private String equalDeductionTimes;

    @TableField(value = "progressive_deduction_ratio")
    private String progressiveDeductionRatio;

    /**
     * This ratio is not derived from the advance or progress ratios above; it is whatever the
     * caller sets.
     */
    @TableField(value = "accumulated_payment_ratio")
    private String accumulatedPaymentRatio;

    @TableField(value = "incentive_fund")
    private String incentiveFund;

    /**
     * This period is free text, so "24 months" and "2" are both valid and carry no shared unit.
     */
    @TableField(value = "defect_liability_period")
    private String defectLiabilityPeriod;

    /**
     * These liability, force majeure, insurance and claim columns hold long text. Their stored
     * length is limited only by the column definitions, which are not part of this class.
     */
    @TableField(value = "party_a_liability_terms")
    private String partyALiabilityTerms;

    @TableField(value = "party_b_liability_terms")
    private String partyBLiabilityTerms;

    @TableField(value = "force_majeure_terms")
    private String forceMajeureTerms;

    @TableField(value = "insurance_terms")
    private String insuranceTerms;

    @TableField(value = "claim_terms")
    private String claimTerms;

    /**
     * The employer name is stored on its own line, next to four receiver name columns with fixed
     * letters A to D.
     */
    @TableField(value = "employer_name")
    private String employerName;

    /**
     * The four receiver names are fixed columns and not a list. A fifth receiver would need a new
     * column, a field with its mapping, and a getter and setter pair.
     */
    @TableField(value = "receiver_name_a")
    private String receiverNameA;

    @TableField(value = "receiver_name_b")
    private String receiverNameB;

    @TableField(value = "receiver_name_c")
    private String receiverNameC;

    @TableField(value = "receiver_name_d")
    private String receiverNameD;

    /**
     * This column and the price adjustment terms below are independent free text with no ordering
     * between them.
     */
    @TableField(value = "other_price_terms")
    private String otherPriceTerms;

    @TableField(value = "price_adjustment_terms")
    private String priceAdjustmentTerms;

    /**
     * quantityCalculationRules, quantityRule and calculationRule further down are three separate
     * columns. Writing one leaves the other two untouched, so the form and any reader must agree
     * on which one carries the rule.
     */
    @TableField(value = "quantity_calculation_rules")
    private String quantityCalculationRules;

    @TableField(value = "quantity_rule")
    private String quantityRule;

    @TableField(value = "quality_requirements")
    private String qualityRequirements;

    /**
     * This is a single text amount. It is not multiplied by any day count in this class, so any
     * per-day total is calculated elsewhere.
     */
    @TableField(value = "daily_penalty")
    private String dailyPenalty;

    @TableField(value = "risk_terms")
    private String riskTerms;

    /**
     * This is a stored text column, unlike attachIds, which is never stored. Setting one does not
     * update the other.
     */
    @TableField(value = "swarranty_attachment")
    private String swarrantyAttachment;

    /**
     * This unit price is separate from laborUnitPrice and from the change_* prices; nothing here
     * picks one over the others.
     */
    @TableField(value = "unit_price")
    private String unitPrice;

    @TableField(value = "calculation_rule")
    private String calculationRule;

    /**
     * The value comes back boxed, so assigning it to a long at the call site throws
     * NullPointerException when no parent id was set.
     */
    public Long getParentId() {
        return parentId;
    }

    /**
     * Any Long is accepted, including null and negative values; nothing checks whether the
     * referenced row exists.
     */
    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * Each String getter in this class returns the stored text untouched, null included. Callers
     * that need a number must handle null and blank values before parsing.
     */
    public String getContractPenaltyRate() {
        return contractPenaltyRate;
    }

    /**
     * Setters store the argument exactly as given, with no trimming. " 5 " keeps its spaces, and
     * Double.parseDouble would accept it only because that method tolerates leading and trailing
     * spaces, whereas Integer.parseInt would throw.
     */
    public void setContractPenaltyRate(String contractPenaltyRate) {
        this.contractPenaltyRate = contractPenaltyRate;
    }

    public String getOriginalCount() {
        return originalCount;
    }

    public void setOriginalCount(String originalCount) {
        this.originalCount = originalCount;
    }

    public String getCopyCount() {
        return copyCount;
    }

    public void setCopyCount(String copyCount) {
        this.copyCount = copyCount;
    }

    public String getPartyACount() {
        return partyACount;
    }

    public void setPartyACount(String partyACount) {
        this.partyACount = partyACount;
    }

    public String getPartyBCount() {
        return partyBCount;
    }

    public void setPartyBCount(String partyBCount) {
        this.partyBCount = partyBCount;
    }

    public String getProvideDays() {
        return provideDays;
    }

    public void setProvideDays(String provideDays) {
        this.provideDays = provideDays;
    }

    public String getDrawingCount() {
        return drawingCount;
    }

    public void setDrawingCount(String drawingCount) {
        this.drawingCount = drawingCount;
    }

    public String getDepositRate() {
        return depositRate;
    }

    public void setDepositRate(String depositRate) {
        this.depositRate = depositRate;
    }

    /**
     * The plan submit day round-trips as text, so "05" and "5" come back as different strings even
     * though they name the same day.
     */
    public String getNextMonthPlanSubmitDay() {
        return nextMonthPlanSubmitDay;
    }

    public void setNextMonthPlanSubmitDay(String nextMonthPlanSubmitDay) {
        this.nextMonthPlanSubmitDay = nextMonthPlanSubmitDay;
    }

    public String getWaterSupplyMethod() {
        return waterSupplyMethod;
    }

    public void setWaterSupplyMethod(String waterSupplyMethod) {
        this.waterSupplyMethod = waterSupplyMethod;
    }

    public String getWaterSupplyByContractor() {
        return waterSupplyByContractor;
    }

    public void setWaterSupplyByContractor(String waterSupplyByContractor) {
        this.waterSupplyByContractor = waterSupplyByContractor;
    }

    public String getWaterFeeByContractor() {
        return waterFeeByContractor;
    }

    public void setWaterFeeByContractor(String waterFeeByContractor) {
        this.waterFeeByContractor = waterFeeByContractor;
    }

    public String getWaterFeeBySubcontractor() {
        return waterFeeBySubcontractor;
    }

    public void setWaterFeeBySubcontractor(String waterFeeBySubcontractor) {
        this.waterFeeBySubcontractor = waterFeeBySubcontractor;
    }

    public String getElectricitySupplyMethod() {
        return electricitySupplyMethod;
    }

    public void setElectricitySupplyMethod(String electricitySupplyMethod) {
        this.electricitySupplyMethod = electricitySupplyMethod;
    }

    public String getElectricitySupplyByContractor() {
        return electricitySupplyByContractor;
    }

    public void setElectricitySupplyByContractor(String electricitySupplyByContractor) {
        this.electricitySupplyByContractor = electricitySupplyByContractor;
    }

    public String getElectricityFeeByContractor() {
        return electricityFeeByContractor;
    }

    public void setElectricityFeeByContractor(String electricityFeeByContractor) {
        this.electricityFeeByContractor = electricityFeeByContractor;
    }

    public String getElectricityFeeBySubcontractor() {
        return electricityFeeBySubcontractor;
    }

    public void setElectricityFeeBySubcontractor(String electricityFeeBySubcontractor) {
        this.electricityFeeBySubcontractor = electricityFeeBySubcontractor;
    }

    public String getConstructionFacilityMethod() {
        return constructionFacilityMethod;
    }

    public void setConstructionFacilityMethod(String constructionFacilityMethod) {
        this.constructionFacilityMethod = constructionFacilityMethod;
    }

    public String getFacilityProvidedByContractor() {
        return facilityProvidedByContractor;
    }

    public void setFacilityProvidedByContractor(String facilityProvidedByContractor) {
        this.facilityProvidedByContractor = facilityProvidedByContractor;
    }

    public String getFacilitySettlementMethod() {
        return facilitySettlementMethod;
    }

    public void setFacilitySettlementMethod(String facilitySettlementMethod) {
        this.facilitySettlementMethod = facilitySettlementMethod;
    }

    /**
     * This value is read back exactly as stored; it is not merged with insuranceTerms, even when
     * one of the two is empty.
     */
    public String getInsuranceByContractor() {
        return insuranceByContractor;
    }

    public void setInsuranceByContractor(String insuranceByContractor) {
        this.insuranceByContractor = insuranceByContractor;
    }

    public String getMainMaterialsProvided() {
        return mainMaterialsProvided;
    }

    public void setMainMaterialsProvided(String mainMaterialsProvided) {
        this.mainMaterialsProvided = mainMaterialsProvided;
    }

    public String getMaterialCompensationStandard() {
        return materialCompensationStandard;
    }

    public void setMaterialCompensationStandard(String materialCompensationStandard) {
        this.materialCompensationStandard = materialCompensationStandard;
    }

    public String getPenaltyRate() {
        return penaltyRate;
    }

    public void setPenaltyRate(String penaltyRate) {
        this.penaltyRate = penaltyRate;
    }

    public String getLaborType() {
        return laborType;
    }

    public void setLaborType(String laborType) {
        this.laborType = laborType;
    }

    public String getLaborUnitPrice() {
        return laborUnitPrice;
    }

    public void setLaborUnitPrice(String laborUnitPrice) {
        this.laborUnitPrice = laborUnitPrice;
    }

    public String getLaborRemark() {
        return laborRemark;
    }

    public void setLaborRemark(String laborRemark) {
        this.laborRemark = laborRemark;
    }

    public String getPmChangePenalty() {
        return pmChangePenalty;
    }

    public void setPmChangePenalty(String pmChangePenalty) {
        this.pmChangePenalty = pmChangePenalty;
    }

    public String getPmReplacementRefusalPenalty() {
        return pmReplacementRefusalPenalty;
    }

    public void setPmReplacementRefusalPenalty(String pmReplacementRefusalPenalty) {
        this.pmReplacementRefusalPenalty = pmReplacementRefusalPenalty;
    }

    public String getStaffReplacementRefusalPenalty() {
        return staffReplacementRefusalPenalty;
    }

    public void setStaffReplacementRefusalPenalty(String staffReplacementRefusalPenalty) {
        this.staffReplacementRefusalPenalty = staffReplacementRefusalPenalty;
    }

    public String getSpecialQualityStandards() {
        return specialQualityStandards;
    }

    public void setSpecialQualityStandards(String specialQualityStandards) {
        this.specialQualityStandards = specialQualityStandards;
    }

    public String getProjectAwards() {
        return projectAwards;
    }

    public void setProjectAwards(String projectAwards) {
        this.projectAwards = projectAwards;
    }

    public String getTechnicalStaff() {
        return technicalStaff;
    }

    public void setTechnicalStaff(String technicalStaff) {
        this.technicalStaff = technicalStaff;
    }

    public String getQualityInspectors() {
        return qualityInspectors;
    }

    public void setQualityInspectors(String qualityInspectors) {
        this.qualityInspectors = qualityInspectors;
    }

    public String getSafetyTargets() {
        return safetyTargets;
    }

    public void setSafetyTargets(String safetyTargets) {
        this.safetyTargets = safetyTargets;
    }

    public String getSecurityConstruction() {
        return securityConstruction;
    }

    public void setSecurityConstruction(String securityConstruction) {
        this.securityConstruction = securityConstruction;
    }

    public String getDelayStartPenalty() {
        return delayStartPenalty;
    }

    public void setDelayStartPenalty(String delayStartPenalty) {
        this.delayStartPenalty = delayStartPenalty;
    }

    public String getDelayCompletionPenalty() {
        return delayCompletionPenalty;
    }

    public void setDelayCompletionPenalty(String delayCompletionPenalty) {
        this.delayCompletionPenalty = delayCompletionPenalty;
    }

    /**
     * This returns the ratio as text. A caller that applies it to delayCompletionPenalty must
     * parse both values and decide how a missing value is handled.
     */
    public String getDelayCompletionRatio() {
        return delayCompletionRatio;
    }

    public void setDelayCompletionRatio(String delayCompletionRatio) {
        this.delayCompletionRatio = delayCompletionRatio;
    }

    public String getSiteAbsencePenalty() {
        return siteAbsencePenalty;
    }

    public void setSiteAbsencePenalty(String siteAbsencePenalty) {
        this.siteAbsencePenalty = siteAbsencePenalty;
    }

    public String getSuppliedMaterialsMethod() {
        return suppliedMaterialsMethod;
    }

    public void setSuppliedMaterialsMethod(String suppliedMaterialsMethod) {
        this.suppliedMaterialsMethod = suppliedMaterialsMethod;
    }

    public String getPartyASuppliedMaterials() {
        return partyASuppliedMaterials;
    }

    public void setPartyASuppliedMaterials(String partyASuppliedMaterials) {
        this.partyASuppliedMaterials = partyASuppliedMaterials;
    }

    public String getPartyAProvidedEquipment() {
        return partyAProvidedEquipment;
    }

    public void setPartyAProvidedEquipment(String partyAProvidedEquipment) {
        this.partyAProvidedEquipment = partyAProvidedEquipment;
    }

    public String getProcurementPenaltyRate() {
        return procurementPenaltyRate;
    }

    public void setProcurementPenaltyRate(String procurementPenaltyRate) {
        this.procurementPenaltyRate = procurementPenaltyRate;
    }

    public String getMaterialCostMarkup() {
        return materialCostMarkup;
    }

    public void setMaterialCostMarkup(String materialCostMarkup) {
        this.materialCostMarkup = materialCostMarkup;
    }

    public String getChangeQuotaYear() {
        return changeQuotaYear;
    }

    public void setChangeQuotaYear(String changeQuotaYear) {
        this.changeQuotaYear = changeQuotaYear;
    }

    /**
     * With MyBatis-Plus's default NOT_NULL field strategy, an update by id skips fields that are
     * null. Passing null here therefore does not blank the column in such an update, while an
     * empty string is written.
     */
    public String getChangeQuota() {
        return changeQuota;
    }

    public void setChangeQuota(String changeQuota) {
        this.changeQuota = changeQuota;
    }

    public String getChangeEstimate() {
        return changeEstimate;
    }

    public void setChangeEstimate(String changeEstimate) {
        this.changeEstimate = changeEstimate;
    }

    public String getChangeEstimateYear() {
        return changeEstimateYear;
    }

    public void setChangeEstimateYear(String changeEstimateYear) {
        this.changeEstimateYear = changeEstimateYear;
    }

    public String getChangeFeeRate() {
        return changeFeeRate;
    }

    public void setChangeFeeRate(String changeFeeRate) {
        this.changeFeeRate = changeFeeRate;
    }

    public String getChangeVatRate() {
        return changeVatRate;
    }

    public void setChangeVatRate(String changeVatRate) {
        this.changeVatRate = changeVatRate;
    }

    public String getChangeDiscountRate() {
        return changeDiscountRate;
    }

    public void setChangeDiscountRate(String changeDiscountRate) {
        this.changeDiscountRate = changeDiscountRate;
    }

    public String getProvisionalEstimateSettlement() {
        return provisionalEstimateSettlement;
    }

    public void setProvisionalEstimateSettlement(String provisionalEstimateSettlement) {
        this.provisionalEstimateSettlement = provisionalEstimateSettlement;
    }

    public String getChangeLaborPrice() {
        return changeLaborPrice;
    }

    public void setChangeLaborPrice(String changeLaborPrice) {
        this.changeLaborPrice = changeLaborPrice;
    }

    public String getChangeMachinePrice() {
        return changeMachinePrice;
    }

    public void setChangeMachinePrice(String changeMachinePrice) {
        this.changeMachinePrice = changeMachinePrice;
    }

    public String getChangeMaterialPrice() {
        return changeMaterialPrice;
    }

    public void setChangeMaterialPrice(String changeMaterialPrice) {
        this.changeMaterialPrice = changeMaterialPrice;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getQuotaYear() {
        return quotaYear;
    }

    public void setQuotaYear(String quotaYear) {
        this.quotaYear = quotaYear;
    }

    public String getEstimate() {
        return estimate;
    }

    public void setEstimate(String estimate) {
        this.estimate = estimate;
    }

    public String getEstimateYear() {
        return estimateYear;
    }

    public void setEstimateYear(String estimateYear) {
        this.estimateYear = estimateYear;
    }

    public String getSecondQuota() {
        return secondQuota;
    }

    public void setSecondQuota(String secondQuota) {
        this.secondQuota = secondQuota;
    }

    public String getSecondQuotaYear() {
        return secondQuotaYear;
    }

    public void setSecondQuotaYear(String secondQuotaYear) {
        this.secondQuotaYear = secondQuotaYear;
    }

    public String getSecondEstimate() {
        return secondEstimate;
    }

    public void setSecondEstimate(String secondEstimate) {
        this.secondEstimate = secondEstimate;
    }

    public String getSecondEstimateYear() {
        return secondEstimateYear;
    }

    public void setSecondEstimateYear(String secondEstimateYear) {
        this.secondEstimateYear = secondEstimateYear;
    }

    /**
     * This always returns the base VAT column and never falls back to changeVatRate when the base
     * value is null.
     */
    public String getVatRate() {
        return vatRate;
    }

    public void setVatRate(String vatRate) {
        this.vatRate = vatRate;
    }

    public String getCompletionExitDay() {
        return completionExitDay;
    }

    public void setCompletionExitDay(String completionExitDay) {
        this.completionExitDay = completionExitDay;
    }

    public String getContractScope() {
        return contractScope;
    }

    public void setContractScope(String contractScope) {
        this.contractScope = contractScope;
    }

    public String getReportDay() {
        return reportDay;
    }

    public void setReportDay(String reportDay) {
        this.reportDay = reportDay;
    }

    public String getReportLastMonth() {
        return reportLastMonth;
    }

    public void setReportLastMonth(String reportLastMonth) {
        this.reportLastMonth = reportLastMonth;
    }

    public String getReportThisMonth() {
        return reportThisMonth;
    }

    public void setReportThisMonth(String reportThisMonth) {
        this.reportThisMonth = reportThisMonth;
    }

    public String getAdvancePaymentRatio() {
        return advancePaymentRatio;
    }

    public void setAdvancePaymentRatio(String advancePaymentRatio) {
        this.advancePaymentRatio = advancePaymentRatio;
    }

    public String getProgressPaymentRatio() {
        return progressPaymentRatio;
    }

    public void setProgressPaymentRatio(String progressPaymentRatio) {
        this.progressPaymentRatio = progressPaymentRatio;
    }

    public String getRetentionRatio() {
        return retentionRatio;
    }

    public void setRetentionRatio(String retentionRatio) {
        this.retentionRatio = retentionRatio;
    }

    public String getWageBondRatio() {
        return wageBondRatio;
    }

    public void setWageBondRatio(String wageBondRatio) {
        this.wageBondRatio = wageBondRatio;
    }

    public String getAdvancePaymentDay() {
        return advancePaymentDay;
    }

    public void setAdvancePaymentDay(String advancePaymentDay) {
        this.advancePaymentDay = advancePaymentDay;
    }

    public String getDeductionStartPoint() {
        return deductionStartPoint;
    }

    public void setDeductionStartPoint(String deductionStartPoint) {
        this.deductionStartPoint = deductionStartPoint;
    }

    public String getDeductionEndPoint() {
        return deductionEndPoint;
    }

    public void setDeductionEndPoint(String deductionEndPoint) {
        this.deductionEndPoint = deductionEndPoint;
    }

    /**
     * The method is returned raw. Branching code compares strings, so a case or spacing difference
     * such as "Equal" against "equal" falls into a different branch.
     */
    public String getDeductionMethod() {
        return deductionMethod;
    }

    public void setDeductionMethod(String deductionMethod) {
        this.deductionMethod = deductionMethod;
    }

    public String getEqualDeductionTimes() {
        return equalDeductionTimes;
    }

    public void setEqualDeductionTimes(String equalDeductionTimes) {
        this.equalDeductionTimes = equalDeductionTimes;
    }

    public String getProgressiveDeductionRatio() {
        return progressiveDeductionRatio;
    }

    public void setProgressiveDeductionRatio(String progressiveDeductionRatio) {
        this.progressiveDeductionRatio = progressiveDeductionRatio;
    }

    public String getAccumulatedPaymentRatio() {
        return accumulatedPaymentRatio;
    }

    public void setAccumulatedPaymentRatio(String accumulatedPaymentRatio) {
        this.accumulatedPaymentRatio = accumulatedPaymentRatio;
    }

    public String getIncentiveFund() {
        return incentiveFund;
    }

    public void setIncentiveFund(String incentiveFund) {
        this.incentiveFund = incentiveFund;
    }

    public String getDefectLiabilityPeriod() {
        return defectLiabilityPeriod;
    }

    public void setDefectLiabilityPeriod(String defectLiabilityPeriod) {
        this.defectLiabilityPeriod = defectLiabilityPeriod;
    }

    public String getPartyALiabilityTerms() {
        return partyALiabilityTerms;
    }

    public void setPartyALiabilityTerms(String partyALiabilityTerms) {
        this.partyALiabilityTerms = partyALiabilityTerms;
    }

    public String getPartyBLiabilityTerms() {
        return partyBLiabilityTerms;
    }

    public void setPartyBLiabilityTerms(String partyBLiabilityTerms) {
        this.partyBLiabilityTerms = partyBLiabilityTerms;
    }

    public String getForceMajeureTerms() {
        return forceMajeureTerms;
    }

    public void setForceMajeureTerms(String forceMajeureTerms) {
        this.forceMajeureTerms = forceMajeureTerms;
    }

    public String getInsuranceTerms() {
        return insuranceTerms;
    }

    public void setInsuranceTerms(String insuranceTerms) {
        this.insuranceTerms = insuranceTerms;
    }

    public String getClaimTerms() {
        return claimTerms;
    }

    public void setClaimTerms(String claimTerms) {
        this.claimTerms = claimTerms;
    }

    public String getEmployerName() {
        return employerName;
    }

    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    /**
     * Each receiver getter reads only its own lettered column. A blank A is not filled in from B,
     * C or D.
     */
    public String getReceiverNameA() {
        return receiverNameA;
    }

    public void setReceiverNameA(String receiverNameA) {
        this.receiverNameA = receiverNameA;
    }

    public String getReceiverNameB() {
        return receiverNameB;
    }

    public void setReceiverNameB(String receiverNameB) {
        this.receiverNameB = receiverNameB;
    }

    public String getReceiverNameC() {
        return receiverNameC;
    }

    public void setReceiverNameC(String receiverNameC) {
        this.receiverNameC = receiverNameC;
    }

    public String getReceiverNameD() {
        return receiverNameD;
    }

    public void setReceiverNameD(String receiverNameD) {
        this.receiverNameD = receiverNameD;
    }

    public String getOtherPriceTerms() {
        return otherPriceTerms;
    }

    public void setOtherPriceTerms(String otherPriceTerms) {
        this.otherPriceTerms = otherPriceTerms;
    }

    public String getPriceAdjustmentTerms() {
        return priceAdjustmentTerms;
    }

    public void setPriceAdjustmentTerms(String priceAdjustmentTerms) {
        this.priceAdjustmentTerms = priceAdjustmentTerms;
    }

    public String getQuantityCalculationRules() {
        return quantityCalculationRules;
    }

    public void setQuantityCalculationRules(String quantityCalculationRules) {
        this.quantityCalculationRules = quantityCalculationRules;
    }

    public String getQuantityRule() {
        return quantityRule;
    }

    public void setQuantityRule(String quantityRule) {
        this.quantityRule = quantityRule;
    }

    public String getQualityRequirements() {
        return qualityRequirements;
    }

    public void setQualityRequirements(String qualityRequirements) {
        this.qualityRequirements = qualityRequirements;
    }

    public String getDailyPenalty() {
        return dailyPenalty;
    }

    public void setDailyPenalty(String dailyPenalty) {
        this.dailyPenalty = dailyPenalty;
    }

    public String getRiskTerms() {
        return riskTerms;
    }

    public void setRiskTerms(String riskTerms) {
        this.riskTerms = riskTerms;
    }

    /**
     * This returns the stored text column only; it does not consult attachIds, which the mapper
     * never loads.
     */
    public String getSwarrantyAttachment() {
        return swarrantyAttachment;
    }

    public void setSwarrantyAttachment(String swarrantyAttachment) {
        this.swarrantyAttachment = swarrantyAttachment;
    }

    /**
     * This unit price comes back as text exactly as it was set, so "1,200" stays unparsed, and
     * Double.parseDouble on it throws NumberFormatException.
     */
    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getCalculationRule() {
        return calculationRule;
    }

    /**
     * Storing a value here leaves quantityRule and quantityCalculationRules as they were, because
     * the three rule columns are never copied into one another.
     */
    public void setCalculationRule(String calculationRule) {
        this.calculationRule = calculationRule;
    }

    /**
     * This returns the stored list itself and not a copy, so a caller that adds ids to it changes
     * this entity's list. The list is null until a setter call supplies one.
     */
    public List<Long> getAttachIds() {
        return attachIds;
    }

    /**
     * The caller's list reference is kept, so later changes to that list show through
     * getAttachIds, and passing null clears it. Because the field is marked exist=false, nothing
     * set here ever reaches the table.
     */
    public void setAttachIds(List<Long> attachIds) {
        this.attachIds = attachIds;
    }
}
