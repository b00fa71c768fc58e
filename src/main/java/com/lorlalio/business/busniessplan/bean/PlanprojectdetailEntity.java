/*
 * Maps one row of table ejc_businessplan_planprojectdetail, a plan or project line item, to a
 * MyBatis-Plus entity. Its @TableField annotations tie each field to a snake_case column, and the
 * framework fills and persists it; the class only stores values. It keeps three identifiers side
 * by side: mid as a Long, and tid and tpid as free strings. Money and progress are BigDecimal,
 * schedule points are java.util.Date, and the rest is text. Each getter and setter passes the
 * value through unchanged, with no range, null or consistency checks between related fields.
 */
package com.lorlalio.business.busniessplan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_businessplan_planprojectdetail")
public class PlanprojectdetailEntity extends BaseEntity {

    /**
     * Constant serialization version id, so Java serialization uses this value instead of one
     * derived from the field list; adding fields leaves it unchanged.
     */
    private static final long serialVersionUID = 1L;

    //表头id
    @TableField(value = "mid")
    private Long mid;
    //全局id
    @TableField(value = "tid")
    private String tid;
    //临时表头id
    @TableField(value = "tpid")
    private String tpid;
    //序号
    @TableField(value = "sort")
    private Integer sort;
    //项目分类和名称
    @TableField(value = "category_and_name")
    private String categoryAndName;
    //立项理由
    @TableField(value = "initiate_reason")
    private String initiateReason;
    //立项时间
    @TableField(value = "initiate_date")
    private Date initiateDate;
    //成本估算
    @TableField(value = "cost_estimate")
    private BigDecimal costEstimate;
    //汇报时金额
    @TableField(value = "report_amount")
    private BigDecimal reportAmount;
    //达标金额
    @TableField(value = "target_amount")
    private BigDecimal targetAmount;
    //当月完成金额
    @TableField(value = "complete_amount")
    private BigDecimal completeAmount;
    //预计效益/利润(万元)
    @TableField(value = "estimate_profits")
    private BigDecimal estimateProfits;
    //拟完成时间
    @TableField(value = "proposed_complete_time")
    private Date proposedCompleteTime;
    //实际完成时间
    @TableField(value = "complete_time")
    private Date completeTime;
    //支撑资料
    @TableField(value = "supporting_details")
    private String supportingDetails;
    //汇报至本月进度(%)
    @TableField(value = "report_to_thismonth_progress")
    private BigDecimal reportToThismonthProgress;
    //第一负责人
    @TableField(value = "first_responsible_person")
    private String firstResponsiblePerson;
    //主要责任人
    @TableField(value = "main_responsible_person")
    private String mainResponsiblePerson;
    //最终完成时间
    @TableField(value = "final_complete_time")
    private Date finalCompleteTime;
    //备注
    @TableField(value = "attention")
    private String attention;
    //计划内容
    @TableField(value = "plan_content")
    private String planContent;
    //计划类别
    @TableField(value = "plan_category")
    private String planCategory;
    //计划性质
    @TableField(value = "plan_type")
    private String planType;
    //计划状态
    @TableField(value = "plan_status")
    private String planStatus;
    //已采取措施及效果
    @TableField(value = "taken_measures")
    private String takenMeasures;
    //责任人/协助人
    @TableField(value = "person_liable")
    private String personLiable;
    //拟实施时间
    @TableField(value = "proposed_implementation_time")
    private Date proposedImplementationTime;

    /**
     * 获取表头id
     *
     * @return
     */
    public Long getMid() {
        // Returns null until setMid is called or the framework fills the column, so callers that
        // use it as a key must handle a missing value.
        return mid;
    }

    /**
     * 设置表头id
     *
     * @param mid
     */
    public void setMid(Long mid) {
        this.mid = mid;
    }

    /**
     * 获取全局id
     *
     * @return
     */
    public String getTid() {
        // tid is stored as a String rather than a number, so any identifier format is accepted and
        // compared as text.
        return tid;
    }

    /**
     * 设置全局id
     *
     * @param tid
     */
    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * 获取临时表头id
     *
     * @return
     */
    public String getTpid() {
        // Nothing here links tpid to mid; setting one never changes the other.
        return tpid;
    }

    /**
     * 设置临时表头id
     *
     * @param tpid
     */
    public void setTpid(String tpid) {
        this.tpid = tpid;
    }

    /**
     * 获取序号
     *
     * @return
     */
    public Integer getSort() {
        // Unlike the String sort in the other detail entities, sort here is an Integer, so
        // ordering by it is numeric (2 before 10), and it is null while unset.
        return sort;
    }

