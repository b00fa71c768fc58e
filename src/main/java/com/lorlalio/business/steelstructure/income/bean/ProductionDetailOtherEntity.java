/*
 * Maps one row of the ejc_steel_production_detail_other table as a MyBatis-Plus entity: every
 * persisted field is bound to a column by the value in its @TableField annotation, so renaming a
 * Java field leaves the column unchanged, while editing the value string changes the SQL. The tid
 * and tpid fields are marked exist = false, so MyBatis-Plus leaves them out of the SQL it builds
 * for this entity. The columns fall into groups: other_* for the item itself, then production_*,
 * last_production_*, sum_production_* and surplus_production_* for quantity, amount and
 * tax-inclusive amount. Every accessor only reads or writes its field. Nothing is computed,
 * rounded or checked, so callers must fill and keep every total in step.
 */
package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @Description: 实体类
 */
@TableName("ejc_steel_production_detail_other")
public class ProductionDetailOtherEntity extends BaseEntity {

    /**
     * 序列号
     */
    private final static long serialVersionUID = 1L;

    /**
     * 清单标识
     */
    @TableField(value = "detail_id")
    private Long detailId;

    /**
     * 清单排序
     */
    @TableField(value = "detail_index")
    private String detailIndex;

    /**
     * 父标识
     */
    @TableField(value = "parent_id")
    private Long parentId;

    /**
     * 是否末级清单
     */
    @TableField(value = "leaf_flag")
    private Boolean leafFlag;

    /**
     * 名称编码
     */
    @TableField(value = "other_code")
    private String otherCode;

    /**
     * 名称
     */
    @TableField(value = "other_name")
    private String otherName;

    /**
     * 单位
     */
    @TableField(value = "other_unit")
    private String otherUnit;

    /**
     * 工程量
     */
    @TableField(value = "other_num")
    private BigDecimal otherNum;

    /**
     * 工程综合单价
     */
    @TableField(value = "other_price")
    private BigDecimal otherPrice;

    /**
     * 工程综合含税单价
     */
    @TableField(value = "other_tax_price")
    private BigDecimal otherTaxPrice;

    /**
     * 工程综合税率
     */
    @TableField(value = "other_tax_rate")
    private BigDecimal otherTaxRate;

    /**
     * 工程综合合价
     */
    @TableField(value = "other_mny")
    private BigDecimal otherMny;

    /**
     * 工程综合含税合价
     */
    @TableField(value = "other_tax_mny")
    private BigDecimal otherTaxMny;

    /**
     * 本期完成工程量
     */
    @TableField(value = "production_num")
    private BigDecimal productionNum;

    /**
     * 本期完成工程综合合价
     */
    @TableField(value = "production_mny")
    private BigDecimal productionMny;

    /**
     * 本期完成工程综合含税合价
     */
    @TableField(value = "production_tax_mny")
    private BigDecimal productionTaxMny;

    /**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;

    /**
     * 上期累计完成工程量
     */
    @TableField(value = "last_production_num")
    private BigDecimal lastProductionNum;

    /**
     * 上期累计完成工程综合合价
     */
    @TableField(value = "last_production_mny")
    private BigDecimal lastProductionMny;

    /**
     * 上期累计完成工程综合含税合价
     */
    @TableField(value = "last_production_tax_mny")
    private BigDecimal lastProductionTaxMny;

    /**
     * 本期累计完成工程量
     */
    @TableField(value = "sum_production_num")
    private BigDecimal sumProductionNum;

    /**
     * 本期累计完成工程综合合价
     */
    @TableField(value = "sum_production_mny")
    private BigDecimal sumProductionMny;

    /**
     * 本期累计完成工程综合含税合价
     */
    @TableField(value = "sum_production_tax_mny")
    private BigDecimal sumProductionTaxMny;

    /**
     * 剩余工程量
     */
    @TableField(value = "surplus_production_num")
    private BigDecimal surplusProductionNum;

    /**
     * 剩余工程综合合价
     */
    @TableField(value = "surplus_production_mny")
    private BigDecimal surplusProductionMny;

    /**
     * 剩余工程综含税合价
     */
    @TableField(value = "surplus_production_tax_mny")
    private BigDecimal surplusProductionTaxMny;

    /**
     * 估算标识
     */
    @TableField(value = "budget_id")
    private Long budgetId;

