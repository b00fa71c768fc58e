/*
 * Maps one row of the ejc_steel_quote_detail_measure table as a MyBatis-Plus entity. Each
 * @TableField value names the column a field is read from and written to, and tid and tpid are
 * marked exist = false, so they stay out of generated SQL. The layout matches
 * ProductionDetailOtherEntity, with measure_* columns describing the item and quote_*,
 * last_quote_*, sum_quote_* and surplus_quote_* holding the period, previous, cumulative and
 * remaining figures. Every accessor just reads or writes its field, so no total, flag or id is
 * derived, rounded or validated here. Callers must set every related value themselves before a
 * save.
 */
package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @Description: 实体类
 */
@TableName("ejc_steel_quote_detail_measure")
public class QuoteDetailMeasureEntity extends BaseEntity {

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
     * 措施编码
     */
    @TableField(value = "measure_code")
    private String measureCode;

    /**
     * 措施名称
     */
    @TableField(value = "measure_name")
    private String measureName;

    /**
     * 单位
     */
    @TableField(value = "measure_unit")
    private String measureUnit;

    /**
     * 工程量
     */
    @TableField(value = "measure_num")
    private BigDecimal measureNum;

    /**
     * 工程综合单价
     */
    @TableField(value = "measure_price")
    private BigDecimal measurePrice;

    /**
     * 工程综合含税单价
     */
    @TableField(value = "measure_tax_price")
    private BigDecimal measureTaxPrice;

    /**
     * 工程综合税率
     */
    @TableField(value = "measure_tax_rate")
    private BigDecimal measureTaxRate;

    /**
     * 工程综合合价
     */
    @TableField(value = "measure_mny")
    private BigDecimal measureMny;

    /**
     * 工程综合含税合价
     */
    @TableField(value = "measure_tax_mny")
    private BigDecimal measureTaxMny;

    /**
     * 本期完成工程量
     */
    @TableField(value = "quote_num")
    private BigDecimal quoteNum;

    /**
     * 本期完成工程综合合价
     */
    @TableField(value = "quote_mny")
    private BigDecimal quoteMny;

    /**
     * 本期完成工程综合含税合价
     */
    @TableField(value = "quote_tax_mny")
    private BigDecimal quoteTaxMny;

    /**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;

    /**
     * 上期累计完成工程量
     */
    @TableField(value = "last_quote_num")
    private BigDecimal lastQuoteNum;

    /**
     * 上期累计完成工程综合合价
     */
    @TableField(value = "last_quote_mny")
    private BigDecimal lastQuoteMny;

    /**
     * 上期累计完成工程综合含税合价
     */
    @TableField(value = "last_quote_tax_mny")
    private BigDecimal lastQuoteTaxMny;

    /**
     * 本期累计完成工程量
     */
    @TableField(value = "sum_quote_num")
    private BigDecimal sumQuoteNum;

    /**
     * 本期累计完成工程综合合价
     */
    @TableField(value = "sum_quote_mny")
    private BigDecimal sumQuoteMny;

    /**
     * 本期累计完成工程综合含税合价
     */
    @TableField(value = "sum_quote_tax_mny")
    private BigDecimal sumQuoteTaxMny;

    /**
     * 剩余工程量
     */
    @TableField(value = "surplus_quote_num")
    private BigDecimal surplusQuoteNum;

    /**
     * 剩余工程综合合价
     */
    @TableField(value = "surplus_quote_mny")
    private BigDecimal surplusQuoteMny;

    /**
     * 剩余工程综含税合价
     */
    @TableField(value = "surplus_quote_tax_mny")
    private BigDecimal surplusQuoteTaxMny;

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
     * tid is not a table column. It comes back null on any entity that MyBatis-Plus has just
     * loaded, and it is dropped on save.
     */
    public String getTid() { return tid; }

    /**
     * Any string is stored unchecked, null included. The field is a String, whereas detailId is a
     * Long.
     */
    public void setTid(String tid) { this.tid = tid; }

    /**
     * This returns only what setTpid put on this same object. Nothing is read from the database.
     */
    public String getTpid() { return tpid; }

    /**
     * Setting tpid never reaches the table, because the field is excluded from MyBatis-Plus
     * inserts and updates.
     */
    public void setTpid(String tpid) { this.tpid = tpid; }


    /**
     * 获取清单标识
     *
     * @return
     */
    public Long getDetailId() {
        // The field is a Long wrapper, so it is null until set. Assigning it to a primitive long
        // then throws NullPointerException.
        return this.detailId;
    }

    /**
     * 设置清单标识
     *
     * @param detailId
     */
    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    /**
     * 获取清单排序
     *
     * @return
     */
    public String getDetailIndex() {
        // The sort key is a String and compares by characters. For example, "9" sorts after "10"
        // unless the values are padded to equal width.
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
        // Only the id is kept, and no parent entity is fetched. Nothing checks that a row with
        // this id exists.
        return this.parentId;
    }

