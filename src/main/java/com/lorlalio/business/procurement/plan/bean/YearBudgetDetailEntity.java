/*
 * Maps one line of the ejc_procurement_year_budget_detail table for MyBatis-Plus. Each line holds
 * tax-inclusive amounts for the current year and for an earlier period, each split into a total,
 * an in-plan part and an out-of-plan part, plus project and remark text. Lines form a tree within
 * one budget: pid points at the owning header row, parentId at another line, and treeIndex and
 * leafFlag record the line's position and whether it is a leaf. The tid and tpid strings are not
 * table columns and exist only on the object in memory.
 */
package com.lorlalio.business.procurement.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * All generated SQL for this class targets the table named here.
 */
@TableName(value = "ejc_procurement_year_budget_detail")
public class YearBudgetDetailEntity extends BaseEntity {

    /**
     * Fixed at 1 so serialized instances stay compatible across recompiles.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 含税合计
     */
    @TableField(value = "plan_detail_total_tax_mny")
    private BigDecimal planDetailTotalTaxMny;

    /**
     * 本年计划内
     */
    @TableField(value = "plan_in_tax_mny")
    private BigDecimal planInTaxMny;

    /**
     * 本年计划外
     */
    @TableField(value = "plan_out_tax_mny")
    private BigDecimal planOutTaxMny;

    /**
     * 本次年合计
     */
    @TableField(value = "last_year_detail_total_tax_mny")
    private BigDecimal lastYearDetailTotalTaxMny;

    /**
     * 上半年计划内
     */
    @TableField(value = "last_year_in_tax_mny")
    private BigDecimal lastYearInTaxMny;

    /**
     * 上半年计划外
     */
    @TableField(value = "last_year_out_tax_mny")
    private BigDecimal lastYearOutTaxMny;

    /**
     * 层级序列
     */
    @TableField(value = "tree_index")
    private String treeIndex;

    /**
     * 叶子标识
     */
    @TableField(value = "leaf_flag")
    private String leafFlag;

    /**
     * 工程项目
     */
    @TableField(value = "project")
    private String project;

    /**
     * 备注
     */
    @TableField(value = "remark")
    private String remark;

    /**
     * 主表id
     */
    @TableField(value = "pid")
    private Long pid;

    /**
     * 上级id
     */
    @TableField(value = "parent_id")
    private Long parentId;

    /**
     * exist = false makes MyBatis-Plus leave tid out of every generated insert, update and select.
     * A value set here is never saved, and it is null on rows loaded from the database.
     */
    @TableField(exist = false)
    private String tid;

    /**
     * Like tid, this is not a column, so its value stays only on the in-memory object.
     */
    @TableField(exist = false)
    private String tpid;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTpid() {
        return tpid;
    }

    public void setTpid(String tpid) {
        this.tpid = tpid;
    }

    /**
     * 获取含税合计
     *
     * @return
     */
    public BigDecimal getPlanDetailTotalTaxMny() {
        // Amounts are held as BigDecimal, so they keep exact decimal values. Nothing here keeps
        // the total equal to the in-plan plus out-of-plan parts: each setter stores its value as
        // given.
        return this.planDetailTotalTaxMny;
    }

    /**
     * 设置含税合计
     *
     * @param planDetailTotalTaxMny
     */
    public void setPlanDetailTotalTaxMny(BigDecimal planDetailTotalTaxMny) {
        this.planDetailTotalTaxMny = planDetailTotalTaxMny;
    }

    /**
     * 获取本年计划内
     *
     * @return
     */
    public BigDecimal getPlanInTaxMny() {
        return this.planInTaxMny;
    }

    /**
     * 设置本年计划内
     *
     * @param planInTaxMny
     */
    public void setPlanInTaxMny(BigDecimal planInTaxMny) {
        this.planInTaxMny = planInTaxMny;
    }

    /**
     * 获取本年计划外
     *
     * @return
     */
    public BigDecimal getPlanOutTaxMny() {
        return this.planOutTaxMny;
    }

    /**
     * 设置本年计划外
     *
     * @param planOutTaxMny
     */
    public void setPlanOutTaxMny(BigDecimal planOutTaxMny) {
        this.planOutTaxMny = planOutTaxMny;
    }

    /**
     * 获取本次年合计
     *
     * @return
     */
    public BigDecimal getLastYearDetailTotalTaxMny() {
        // The three last_year columns mirror the three plan columns for the earlier period: a
        // total, an in-plan part and an out-of-plan part.
        return this.lastYearDetailTotalTaxMny;
    }

    /**
     * 设置本次年合计
     *
     * @param lastYearDetailTotalTaxMny
     */
    public void setLastYearDetailTotalTaxMny(BigDecimal lastYearDetailTotalTaxMny) {
        this.lastYearDetailTotalTaxMny = lastYearDetailTotalTaxMny;
    }

    /**
     * 获取上半年计划内
     *
     * @return
     */
    public BigDecimal getLastYearInTaxMny() {
        // Boxed BigDecimal, so an unset amount reads as null rather than zero, and callers summing
        // amounts have to treat null themselves.
        return this.lastYearInTaxMny;
    }

    /**
     * 设置上半年计划内
     *
     * @param lastYearInTaxMny
     */
    public void setLastYearInTaxMny(BigDecimal lastYearInTaxMny) {
        this.lastYearInTaxMny = lastYearInTaxMny;
    }

    /**
     * 获取上半年计划外
     *
     * @return
     */
    public BigDecimal getLastYearOutTaxMny() {
        return this.lastYearOutTaxMny;
    }

    /**
     * 设置上半年计划外
     *
     * @param lastYearOutTaxMny
     */
    public void setLastYearOutTaxMny(BigDecimal lastYearOutTaxMny) {
        this.lastYearOutTaxMny = lastYearOutTaxMny;
    }

    /**
     * 获取层级序列
     *
     * @return
     */
    public String getTreeIndex() {
        // The tree position is stored as a String. Its format is decided by whoever builds the
        // tree, and this class never parses it.
        return this.treeIndex;
    }

    /**
     * 设置层级序列
     *
     * @param treeIndex
     */
    public void setTreeIndex(String treeIndex) {
        this.treeIndex = treeIndex;
    }

    /**
     * 获取叶子标识
     *
     * @return
     */
    public String getLeafFlag() {
        // The leaf marker is a String rather than a boolean, so the meaning of each value is fixed
        // by the code that writes it.
        return this.leafFlag;
    }

    /**
     * 设置叶子标识
     *
     * @param leafFlag
     */
    public void setLeafFlag(String leafFlag) {
        this.leafFlag = leafFlag;
    }

    /**
     * 获取工程项目
     *
     * @return
     */
    public String getProject() {
        return this.project;
    }

    /**
     * 设置工程项目
     *
     * @param project
     */
    public void setProject(String project) {
        this.project = project;
    }

    /**
     * 获取备注
     *
     * @return
     */
    public String getRemark() {
        return this.remark;
    }

    /**
     * 设置备注
     *
     * @param remark
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 获取主表id
     *
     * @return
     */
    public Long getPid() {
        // pid links the line to its header row, while parentId links it to another line of the
        // same table. The two are separate links and are set independently.
        return this.pid;
    }

    /**
     * 设置主表id
     *
     * @param pid
     */
    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * 获取上级id
     *
     * @return
     */
    public Long getParentId() {
        // Boxed Long, so a line whose parent was never set reads as null, not 0.
        return this.parentId;
    }

    /**
     * 设置上级id
     *
     * @param parentId
     */
    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

}