    /**
     * 估算清单标识
     */
    @TableField(value = "budget_detail_id")
    private Long budgetDetailId;
    /**
     * 临时id
     */
    @TableField(exist = false)
    private String tid;

    /**
     * 临时父id
     */
    @TableField(exist = false)
    private String tpid;

    /**
     * tid has no column. Whatever is set here lives only in this object, is never saved, and is
     * null on an entity that MyBatis-Plus has just loaded.
     */
    public String getTid() { return tid; }

    /**
     * No parsing or checking is done, and any string, null included, is kept as given. It is also
     * a String, not a Long like detailId.
     */
    public void setTid(String tid) { this.tid = tid; }

    /**
     * This returns null unless setTpid was called on this same instance, because there is no
     * column to load the value from.
     */
    public String getTpid() { return tpid; }

    /**
     * Like tid, this field is left out of MyBatis-Plus inserts and updates, so setting it never
     * changes a stored row.
     */
    public void setTpid(String tpid) { this.tpid = tpid; }


    /**
     * 获取清单标识
     *
     * @return
     */
    public Long getDetailId() {
        // The field is a Long wrapper, so it is null until set. Unboxing it into a primitive long
        // throws NullPointerException.
        return this.detailId;
    }

    /**
     * 设置清单标识
     *
     * @param detailId
     */
    public void setDetailId(Long detailId) {
        // This value is written to detail_id only on the next insert or update. Setting it here
        // does not touch the database.
        this.detailId = detailId;
    }

    /**
     * 获取清单排序
     *
     * @return
     */
    public String getDetailIndex() {
        // The field is held as a String, so sorting by it compares characters, not numbers. For
        // example, "10" sorts before "2" unless the values are zero-padded to the same width.
        return this.detailIndex;
    }

    /**
     * 设置清单排序
     *
     * @param detailIndex
     */
    public void setDetailIndex(String detailIndex) {
        this.detailIndex = detailIndex;
    }

    /**
     * 获取父标识
     *
     * @return
     */
    public Long getParentId() {
        // Only the id is stored, and no parent object is loaded. Nothing here checks that a row
        // with this id exists.
        return this.parentId;
    }

    /**
     * 设置父标识
     *
     * @param parentId
     */
    public void setParentId(Long parentId) {
        // Changing parentId does not update leafFlag on this row or on any other row. Callers must
        // keep the two consistent.
        this.parentId = parentId;
    }

    /**
     * 获取是否末级清单
     *
     * @return
     */
    public Boolean getLeafFlag() {
        // The field is a Boolean wrapper, so it has three states: TRUE, FALSE, or null when never
        // set. Boolean.TRUE.equals(getLeafFlag()) treats null as false, but writing if
        // (getLeafFlag()) throws NullPointerException on null.
        return this.leafFlag;
    }

    /**
     * 设置是否末级清单
     *
     * @param leafFlag
     */
    public void setLeafFlag(Boolean leafFlag) {
        // The flag is stored as passed. It is not derived from whether any other row names this
        // one as its parent.
        this.leafFlag = leafFlag;
    }

    /**
     * 获取名称编码
     *
     * @return
     */
    public String getOtherCode() {
        return this.otherCode;
    }

    /**
     * 设置名称编码
     *
     * @param otherCode
     */
    public void setOtherCode(String otherCode) {
        this.otherCode = otherCode;
    }

    /**
     * 获取名称
     *
     * @return
     */
    public String getOtherName() {
        return this.otherName;
    }

    /**
     * 设置名称
     *
     * @param otherName
     */
    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    /**
     * 获取单位
     *
     * @return
     */
    public String getOtherUnit() {
        return this.otherUnit;
    }

    /**
     * 设置单位
     *
     * @param otherUnit
     */
    public void setOtherUnit(String otherUnit) {
        this.otherUnit = otherUnit;
    }

    /**
     * 获取工程量
     *
     * @return
     */
    public BigDecimal getOtherNum() {
        // Each BigDecimal getter returns the same instance that was set. BigDecimal is immutable,
        // so sharing that instance cannot change this entity behind its back.
        return this.otherNum;
    }

    /**
     * 设置工程量
     *
     * @param otherNum
     */
    public void setOtherNum(BigDecimal otherNum) {
        // Setting the quantity does not recompute otherMny or otherTaxMny. No amount in this class
        // is derived from another.
        this.otherNum = otherNum;
    }