    /**
     * 设置父标识
     *
     * @param parentId
     */
    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * 获取是否末级清单
     *
     * @return
     */
    public Boolean getLeafFlag() {
        // The Boolean can be TRUE, FALSE or null. Use Boolean.TRUE.equals(getLeafFlag()) to treat
        // null as false without risking a NullPointerException from unboxing.
        return this.leafFlag;
    }

    /**
     * 设置是否末级清单
     *
     * @param leafFlag
     */
    public void setLeafFlag(Boolean leafFlag) {
        // The flag is not worked out from the parentId values of other rows. Whoever builds the
        // rows must keep it consistent.
        this.leafFlag = leafFlag;
    }

    /**
     * 获取措施编码
     *
     * @return
     */
    public String getMeasureCode() {
        return this.measureCode;
    }

    /**
     * 设置措施编码
     *
     * @param measureCode
     */
    public void setMeasureCode(String measureCode) {
        this.measureCode = measureCode;
    }

    /**
     * 获取措施名称
     *
     * @return
     */
    public String getMeasureName() {
        return this.measureName;
    }

    /**
     * 设置措施名称
     *
     * @param measureName
     */
    public void setMeasureName(String measureName) {
        this.measureName = measureName;
    }

    /**
     * 获取单位
     *
     * @return
     */
    public String getMeasureUnit() {
        return this.measureUnit;
    }

    /**
     * 设置单位
     *
     * @param measureUnit
     */
    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    /**
     * 获取工程量
     *
     * @return
     */
    public BigDecimal getMeasureNum() {
        // The same BigDecimal instance that was set is returned. It is immutable, so a caller
        // cannot alter this entity through it.
        return this.measureNum;
    }

    /**
     * 设置工程量
     *
     * @param measureNum
     */
    public void setMeasureNum(BigDecimal measureNum) {
        // Changing the quantity does not recompute measureMny or measureTaxMny. No amount in this
        // class is derived from another.
        this.measureNum = measureNum;
    }

    /**
     * 获取工程综合单价
     *
     * @return
     */
    public BigDecimal getMeasurePrice() {
        return this.measurePrice;
    }

    /**
     * 设置工程综合单价
     *
     * @param measurePrice
     */
    public void setMeasurePrice(BigDecimal measurePrice) {
        // The scale is kept as passed. For example, 8.0 and 8.00 compare equal with compareTo but
        // not with equals, so use compareTo for amounts.
        this.measurePrice = measurePrice;
    }

    /**
     * 获取工程综合含税单价
     *
     * @return
     */
    public BigDecimal getMeasureTaxPrice() {
        return this.measureTaxPrice;
    }

    /**
     * 设置工程综合含税单价
     *
     * @param measureTaxPrice
     */
    public void setMeasureTaxPrice(BigDecimal measureTaxPrice) {
        this.measureTaxPrice = measureTaxPrice;
    }

    /**
     * 获取工程综合税率
     *
     * @return
     */
    public BigDecimal getMeasureTaxRate() {
        // The rate is stored unchanged with no range check, so both 9 and 0.09 are accepted. Check
        // how the callers fill it before doing arithmetic with it.
        return this.measureTaxRate;
    }

    /**
     * 设置工程综合税率
     *
     * @param measureTaxRate
     */
    public void setMeasureTaxRate(BigDecimal measureTaxRate) {
        this.measureTaxRate = measureTaxRate;
    }

    /**
     * 获取工程综合合价
     *
     * @return
     */
    public BigDecimal getMeasureMny() {
        return this.measureMny;
    }

    /**
     * 设置工程综合合价
     *
     * @param measureMny
     */
    public void setMeasureMny(BigDecimal measureMny) {
        this.measureMny = measureMny;
    }

    /**
     * 获取工程综合含税合价
     *
     * @return
     */
    public BigDecimal getMeasureTaxMny() {
        return this.measureTaxMny;
    }

    /**
     * 设置工程综合含税合价
     *
     * @param measureTaxMny
     */
    public void setMeasureTaxMny(BigDecimal measureTaxMny) {
        // The tax-inclusive total is not checked against measureMny or measureTaxRate. Each is
        // stored independently.
        this.measureTaxMny = measureTaxMny;
    }

    /**
     * 获取本期完成工程量
     *
     * @return
     */
    public BigDecimal getQuoteNum() {
        // The quote_num column holds the current period's quantity. It is kept apart from
        // lastQuoteNum and sumQuoteNum, and nothing links the three.
        return this.quoteNum;
    }

    /**
     * 设置本期完成工程量
     *
     * @param quoteNum
     */
    public void setQuoteNum(BigDecimal quoteNum) {
        // Setting the current quantity leaves sumQuoteNum and surplusQuoteNum untouched. The
        // caller has to recompute them.
        this.quoteNum = quoteNum;
    }

    /**
     * 获取本期完成工程综合合价
     *
     * @return
     */
    public BigDecimal getQuoteMny() {
        return this.quoteMny;
    }

    /**
     * 设置本期完成工程综合合价
     *
     * @param quoteMny
     */
    public void setQuoteMny(BigDecimal quoteMny) {
        this.quoteMny = quoteMny;
    }

