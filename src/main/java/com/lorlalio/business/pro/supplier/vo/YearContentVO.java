/*
 * One scored line of a year evaluation, with the same fields as ProcessContentVO: item name,
 * Integer deduction, occurrence flag, memo, parent id in pid, total deduction, rowCol, edit flag
 * and template score. It carries no behavior beyond getters and setters.
 */
package com.lorlalio.business.pro.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class YearContentVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * 项目名称
     */
    private String name;
    /**
     * 名称
     */
    private String item;
    /**
     * 扣分
     */
    private Integer deduct;
    /**
     * 是否发生
     */
    private Boolean whetherHappen;
    /**
     * 备注
     */
    private String memo;
    /**
     * 主表id
     */
    private Long pid;

    //扣分总计（事件评分）
    private BigDecimal totalDeduct;

    /**
     * rowCol is stored as given; this class neither checks nor parses its format.
     */
    private String rowCol;

    /**
     * A Boolean wrapper, so an unset editFlag reads as null; unboxing it directly would throw.
     */
    private Boolean editFlag;

    private BigDecimal templateScore;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    /**
     * The item deduction is a whole Integer, but totalDeduct and templateScore are BigDecimal, so
     * a null check and a BigDecimal conversion are needed before adding items to the total.
     */
    public Integer getDeduct() {
        return deduct;
    }

    public void setDeduct(Integer deduct) {
        this.deduct = deduct;
    }

    public Boolean getWhetherHappen() {
        return whetherHappen;
    }

    public void setWhetherHappen(Boolean whetherHappen) {
        this.whetherHappen = whetherHappen;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * A nullable Long; a row without pid is not attached to any parent record.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public BigDecimal getTotalDeduct() {
        return totalDeduct;
    }

    public void setTotalDeduct(BigDecimal totalDeduct) {
        this.totalDeduct = totalDeduct;
    }

    public String getRowCol() {
        return rowCol;
    }

    public void setRowCol(String rowCol) {
        this.rowCol = rowCol;
    }

    public Boolean getEditFlag() {
        return editFlag;
    }

    public void setEditFlag(Boolean editFlag) {
        this.editFlag = editFlag;
    }

    public BigDecimal getTemplateScore() {
        return templateScore;
    }

    public void setTemplateScore(BigDecimal templateScore) {
        this.templateScore = templateScore;
    }
}
