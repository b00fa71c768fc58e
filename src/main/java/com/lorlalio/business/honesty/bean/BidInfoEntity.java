/*
 * Maps one row of ejc_honesty_bid_info through MyBatis-Plus, with each field bound to its column
 * by @TableField. The fields fall into a header (code, enrollment link, control price, key dates
 * and manager names), then three parallel groups for the technical, budget and business (qual)
 * documents. Each group holds a person in charge as both id and name, a run of milestone dates and
 * a task allocation text. Organization and bill state come last. Every date is a java.util.Date
 * that Jackson renders as yyyy-MM-dd in GMT+8. The accessors only get and set; nothing checks
 * ranges, the order of dates, or that ids and names agree.
 */
package com.lorlalio.business.honesty.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Inherits its id from BaseEntity and declares only the bid-specific columns itself.
 */
@TableName("ejc_honesty_bid_info")
public class BidInfoEntity extends BaseEntity {

    /**
     * Serialization version constant, not a column; MyBatis-Plus does not map static fields.
     */
    private static final long serialVersionUID = 1L;
    //投标综合信息维护编码
    @TableField("code")
    private String code;

    //报名单
    @TableField("enroll_id")
    private Long enrollId;
    //报名单审批名称
    @TableField("enroll_name")
    private String enrollName;

    //标控价
    @TableField("tender_control_price")
    private BigDecimal tenderControlPrice;

    //制标日期
    @TableField("bid_doc_making_date")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date bidDocMakingDate;

    //开标日期
    @TableField("opening_date")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date openingDate;

    //项目经理
    @TableField("project_manager")
    private String projectManager;

    //预算经理
    @TableField("budget_manager")
    private String budgetManager;

    //技术总监
    @TableField("technical_director")
    private String technicalDirector;

    /**
     * Upload date stored in qa_upload_date, kept apart from techQaUploadDate. Like the other dates
     * it is written as yyyy-MM-dd in GMT+8, so an instant at 18:00 UTC shows as the following
     * calendar day, and the time of day is dropped in JSON.
     */
    @TableField("qa_upload_date")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date qaUploadDate;
    /**
     * Free-text remark with no length check here; any limit comes from the column.
     */
    @TableField("remark")
    private String remark;

    //技术文件-负责人id
    @TableField("tech_person_in_charge_id")
    private Long techPersonInChargeId;

    //技术总监id
    @TableField("technical_id")
    private Long technicalId;

    //预算经理id
    @TableField("budget_manager_id")
    private Long budgetManagerId;

    //项目经理id
    @TableField("project_manager_id")
    private Long projectManagerId;

    //技术文件负责人姓名
    @TableField("tech_person_in_charge")
    private String techPersonInCharge;


    //技术草稿完成日期
    @TableField("tech_draft_complete_date")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date techDraftCompleteDate;

    //技术初审日期
    @TableField("tech_initial_review_date")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date techInitialReviewDate;

    //技术初审修订日期
    @TableField("tech_initial_review_modify_date")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date techInitialReviewModifyDate;

    //技术终审日期
    @TableField("tech_final_review_date")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date techFinalReviewDate;

    //技术终审修订日期
    @TableField("tech_final_revision_date")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date techFinalRevisionDate;

    //技术文件发销售日期
    @TableField("tech_send_sales_date")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date techSendSalesDate;

    //招标文件上传QA
    @TableField("tech_qa_upload_date")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date techQaUploadDate;

    //技术文件任务分配
    @TableField("tech_task_allocation")
    private String techTaskAllocation;


    //预算文件-负责人id
    @TableField("budget_person_in_charge_id")
    private Long budgetPersonInChargeId;

    //预算文件-负责人
    @TableField("budget_person_in_charge")
    private String budgetPersonInCharge;

    //预算清单草稿日期
    @TableField("budget_list_draft_date")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date budgetListDraftDate;

    //预算自查日期
    @TableField("budget_self_check_date")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date budgetSelfCheckDate;