    /**
     * 获取工程综合单价
     *
     * @return
     */
    public BigDecimal getOtherPrice() {
        return this.otherPrice;
    }

    /**
     * 设置工程综合单价
     *
     * @param otherPrice
     */
    public void setOtherPrice(BigDecimal otherPrice) {
        // The scale is kept exactly as given. For example, 12.5 and 12.50 are equal by compareTo
        // but not by equals, so compare amounts with compareTo.
        this.otherPrice = otherPrice;
    }

    /**
     * 获取工程综合含税单价
     *
     * @return
     */
    public BigDecimal getOtherTaxPrice() {
        return this.otherTaxPrice;
    }

    /**
     * 设置工程综合含税单价
     *
     * @param otherTaxPrice
     */
    public void setOtherTaxPrice(BigDecimal otherTaxPrice) {
        this.otherTaxPrice = otherTaxPrice;
    }

    /**
     * 获取工程综合税率
     *
     * @return
     */
    public BigDecimal getOtherTaxRate() {
        // No range or form is enforced on the rate, so both 13 and 0.13 are accepted unchanged.
        // Check how the callers fill it before using it in arithmetic.
        return this.otherTaxRate;
    }

    /**
     * 设置工程综合税率
     *
     * @param otherTaxRate
     */
    public void setOtherTaxRate(BigDecimal otherTaxRate) {
        this.otherTaxRate = otherTaxRate;
    }

    /**
     * 获取工程综合合价
     *
     * @return
     */
    public BigDecimal getOtherMny() {
        return this.otherMny;
    }

    /**
     * 设置工程综合合价
     *
     * @param otherMny
     */
    public void setOtherMny(BigDecimal otherMny) {
        this.otherMny = otherMny;
    }

    /**
     * 获取工程综合含税合价
     *
     * @return
     */
    public BigDecimal getOtherTaxMny() {
        return this.otherTaxMny;
    }

    /**
     * 设置工程综合含税合价
     *
     * @param otherTaxMny
     */
    public void setOtherTaxMny(BigDecimal otherTaxMny) {
        // The tax-inclusive total is stored on its own. It is not checked against otherMny or
        // otherTaxRate.
        this.otherTaxMny = otherTaxMny;
    }

    /**
     * 获取本期完成工程量
     *
     * @return
     */
    public BigDecimal getProductionNum() {
        return this.productionNum;
    }

    /**
     * 设置本期完成工程量
     *
     * @param productionNum
     */
    public void setProductionNum(BigDecimal productionNum) {
        // Changing the current-period quantity leaves sumProductionNum and surplusProductionNum as
        // they were. Any running total must be recomputed by the caller.
        this.productionNum = productionNum;
    }

    /**
     * 获取本期完成工程综合合价
     *
     * @return
     */
    public BigDecimal getProductionMny() {
        return this.productionMny;
    }

    /**
     * 设置本期完成工程综合合价
     *
     * @param productionMny
     */
    public void setProductionMny(BigDecimal productionMny) {
        this.productionMny = productionMny;
    }

    /**
     * 获取本期完成工程综合含税合价
     *
     * @return
     */
    public BigDecimal getProductionTaxMny() {
        return this.productionTaxMny;
    }

    /**
     * 设置本期完成工程综合含税合价
     *
     * @param productionTaxMny
     */
    public void setProductionTaxMny(BigDecimal productionTaxMny) {
        this.productionTaxMny = productionTaxMny;
    }

    /**
     * 获取备注
     *
     * @return
     */
    public String getMemo() {
        return this.memo;
    }

    /**
     * 设置备注
     *
     * @param memo
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * 获取上期累计完成工程量
     *
     * @return
     */
    public BigDecimal getLastProductionNum() {
        // The previous cumulative value is stored as given. This class never carries it over from
        // another entity or period.
        return this.lastProductionNum;
    }

    /**
     * 设置上期累计完成工程量
     *
     * @param lastProductionNum
     */
    public void setLastProductionNum(BigDecimal lastProductionNum) {
        this.lastProductionNum = lastProductionNum;
    }

    /**
     * 获取上期累计完成工程综合合价
     *
     * @return
     */
    public BigDecimal getLastProductionMny() {
        return this.lastProductionMny;
    }