    /**
     * 设置序号
     *
     * @param sort
     */
    public void setSort(Integer sort) {
        // The boxed Integer accepts null, and unboxing a null result from getSort into an int
        // would throw NullPointerException.
        this.sort = sort;
    }

    /**
     * 获取项目分类和名称
     *
     * @return
     */
    public String getCategoryAndName() {
        return categoryAndName;
    }

    /**
     * 设置项目分类和名称
     *
     * @param categoryAndName
     */
    public void setCategoryAndName(String categoryAndName) {
        this.categoryAndName = categoryAndName;
    }

    /**
     * 获取立项理由
     *
     * @return
     */
    public String getInitiateReason() {
        return initiateReason;
    }

    /**
     * 设置立项理由
     *
     * @param initiateReason
     */
    public void setInitiateReason(String initiateReason) {
        this.initiateReason = initiateReason;
    }

    /**
     * 获取立项时间
     *
     * @return
     */
    public Date getInitiateDate() {
        // Returns the stored Date object itself, not a copy, so calling setTime on the result also
        // changes this entity's initiateDate; the same holds for every Date getter in this class.
        return initiateDate;
    }

    /**
     * 设置立项时间
     *
     * @param initiateDate
     */
    public void setInitiateDate(Date initiateDate) {
        // Keeps the caller's Date reference, so later changes the caller makes to that object show
        // up here.
        this.initiateDate = initiateDate;
    }

    /**
     * 获取成本估算(万元)
     *
     * @return
     */
    public BigDecimal getCostEstimate() {
        // The amount keeps whatever scale the caller's BigDecimal carries, with no rounding or
        // unit conversion here; 12.5 and 12.50 are stored as given, and compareTo treats them as
        // equal while equals does not.
        return costEstimate;
    }

    /**
     * 设置成本估算(万元)
     *
     * @param costEstimate
     */
    public void setCostEstimate(BigDecimal costEstimate) {
        this.costEstimate = costEstimate;
    }

    /**
     * 获取汇报时金额(万元)
     *
     * @return
     */
    public BigDecimal getReportAmount() {
        return reportAmount;
    }

    /**
     * 设置汇报时金额(万元)
     *
     * @param reportAmount
     */
    public void setReportAmount(BigDecimal reportAmount) {
        this.reportAmount = reportAmount;
    }

    /**
     * 获取达标金额(万元)
     *
     * @return
     */
    public BigDecimal getTargetAmount() {
        // No relation between the target, report and complete amounts is enforced; a
        // completeAmount above targetAmount is stored as readily as one below it.
        return targetAmount;
    }

    /**
     * 设置达标金额(万元)
     *
     * @param targetAmount
     */
    public void setTargetAmount(BigDecimal targetAmount) {
        this.targetAmount = targetAmount;
    }

    /**
     * 获取当月完成金额(万元)
     *
     * @return
     */
    public BigDecimal getCompleteAmount() {
        return completeAmount;
    }

    /**
     * 设置当月完成金额(万元)
     *
     * @param completeAmount
     */
    public void setCompleteAmount(BigDecimal completeAmount) {
        this.completeAmount = completeAmount;
    }

    /**
     * 获取预计效益/利润(万元)
     *
     * @return
     */
    public BigDecimal getEstimateProfits() {
        return estimateProfits;
    }

    /**
     * 设置预计效益/利润(万元)
     *
     * @param estimateProfits
     */
    public void setEstimateProfits(BigDecimal estimateProfits) {
        this.estimateProfits = estimateProfits;
    }

    /**
     * 获取拟完成时间
     *
     * @return
     */
    public Date getProposedCompleteTime() {
        return proposedCompleteTime;
    }

    /**
     * 设置拟完成时间
     *
     * @param proposedCompleteTime
     */
    public void setProposedCompleteTime(Date proposedCompleteTime) {
        this.proposedCompleteTime = proposedCompleteTime;
    }

    /**
     * 获取实际完成时间
     *
     * @return
     */
    public Date getCompleteTime() {
        return completeTime;
    }

    /**
     * 设置实际完成时间
     *
     * @param completeTime
     */
    public void setCompleteTime(Date completeTime) {
        this.completeTime = completeTime;
    }

    /**
     * 获取支撑资料
     *
     * @return
     */
    public String getSupportingDetails() {
        return supportingDetails;
    }