    //预算报价确定日期
    @TableField("budget_bid_price_fix_date")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date budgetBidPriceFixDate;


    //预算文件发销售日期
    @TableField("budget_send_sales_date")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date budgetSendSalesDate;

    /**
     * Task allocation text for the budget documents, plain text like its technical and business
     * counterparts.
     */
    @TableField("budget_task_allocation")
    private String budgetTaskAllocation;


    //商务文件
    @TableField("qual_person_in_charge_id")
    private Long qualPersonInChargeId;

    /**
     * Name of the business document's person in charge, set independently of qualPersonInChargeId
     * above.
     */
    @TableField("qual_person_in_charge")
    private String qualPersonInCharge;


    //商务文件-资质草稿完成日期
    @TableField("qual_draft_complete_date")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date qualDraftCompleteDate;

    //商务文件-初审日期
    @TableField("qual_initial_review_date")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date qualInitialReviewDate;

    //商务文件-终审日期
    @TableField("qual_final_review_date")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date qualFinalReviewDate;

    //商务文件-终审修订日期
    @TableField("qual_final_revision_date")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date qualFinalRevisionDate;

    //商务文件-终审签字日期
    @TableField("qual_final_sign_date")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date qualFinalSignDate;

    //商务文件-打印上传资质复印件日期
    @TableField("qual_upload_doc_date")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date qualUploadDocDate;

    //商务文件-任务分配
    @TableField("qual_task_allocation")
    private String qualTaskAllocation;

    //组织id
    @TableField("org_id")
    private Long orgId;

    //组织name
    @TableField("org_name")
    private String orgName;
    /**
     * 自定义当前标的单据状态
     */
    @TableField("bill_state")
    private Integer billState;
    /**
     * The accessors below are plain get and set pairs with no validation, copying or defaulting.
     * Each getter returns whatever was last set or loaded, null included.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Id of the enrollment bill. Nothing here checks that it matches enrollName.
     */
    public Long getEnrollId() {
        return enrollId;
    }

    public void setEnrollId(Long enrollId) {
        this.enrollId = enrollId;
    }

    public String getEnrollName() {
        return enrollName;
    }

    public void setEnrollName(String enrollName) {
        this.enrollName = enrollName;
    }

    /**
     * BigDecimal keeps the control price exact. Compare prices with compareTo, because equals also
     * compares scale, so 100.0 and 100.00 are not equal under equals.
     */
    public BigDecimal getTenderControlPrice() {
        return tenderControlPrice;
    }

    public void setTenderControlPrice(BigDecimal tenderControlPrice) {
        this.tenderControlPrice = tenderControlPrice;
    }

    /**
     * Returns the stored Date object itself, so changing that object also changes this entity's
     * field.
     */
    public Date getBidDocMakingDate() {
        return bidDocMakingDate;
    }

    /**
     * Stores the caller's Date reference. Later changes to that object by the caller show up here.
     */
    public void setBidDocMakingDate(Date bidDocMakingDate) {
        this.bidDocMakingDate = bidDocMakingDate;
    }

    /**
     * Opening date, serialized as a day only; any time of day set here is lost in JSON output.
     */
    public Date getOpeningDate() {
        return openingDate;
    }

    public void setOpeningDate(Date openingDate) {
        this.openingDate = openingDate;
    }

    /**
     * The manager and director names here and their ids further down are separate fields. Changing
     * one leaves the other as it was.
     */
    public String getProjectManager() {
        return projectManager;
    }

    public void setProjectManager(String projectManager) {
        this.projectManager = projectManager;
    }

    public String getBudgetManager() {
        return budgetManager;
    }

    public void setBudgetManager(String budgetManager) {
        this.budgetManager = budgetManager;
    }

    public String getTechnicalDirector() {
        return technicalDirector;
    }

    public void setTechnicalDirector(String technicalDirector) {
        this.technicalDirector = technicalDirector;
    }

    /**
     * Getter for the uncommented qa_upload_date column, not techQaUploadDate.
     */
    public Date getQaUploadDate() {
        return qaUploadDate;
    }

