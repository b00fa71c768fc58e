/*
 * Maps one row of ejc_record_budgetmanage_consdrawbudget to a MyBatis-Plus entity and also carries
 * its detail rows in an in-memory list that is not a column. The head row holds totals, project,
 * organisation and operator references, state and effect date, all read and written directly with
 * no validation. The detail list is declared with @SubEntity, naming the service bean
 * recordconsdrawbudgetdetailService and the pidName recordMid, which is the name of a Long field
 * on RecordconsdrawbudgetdetailEntity.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 备案工程量清单预算
 */
@TableName("ejc_record_budgetmanage_consdrawbudget")
public class RecordconsdrawbudgetEntity extends BaseEntity {

    /**
     * Pinned serialization version. When this entity is serialized, the detail list goes with it,
     * which succeeds only if every element is itself serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 施工图预算id
     */
    @TableField(value = "consdrawbudget_id")
    private Long consdrawbudgetId;

    /**
     * 施工图预算编码
     */
    @TableField(value = "consdrawbudget_code")
    private String consdrawbudgetCode;


    /**
     * 工程量清单预算总价
     */
    @TableField(value = "con_draw_budget_total")
    private BigDecimal conDrawBudgetTotal;

    /**
     * 是否强控
     */
    @TableField(value = "is_open_control")
    private Integer isOpenControl;

    /**
     * 规费
     */
    @TableField(value = "fees_total")
    private BigDecimal feesTotal;

    /**
     * 税金
     */
    @TableField(value = "tax_total")
    private BigDecimal taxTotal;

    /**
     * 暂估价
     */
    @TableField(value = "provisional_estimate_total")
    private BigDecimal provisionalEstimateTotal;


    /**
     * 单据编码
     */
    @TableField(value = "bill_code")
    private String billCode;

    /**
     * 状态
     */
    @TableField(value = "bill_state")
    private Integer billState;

    /**
     * 项目ID
     */
    @TableField(value = "project_id")
    private Long projectId;

    /**
     * 项目名称
     */
    @TableField(value = "project_name")
    private String projectName;

    /**
     * 变更原因
     */
    @TableField(value = "change_reason")
    private String changeReason;

    /**
     * 生效时间
     */
    @TableField(value = "effect_date")
    private Date effectDate;

    /**
     * 组织机构
     */
    @TableField(value = "org_id")
    private Long orgId;

    /**
     * 组织机构名称
     */
    @TableField(value = "org_name")
    private String orgName;

    /**
     * 录入人
     */
    @TableField(value = "operator_id")
    private Long operatorId;

    /**
     * 录入人名称
     */
    @TableField(value = "operator_name")
    private String operatorName;

    /**
     * 序号
     */
    @TableField(value = "sort")
    private Long sort;

    /**
     * 合计
     */
    @TableField(value = "total")
    private BigDecimal total;



    /**
     * exist = false keeps this list out of the SQL that MyBatis-Plus generates for the table.
     * Saving the head row never writes the details through this mapping, and selecting it leaves
     * the list empty unless something fills it. The list starts as an empty ArrayList, so the
     * getter returns an empty list rather than null until the setter is called.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "recordconsdrawbudgetdetailService", pidName = "recordMid")
    private List<RecordconsdrawbudgetdetailEntity> consdrawbudgetdetailEntities = new ArrayList<>();

    /**
     * consdrawbudgetId and consdrawbudgetCode are independent columns. Setting the id does not
     * look up or refresh the code.
     */
    public Long getConsdrawbudgetId() {
        return consdrawbudgetId;
    }

    public void setConsdrawbudgetId(Long consdrawbudgetId) {
        this.consdrawbudgetId = consdrawbudgetId;
    }

    public String getConsdrawbudgetCode() {
        return consdrawbudgetCode;
    }

    public void setConsdrawbudgetCode(String consdrawbudgetCode) {
        this.consdrawbudgetCode = consdrawbudgetCode;
    }

    public BigDecimal getConDrawBudgetTotal() {
        return conDrawBudgetTotal;
    }

    public void setConDrawBudgetTotal(BigDecimal conDrawBudgetTotal) {
        this.conDrawBudgetTotal = conDrawBudgetTotal;
    }

    /**
     * An Integer flag rather than a boolean, so it may be null as well as any number. Test it with
     * equals rather than unboxing, since unboxing null throws NullPointerException.
     */
    public Integer getIsOpenControl() {
        return isOpenControl;
    }

    public void setIsOpenControl(Integer isOpenControl) {
        this.isOpenControl = isOpenControl;
    }

    /**
     * feesTotal, taxTotal, provisionalEstimateTotal, conDrawBudgetTotal and total are stored
     * separately. No setter here recomputes any of them from the detail list.
     */
    public BigDecimal getFeesTotal() {
        return feesTotal;
    }

    public void setFeesTotal(BigDecimal feesTotal) {
        this.feesTotal = feesTotal;
    }

    public BigDecimal getTaxTotal() {
        return taxTotal;
    }

    public void setTaxTotal(BigDecimal taxTotal) {
        this.taxTotal = taxTotal;
    }

    public BigDecimal getProvisionalEstimateTotal() {
        return provisionalEstimateTotal;
    }

    public void setProvisionalEstimateTotal(BigDecimal provisionalEstimateTotal) {
        this.provisionalEstimateTotal = provisionalEstimateTotal;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * An Integer that may be null. It is independent of the billState held by each detail line,
     * and setting it here changes none of them.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public Long getProjectId() {
        return projectId;
    }

    /**
     * Only the id changes. projectName is a separate column, as are orgName beside orgId and
     * operatorName beside operatorId, so a caller that switches an id sets the matching name too.
     */
    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    /**
     * Returns the stored Date itself, not a copy, so mutating it changes this entity.
     */
    public Date getEffectDate() {
        return effectDate;
    }

    /**
     * Keeps the caller's Date object rather than a copy, so later changes to that object show
     * through here.
     */
    public void setEffectDate(Date effectDate) {
        this.effectDate = effectDate;
    }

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

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    /**
     * sort is a Long here but a String on the detail entities, so head rows order numerically,
     * with 2 before 10.
     */
    public Long getSort() {
        return sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    /**
     * Returns the live list, not a copy, so adding to or removing from it changes this entity's
     * details directly.
     */
    public List<RecordconsdrawbudgetdetailEntity> getConsdrawbudgetdetailEntities() {
        return consdrawbudgetdetailEntities;
    }

    /**
     * Replaces the list with the caller's object as given. Passing null makes the getter return
     * null afterwards, losing the empty-list default.
     */
    public void setConsdrawbudgetdetailEntities(List<RecordconsdrawbudgetdetailEntity> consdrawbudgetdetailEntities) {
        this.consdrawbudgetdetailEntities = consdrawbudgetdetailEntities;
    }
}