    /**
     * 设置上期累计完成工程综合合价
     *
     * @param lastProductionMny
     */
    public void setLastProductionMny(BigDecimal lastProductionMny) {
        this.lastProductionMny = lastProductionMny;
    }

    /**
     * 获取上期累计完成工程综合含税合价
     *
     * @return
     */
    public BigDecimal getLastProductionTaxMny() {
        return this.lastProductionTaxMny;
    }

    /**
     * 设置上期累计完成工程综合含税合价
     *
     * @param lastProductionTaxMny
     */
    public void setLastProductionTaxMny(BigDecimal lastProductionTaxMny) {
        this.lastProductionTaxMny = lastProductionTaxMny;
    }

    /**
     * 获取本期累计完成工程量
     *
     * @return
     */
    public BigDecimal getSumProductionNum() {
        // Any of these BigDecimal fields can be null on a row that was never filled. For example,
        // getSumProductionNum().add(x) then throws NullPointerException, so guard the call or
        // default to BigDecimal.ZERO first.
        return this.sumProductionNum;
    }

    /**
     * 设置本期累计完成工程量
     *
     * @param sumProductionNum
     */
    public void setSumProductionNum(BigDecimal sumProductionNum) {
        this.sumProductionNum = sumProductionNum;
    }

    /**
     * 获取本期累计完成工程综合合价
     *
     * @return
     */
    public BigDecimal getSumProductionMny() {
        return this.sumProductionMny;
    }

    /**
     * 设置本期累计完成工程综合合价
     *
     * @param sumProductionMny
     */
    public void setSumProductionMny(BigDecimal sumProductionMny) {
        this.sumProductionMny = sumProductionMny;
    }

    /**
     * 获取本期累计完成工程综合含税合价
     *
     * @return
     */
    public BigDecimal getSumProductionTaxMny() {
        return this.sumProductionTaxMny;
    }

    /**
     * 设置本期累计完成工程综合含税合价
     *
     * @param sumProductionTaxMny
     */
    public void setSumProductionTaxMny(BigDecimal sumProductionTaxMny) {
        this.sumProductionTaxMny = sumProductionTaxMny;
    }

    /**
     * 获取剩余工程量
     *
     * @return
     */
    public BigDecimal getSurplusProductionNum() {
        // Nothing stops a negative value, so a remaining quantity below zero is stored as is.
        return this.surplusProductionNum;
    }

    /**
     * 设置剩余工程量
     *
     * @param surplusProductionNum
     */
    public void setSurplusProductionNum(BigDecimal surplusProductionNum) {
        this.surplusProductionNum = surplusProductionNum;
    }

    /**
     * 获取剩余工程综合合价
     *
     * @return
     */
    public BigDecimal getSurplusProductionMny() {
        return this.surplusProductionMny;
    }

    /**
     * 设置剩余工程综合合价
     *
     * @param surplusProductionMny
     */
    public void setSurplusProductionMny(BigDecimal surplusProductionMny) {
        this.surplusProductionMny = surplusProductionMny;
    }

    /**
     * 获取剩余工程综含税合价
     *
     * @return
     */
    public BigDecimal getSurplusProductionTaxMny() {
        return this.surplusProductionTaxMny;
    }

    /**
     * 设置剩余工程综含税合价
     *
     * @param surplusProductionTaxMny
     */
    public void setSurplusProductionTaxMny(BigDecimal surplusProductionTaxMny) {
        this.surplusProductionTaxMny = surplusProductionTaxMny;
    }

    /**
     * 获取估算标识
     *
     * @return
     */
    public Long getBudgetId() {
        // budgetId and budgetDetailId are separate columns. Nothing here checks that the detail
        // belongs to the budget.
        return this.budgetId;
    }

    /**
     * 设置估算标识
     *
     * @param budgetId
     */
    public void setBudgetId(Long budgetId) {
        this.budgetId = budgetId;
    }

    /**
     * 获取估算清单标识
     *
     * @return
     */
    public Long getBudgetDetailId() {
        return this.budgetDetailId;
    }

    /**
     * 设置估算清单标识
     *
     * @param budgetDetailId
     */
    public void setBudgetDetailId(Long budgetDetailId) {
        // Like every setter here, it only writes the field. MyBatis-Plus reads the value when the
        // entity is next inserted or updated.
        this.budgetDetailId = budgetDetailId;
    }
}