    /**
     * 获取本期完成工程综合含税合价
     *
     * @return
     */
    public BigDecimal getQuoteTaxMny() {
        // This can be null on an unfilled row. For example, calling getQuoteTaxMny().add(x) then
        // throws NullPointerException, so guard the call or default to BigDecimal.ZERO.
        return this.quoteTaxMny;
    }

    /**
     * 设置本期完成工程综合含税合价
     *
     * @param quoteTaxMny
     */
    public void setQuoteTaxMny(BigDecimal quoteTaxMny) {
        this.quoteTaxMny = quoteTaxMny;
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
    public BigDecimal getLastQuoteNum() {
        // The previous cumulative quantity is only what was last set. This class never copies it
        // from an earlier record.
        return this.lastQuoteNum;
    }

    /**
     * 设置上期累计完成工程量
     *
     * @param lastQuoteNum
     */
    public void setLastQuoteNum(BigDecimal lastQuoteNum) {
        this.lastQuoteNum = lastQuoteNum;
    }

    /**
     * 获取上期累计完成工程综合合价
     *
     * @return
     */
    public BigDecimal getLastQuoteMny() {
        return this.lastQuoteMny;
    }

    /**
     * 设置上期累计完成工程综合合价
     *
     * @param lastQuoteMny
     */
    public void setLastQuoteMny(BigDecimal lastQuoteMny) {
        this.lastQuoteMny = lastQuoteMny;
    }

    /**
     * 获取上期累计完成工程综合含税合价
     *
     * @return
     */
    public BigDecimal getLastQuoteTaxMny() {
        return this.lastQuoteTaxMny;
    }

    /**
     * 设置上期累计完成工程综合含税合价
     *
     * @param lastQuoteTaxMny
     */
    public void setLastQuoteTaxMny(BigDecimal lastQuoteTaxMny) {
        this.lastQuoteTaxMny = lastQuoteTaxMny;
    }

    /**
     * 获取本期累计完成工程量
     *
     * @return
     */
    public BigDecimal getSumQuoteNum() {
        // The cumulative quantity is stored, not computed. It stays as set even when quoteNum or
        // lastQuoteNum change.
        return this.sumQuoteNum;
    }

    /**
     * 设置本期累计完成工程量
     *
     * @param sumQuoteNum
     */
    public void setSumQuoteNum(BigDecimal sumQuoteNum) {
        this.sumQuoteNum = sumQuoteNum;
    }

    /**
     * 获取本期累计完成工程综合合价
     *
     * @return
     */
    public BigDecimal getSumQuoteMny() {
        return this.sumQuoteMny;
    }

    /**
     * 设置本期累计完成工程综合合价
     *
     * @param sumQuoteMny
     */
    public void setSumQuoteMny(BigDecimal sumQuoteMny) {
        this.sumQuoteMny = sumQuoteMny;
    }

    /**
     * 获取本期累计完成工程综合含税合价
     *
     * @return
     */
    public BigDecimal getSumQuoteTaxMny() {
        return this.sumQuoteTaxMny;
    }

    /**
     * 设置本期累计完成工程综合含税合价
     *
     * @param sumQuoteTaxMny
     */
    public void setSumQuoteTaxMny(BigDecimal sumQuoteTaxMny) {
        this.sumQuoteTaxMny = sumQuoteTaxMny;
    }

    /**
     * 获取剩余工程量
     *
     * @return
     */
    public BigDecimal getSurplusQuoteNum() {
        // No lower bound is applied, so a negative remaining quantity is saved as given.
        return this.surplusQuoteNum;
    }

    /**
     * 设置剩余工程量
     *
     * @param surplusQuoteNum
     */
    public void setSurplusQuoteNum(BigDecimal surplusQuoteNum) {
        // The remaining amounts are never derived from measureNum minus sumQuoteNum here. The
        // caller writes each one.
        this.surplusQuoteNum = surplusQuoteNum;
    }

    /**
     * 获取剩余工程综合合价
     *
     * @return
     */
    public BigDecimal getSurplusQuoteMny() {
        return this.surplusQuoteMny;
    }

    /**
     * 设置剩余工程综合合价
     *
     * @param surplusQuoteMny
     */
    public void setSurplusQuoteMny(BigDecimal surplusQuoteMny) {
        this.surplusQuoteMny = surplusQuoteMny;
    }

    /**
     * 获取剩余工程综含税合价
     *
     * @return
     */
    public BigDecimal getSurplusQuoteTaxMny() {
        return this.surplusQuoteTaxMny;
    }

    /**
     * 设置剩余工程综含税合价
     *
     * @param surplusQuoteTaxMny
     */
    public void setSurplusQuoteTaxMny(BigDecimal surplusQuoteTaxMny) {
        this.surplusQuoteTaxMny = surplusQuoteTaxMny;
    }

    /**
     * 获取估算标识
     *
     * @return
     */
    public Long getBudgetId() {
        // budgetId and budgetDetailId are independent columns. Nothing here checks that the detail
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
        // Like every setter in this class, it only assigns the field. The new value reaches
        // budget_detail_id when MyBatis-Plus next inserts or updates the entity.
        this.budgetDetailId = budgetDetailId;
    }
}