    /**
     * 设置支撑资料
     *
     * @param supportingDetails
     */
    public void setSupportingDetails(String supportingDetails) {
        this.supportingDetails = supportingDetails;
    }

    /**
     * 获取汇报至本月进度（%）
     *
     * @return
     */
    public BigDecimal getReportToThismonthProgress() {
        // The progress value is a plain BigDecimal with no 0 to 100 bound, so both 45 and 0.45 are
        // accepted; writers and readers must use the same form.
        return reportToThismonthProgress;
    }

    /**
     * 设置汇报至本月进度（%）
     *
     * @param reportToThismonthProgress
     */
    public void setReportToThismonthProgress(BigDecimal reportToThismonthProgress) {
        this.reportToThismonthProgress = reportToThismonthProgress;
    }

    /**
     * 获取第一负责人
     *
     * @return
     */
    public String getFirstResponsiblePerson() {
        return firstResponsiblePerson;
    }

    /**
     * 设置第一负责人
     *
     * @param firstResponsiblePerson
     */
    public void setFirstResponsiblePerson(String firstResponsiblePerson) {
        this.firstResponsiblePerson = firstResponsiblePerson;
    }

    /**
     * 获取主要责任人
     *
     * @return
     */
    public String getMainResponsiblePerson() {
        return mainResponsiblePerson;
    }

    /**
     * 设置主要责任人
     *
     * @param mainResponsiblePerson
     */
    public void setMainResponsiblePerson(String mainResponsiblePerson) {
        this.mainResponsiblePerson = mainResponsiblePerson;
    }

    /**
     * 获取最终完成时间
     *
     * @return
     */
    public Date getFinalCompleteTime() {
        // This date is independent of completeTime and proposedCompleteTime; none of the three is
        // derived from another.
        return finalCompleteTime;
    }

    /**
     * 设置最终完成时间
     *
     * @param finalCompleteTime
     */
    public void setFinalCompleteTime(Date finalCompleteTime) {
        this.finalCompleteTime = finalCompleteTime;
    }

    /**
     * 获取备注
     *
     * @return
     */
    public String getAttention() {
        return attention;
    }

    /**
     * 设置备注
     *
     * @param attention
     */
    public void setAttention(String attention) {
        this.attention = attention;
    }

    /**
     * 获取计划内容
     *
     * @return
     */
    public String getPlanContent() {
        return planContent;
    }

    /**
     * 设置计划内容
     *
     * @param planContent
     */
    public void setPlanContent(String planContent) {
        this.planContent = planContent;
    }

    /**
     * 获取计划类别
     *
     * @return
     */
    public String getPlanCategory() {
        return planCategory;
    }

    /**
     * 设置计划类别
     *
     * @param planCategory
     */
    public void setPlanCategory(String planCategory) {
        this.planCategory = planCategory;
    }

    /**
     * 获取计划性质
     *
     * @return
     */
    public String getPlanType() {
        return planType;
    }

    /**
     * 设置计划性质
     *
     * @param planType
     */
    public void setPlanType(String planType) {
        this.planType = planType;
    }

    /**
     * 获取计划状态
     *
     * @return
     */
    public String getPlanStatus() {
        // planStatus, planType and planCategory are free text with no fixed set of values checked
        // here, so any string is stored as given.
        return planStatus;
    }

    /**
     * 设置计划状态
     *
     * @param planStatus
     */
    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    /**
     * 获取已采取措施及效果
     *
     * @return
     */
    public String getTakenMeasures() {
        return takenMeasures;
    }

    /**
     * 设置已采取措施及效果
     *
     * @param takenMeasures
     */
    public void setTakenMeasures(String takenMeasures) {
        this.takenMeasures = takenMeasures;
    }

    /**
     * 获取责任人/协助人
     *
     * @return
     */
    public String getPersonLiable() {
        // One string holds both the responsible person and the assistant, so this class does not
        // split or check them.
        return personLiable;
    }

    /**
     * 设置责任人/协助人
     *
     * @param personLiable
     */
    public void setPersonLiable(String personLiable) {
        this.personLiable = personLiable;
    }

    /**
     * 获取拟实施时间
     *
     * @return
     */
    public Date getProposedImplementationTime() {
        return proposedImplementationTime;
    }

    /**
     * 设置拟实施时间
     *
     * @param proposedImplementationTime
     */
    public void setProposedImplementationTime(Date proposedImplementationTime) {
        // Like the other setters, it overwrites the field outright, so passing null sets the
        // stored time to null.
        this.proposedImplementationTime = proposedImplementationTime;
    }

}
