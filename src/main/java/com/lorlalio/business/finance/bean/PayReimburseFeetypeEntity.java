/*
 * Maps rows of the ejc_finance_pay_reimburse_feetype table, one per fee type, through MyBatis-Plus
 * annotations. Fee types can form a tree, because each row may point to a parent row by id. Any
 * flag-like columns, such as whether a row is a leaf or needs a car or a department, are stored as
 * strings. Code reading them has to compare text values, not booleans.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * @Description 费用类型
 */
@TableName("ejc_finance_pay_reimburse_feetype")
public class PayReimburseFeetypeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 要素编码
     */
    @TableField(value = "feetype_code")
    private String feetypeCode;

    /**
     * 要素名称
     */
    @TableField(value = "feetype_name")
    private String feetypeName;

    /**
     * 要素类型
     */
    @TableField(value = "feetype_type")
    private String feetypeType;

    /**
     * 现金分类
     */
    @TableField(value = "cash_sort")
    private String cashSort;

    /**
     * 收支方向
     */
    @TableField(value = "direction")
    private String direction;

    /**
     * 辅助算法
     */
    @TableField(value = "assist_calculate")
    private String assistCalculate;

    /**
     * 是否末级
     */
    @TableField(value = "is_last")
    private String isLast;

    /**
     * 单位
     */
    @TableField(value = "unit")
    private String unit;

    /**
     * 上级id
     */
    @TableField(value = "parent_id")
    private Long parentId;

    /**
     * 科室
     */
    @TableField(value = "is_scient")
    private String isScient;

    /**
     * 车牌号
     */
    @TableField(value = "is_car")
    private String isCar;

    /**
     * isCar, isScient and isLast are String flags with no fixed set of values in this class.
     * Callers must agree on the text they store, and null is possible.
     */
    public String getIsCar() {
        return isCar;
    }

    public void setIsCar(String isCar) {
        this.isCar = isCar;
    }

    public String getIsScient() {
        return isScient;
    }

    public void setIsScient(String isScient) {
        this.isScient = isScient;
    }

    public String getFeetypeCode() {
        return feetypeCode;
    }

    public void setFeetypeCode(String feetypeCode) {
        this.feetypeCode = feetypeCode;
    }

    public String getFeetypeName() {
        return feetypeName;
    }

    public void setFeetypeName(String feetypeName) {
        this.feetypeName = feetypeName;
    }

    public String getFeetypeType() {
        return feetypeType;
    }

    public void setFeetypeType(String feetypeType) {
        this.feetypeType = feetypeType;
    }

    public String getCashSort() {
        return cashSort;
    }

    public void setCashSort(String cashSort) {
        this.cashSort = cashSort;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getAssistCalculate() {
        return assistCalculate;
    }

    public void setAssistCalculate(String assistCalculate) {
        this.assistCalculate = assistCalculate;
    }

    public String getIsLast() {
        return isLast;
    }

    public void setIsLast(String isLast) {
        this.isLast = isLast;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * parentId is a Long that can be null. A row with no parentId has no parent row, so it is the
     * top of its branch.
     */
    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