    public void setQaUploadDate(Date qaUploadDate) {
        this.qaUploadDate = qaUploadDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Id of the technical document's person in charge; the matching name is techPersonInCharge.
     */
    public Long getTechPersonInChargeId() {
        return techPersonInChargeId;
    }

    public void setTechPersonInChargeId(Long techPersonInChargeId) {
        this.techPersonInChargeId = techPersonInChargeId;
    }

    /**
     * Id counterpart of technicalDirector, stored in technical_id rather than a name-matching
     * column.
     */
    public Long getTechnicalId() {
        return technicalId;
    }

    public void setTechnicalId(Long technicalId) {
        this.technicalId = technicalId;
    }

    public Long getBudgetManagerId() {
        return budgetManagerId;
    }

    public void setBudgetManagerId(Long budgetManagerId) {
        this.budgetManagerId = budgetManagerId;
    }

    /**
     * Id counterpart of projectManager; keeping the name and id in step is left to callers.
     */
    public Long getProjectManagerId() {
        return projectManagerId;
    }

    public void setProjectManagerId(Long projectManagerId) {
        this.projectManagerId = projectManagerId;
    }

    public String getTechPersonInCharge() {
        return techPersonInCharge;
    }

    public void setTechPersonInCharge(String techPersonInCharge) {
        this.techPersonInCharge = techPersonInCharge;
    }

    /**
     * The technical milestone dates run from draft through initial and final review to sales
     * hand-off and QA upload. None of these accessors enforces that order, and any of them may be
     * null.
     */
    public Date getTechDraftCompleteDate() {
        return techDraftCompleteDate;
    }

    public void setTechDraftCompleteDate(Date techDraftCompleteDate) {
        this.techDraftCompleteDate = techDraftCompleteDate;
    }

    public Date getTechInitialReviewDate() {
        return techInitialReviewDate;
    }

    public void setTechInitialReviewDate(Date techInitialReviewDate) {
        this.techInitialReviewDate = techInitialReviewDate;
    }

    public Date getTechInitialReviewModifyDate() {
        return techInitialReviewModifyDate;
    }

    public void setTechInitialReviewModifyDate(Date techInitialReviewModifyDate) {
        this.techInitialReviewModifyDate = techInitialReviewModifyDate;
    }

    public Date getTechFinalReviewDate() {
        return techFinalReviewDate;
    }

    public void setTechFinalReviewDate(Date techFinalReviewDate) {
        this.techFinalReviewDate = techFinalReviewDate;
    }

    public Date getTechFinalRevisionDate() {
        return techFinalRevisionDate;
    }

    public void setTechFinalRevisionDate(Date techFinalRevisionDate) {
        this.techFinalRevisionDate = techFinalRevisionDate;
    }

    public Date getTechSendSalesDate() {
        return techSendSalesDate;
    }

    public void setTechSendSalesDate(Date techSendSalesDate) {
        this.techSendSalesDate = techSendSalesDate;
    }

    public Date getTechQaUploadDate() {
        return techQaUploadDate;
    }

    public void setTechQaUploadDate(Date techQaUploadDate) {
        this.techQaUploadDate = techQaUploadDate;
    }

    /**
     * Task allocation for the technical documents, stored as plain text with no parsing.
     */
    public String getTechTaskAllocation() {
        return techTaskAllocation;
    }

    public void setTechTaskAllocation(String techTaskAllocation) {
        this.techTaskAllocation = techTaskAllocation;
    }

    /**
     * Id of the budget document's person in charge; the matching name is budgetPersonInCharge.
     */
    public Long getBudgetPersonInChargeId() {
        return budgetPersonInChargeId;
    }

    public void setBudgetPersonInChargeId(Long budgetPersonInChargeId) {
        this.budgetPersonInChargeId = budgetPersonInChargeId;
    }

    public String getBudgetPersonInCharge() {
        return budgetPersonInCharge;
    }

    public void setBudgetPersonInCharge(String budgetPersonInCharge) {
        this.budgetPersonInCharge = budgetPersonInCharge;
    }

    /**
     * Budget milestones go from list draft through self-check and price fixing to sales hand-off.
     * As with the technical dates, ordering is not checked.
     */
    public Date getBudgetListDraftDate() {
        return budgetListDraftDate;
    }

    public void setBudgetListDraftDate(Date budgetListDraftDate) {
        this.budgetListDraftDate = budgetListDraftDate;
    }

    public Date getBudgetSelfCheckDate() {
        return budgetSelfCheckDate;
    }

    public void setBudgetSelfCheckDate(Date budgetSelfCheckDate) {
        this.budgetSelfCheckDate = budgetSelfCheckDate;
    }

    public Date getBudgetBidPriceFixDate() {
        return budgetBidPriceFixDate;
    }

    public void setBudgetBidPriceFixDate(Date budgetBidPriceFixDate) {
        this.budgetBidPriceFixDate = budgetBidPriceFixDate;
    }

    public Date getBudgetSendSalesDate() {
        return budgetSendSalesDate;
    }

    public void setBudgetSendSalesDate(Date budgetSendSalesDate) {
        this.budgetSendSalesDate = budgetSendSalesDate;
    }

    public String getBudgetTaskAllocation() {
        return budgetTaskAllocation;
    }

    public void setBudgetTaskAllocation(String budgetTaskAllocation) {
        this.budgetTaskAllocation = budgetTaskAllocation;
    }

    /**
     * Id of the business document's person in charge, in qual_person_in_charge_id.
     */
    public Long getQualPersonInChargeId() {
        return qualPersonInChargeId;
    }

    public void setQualPersonInChargeId(Long qualPersonInChargeId) {
        this.qualPersonInChargeId = qualPersonInChargeId;
    }

    public String getQualPersonInCharge() {
        return qualPersonInCharge;
    }

    public void setQualPersonInCharge(String qualPersonInCharge) {
        this.qualPersonInCharge = qualPersonInCharge;
    }

    /**
     * Business document milestones from draft to signing and uploading of copies. Each is an
     * independent nullable Date.
     */
    public Date getQualDraftCompleteDate() {
        return qualDraftCompleteDate;
    }

    public void setQualDraftCompleteDate(Date qualDraftCompleteDate) {
        this.qualDraftCompleteDate = qualDraftCompleteDate;
    }

    public Date getQualInitialReviewDate() {
        return qualInitialReviewDate;
    }

    public void setQualInitialReviewDate(Date qualInitialReviewDate) {
        this.qualInitialReviewDate = qualInitialReviewDate;
    }

    public Date getQualFinalReviewDate() {
        return qualFinalReviewDate;
    }

    public void setQualFinalReviewDate(Date qualFinalReviewDate) {
        this.qualFinalReviewDate = qualFinalReviewDate;
    }

    public Date getQualFinalRevisionDate() {
        return qualFinalRevisionDate;
    }

    public void setQualFinalRevisionDate(Date qualFinalRevisionDate) {
        this.qualFinalRevisionDate = qualFinalRevisionDate;
    }

    public Date getQualFinalSignDate() {
        return qualFinalSignDate;
    }

    public void setQualFinalSignDate(Date qualFinalSignDate) {
        this.qualFinalSignDate = qualFinalSignDate;
    }

    public Date getQualUploadDocDate() {
        return qualUploadDocDate;
    }

    public void setQualUploadDocDate(Date qualUploadDocDate) {
        this.qualUploadDocDate = qualUploadDocDate;
    }

    public String getQualTaskAllocation() {
        return qualTaskAllocation;
    }

    public void setQualTaskAllocation(String qualTaskAllocation) {
        this.qualTaskAllocation = qualTaskAllocation;
    }

    /**
     * The organization id and name are separate columns, with nothing tying one to the other.
     */
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * The bill state is a nullable Integer, so null-check it or compare with equals before
     * unboxing to int, or a NullPointerException follows.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }
}
