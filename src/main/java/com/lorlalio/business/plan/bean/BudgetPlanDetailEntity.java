/*
 * Holds one row of the table ejc_probudget_plan_detail, with each field bound to its column
 * through MyBatis-Plus annotations. A row points to its parent plan through planId and to a budget
 * detail through budgetDetailId. It forms a tree through parentId, leafLevel and leafFlag. The
 * quantities and ratios are BigDecimal and are only stored, never computed. Every accessor reads
 * or writes its field directly without checks.
 */
package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_probudget_plan_detail")
public class BudgetPlanDetailEntity extends BaseEntity {
    /**
     * A fixed id keeps serialized instances readable after recompiling, as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /** 父表id */
    @TableField("plan_id")
    private Long planId;

    /** 预算明细id */
    @TableField("budget_detail_id")
    private Long budgetDetailId;

    /** 明细序号 */
    @TableField("detail_index")
    private String detailIndex;

    /** 父节点id */
    @TableField("parent_id")
    private Long parentId;

    /** 构件编号 */
    @TableField("build_no")
    private String buildNo;

    /** 分项工程  */
    @TableField("build_content")
    private String buildContent;

    /** 施工方式 */
    @TableField("make_way")
    private String makeWay;

    /** 计量工程量 */
    @TableField("cost_num")
    private BigDecimal costNum;

    /** 计划分解工程量 */
    @TableField("plan_num")
    private BigDecimal planNum;

    /** 工程量分解率 */
    @TableField("plan_ratio")
    private BigDecimal planRatio;

    /** 已完成工程量 */
    @TableField("finish_num")
    private BigDecimal finishNum;

    /** 累计完成率 */
    @TableField("finish_ratio")
    private BigDecimal finishRatio;

    /** 树形等级 */
    @TableField("leaf_level")
    private Integer leafLevel;

    /** 叶子节点标识 */
    @TableField("leaf_flag")
    private Integer leafFlag;

    /**
     * Bound to change_id and nullable, and no other member of this class reads or sets it.
     */
    @TableField("change_id")
    private Long changeId;

    /**
     * Bound to change_bid and nullable, and no other member of this class reads or sets it.
     */
    @TableField("change_bid")
    private Long changeBid;

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public Long getBudgetDetailId() {
        return budgetDetailId;
    }

    public void setBudgetDetailId(Long budgetDetailId) {
        this.budgetDetailId = budgetDetailId;
    }

    public String getDetailIndex() {
        return detailIndex;
    }

    public void setDetailIndex(String detailIndex) {
        this.detailIndex = detailIndex;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getBuildNo() {
        return buildNo;
    }

    public void setBuildNo(String buildNo) {
        this.buildNo = buildNo;
    }

    public String getBuildContent() {
        return buildContent;
    }

    public void setBuildContent(String buildContent) {
        this.buildContent = buildContent;
    }

    public String getMakeWay() {
        return makeWay;
    }

    public void setMakeWay(String makeWay) {
        this.makeWay = makeWay;
    }

    public BigDecimal getCostNum() {
        return costNum;
    }

    public void setCostNum(BigDecimal costNum) {
        this.costNum = costNum;
    }

    public BigDecimal getPlanNum() {
        return planNum;
    }

    public void setPlanNum(BigDecimal planNum) {
        this.planNum = planNum;
    }

    public BigDecimal getPlanRatio() {
        return planRatio;
    }

    /**
     * No check is made here, so any value is accepted. Nothing in the class derives planRatio from
     * planNum and costNum, so callers must keep the three consistent.
     */
    public void setPlanRatio(BigDecimal planRatio) {
        this.planRatio = planRatio;
    }

    public BigDecimal getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(BigDecimal finishNum) {
        this.finishNum = finishNum;
    }

    public BigDecimal getFinishRatio() {
        return finishRatio;
    }

    /**
     * Like planRatio, this value is stored as given. It is not computed from finishNum and planNum
     * or costNum in this class.
     */
    public void setFinishRatio(BigDecimal finishRatio) {
        this.finishRatio = finishRatio;
    }

    public Integer getLeafLevel() {
        return leafLevel;
    }

    public void setLeafLevel(Integer leafLevel) {
        this.leafLevel = leafLevel;
    }

    public Integer getLeafFlag() {
        return leafFlag;
    }

    public void setLeafFlag(Integer leafFlag) {
        this.leafFlag = leafFlag;
    }

    public Long getChangeId() {
        return changeId;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }

    public Long getChangeBid() {
        return changeBid;
    }

    public void setChangeBid(Long changeBid) {
        this.changeBid = changeBid;
    }
}
