/*
 * Maps one row of table ejc_prosub_salary_extra to a MyBatis-Plus entity. Each field is bound to
 * its column by @TableField, and the getters and setters read and store values unchanged, with no
 * checks.
 */
package com.lorlalio.business.process.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_prosub_salary_extra")
public class SalaryExtraEntity extends BaseEntity {
    /**
     * This is the serialization version for instances of this class; changing it stops earlier
     * serialized forms from deserializing.
     */
    private static final long serialVersionUID = 1L;

    @TableField("salary_id")
    private Long salaryId;

    @TableField("expense_item")
    private String expenseItem;

    @TableField("represent")
    private String represent;

    /**
     * BigDecimal keeps the amount as an exact decimal, and the field may be null; no scale or
     * rounding is applied here, so the value keeps whatever scale it was given.
     */
    @TableField("extra_mny")
    private BigDecimal extraMny;

    @TableField("memo")
    private String memo;

    public Long getSalaryId() {
        return salaryId;
    }

    /**
     * The id is stored as given, null included; nothing here checks that it matches any row in
     * another table.
     */
    public void setSalaryId(Long salaryId) {
        this.salaryId = salaryId;
    }

    public String getExpenseItem() {
        return expenseItem;
    }

    public void setExpenseItem(String expenseItem) {
        this.expenseItem = expenseItem;
    }

    public String getRepresent() {
        return represent;
    }

    public void setRepresent(String represent) {
        this.represent = represent;
    }

    public BigDecimal getExtraMny() {
        return extraMny;
    }

    public void setExtraMny(BigDecimal extraMny) {
        this.extraMny = extraMny;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

}
