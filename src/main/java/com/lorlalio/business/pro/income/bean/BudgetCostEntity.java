/*
 * Maps one row of the ejc_income_budget_cost table through MyBatis-Plus annotations. The row is a
 * budget cost line with its budget, parent link, code, name, unit, quantity, tax rate, prices,
 * amounts, tax, memo, leaf flag and cost subject. Each persisted field is tied to the column named
 * in its @TableField. The tid and tpid fields are marked exist = false, so they live only on the
 * object and stay out of generated SQL. The class has no logic of its own, and values pass through
 * plain accessors with no checks or derived values.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_income_budget_cost")
public class BudgetCostEntity extends BaseEntity {

    /**
     * Fixed serialization id; changing it makes instances serialized under the old id unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Id of the owning budget, held as a plain Long column with no relation mapping, so the lines
     * of one budget are fetched by querying on budget_id.
     */
    @TableField("budget_id")
    private Long budgetId;

    @TableField("detail_index")
    private String detailIndex;

    /**
     * Stored as a plain Long, like leafFlag below. The class never checks either value against
     * other rows, so keeping them consistent is left to callers.
     */
    @TableField("parent_id")
    private Long parentId;

    @TableField("cost_code")
    private String  costCode;
    @TableField("cost_name")
    private String  costName;
    @TableField("cost_unit")
    private String  costUnit;

    /**
     * The numeric columns use BigDecimal to keep exact decimal values. BigDecimal.equals also
     * compares scale, so 1.0 and 1.00 are unequal; compare amounts with compareTo.
     */
    @TableField("cost_num")
    private BigDecimal costNum;

    @TableField("cost_tax_rate")
    private BigDecimal costTaxRate;

    @TableField("cost_price")
    private BigDecimal costPrice;

    @TableField("cost_tax_price")
    private BigDecimal costTaxPrice;


    @TableField("cost_mny")
    private BigDecimal costMny;


    @TableField("cost_tax_mny")
    private BigDecimal costTaxMny;


    @TableField("cost_tax")
    private BigDecimal costTax;

    @TableField("cost_memo")
    private String costMemo;

    /**
     * A boxed Boolean can be null as well as true or false, and unboxing null in a condition
     * throws NullPointerException.
     */
    @TableField("leaf_flag")
    private Boolean leafFlag;

    /**
     * Subject id and subject name are separate columns. A change of subject must set both, or the
     * stored name no longer matches the id.
     */
    @TableField("cost_subject_id")
    private  Long costSubjectId;

    @TableField("cost_subject_name")
    private String costSubjectName;

    public Long getCostSubjectId() {
        return costSubjectId;
    }

    public void setCostSubjectId(Long costSubjectId) {
        this.costSubjectId = costSubjectId;
    }

    public String getCostSubjectName() {
        return costSubjectName;
    }

    public void setCostSubjectName(String costSubjectName) {
        this.costSubjectName = costSubjectName;
    }

    //行税额
    public BigDecimal getCostTax() {
        return costTax;
    }

    public void setCostTax(BigDecimal costTax) {
        this.costTax = costTax;
    }

    public String getTid(){
        return  this.tid;
    }
    /**
     * exist = false keeps tid out of inserts, updates and selects. A value set here is never
     * saved, and the generated mapping does not fill it when a row is loaded.
     */
    @TableField(exist = false)
    private  String  tid;
    public void setTid(String tid){
        this.tid=tid;
    }

    public String getTpid(){
        return  this.tpid;
    }
    /**
     * Like tid, an object-only string that the generated mapping neither saves nor loads.
     */
    @TableField(exist = false)
    private  String  tpid;
    public void setTpid(String tpid){
        this.tpid=tpid;
    }


    public Long getBudgetId() {
        return budgetId;
    }

    public void setBudgetId(Long budgetId) {
        this.budgetId = budgetId;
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

    public String getCostCode() {
        return costCode;
    }

    public void setCostCode(String costCode) {
        this.costCode = costCode;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public String getCostUnit() {
        return costUnit;
    }

    public void setCostUnit(String costUnit) {
        this.costUnit = costUnit;
    }

    public BigDecimal getCostNum() {
        return costNum;
    }

    public void setCostNum(BigDecimal costNum) {
        this.costNum = costNum;
    }

    public BigDecimal getCostTaxRate() {
        return costTaxRate;
    }

    public void setCostTaxRate(BigDecimal costTaxRate) {
        this.costTaxRate = costTaxRate;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public BigDecimal getCostTaxPrice() {
        return costTaxPrice;
    }

    public void setCostTaxPrice(BigDecimal costTaxPrice) {
        this.costTaxPrice = costTaxPrice;
    }

    public BigDecimal getCostMny() {
        return costMny;
    }

    public void setCostMny(BigDecimal costMny) {
        this.costMny = costMny;
    }

    public BigDecimal getCostTaxMny() {
        return costTaxMny;
    }

    public void setCostTaxMny(BigDecimal costTaxMny) {
        this.costTaxMny = costTaxMny;
    }

    public String getCostMemo() {
        return costMemo;
    }

    public void setCostMemo(String costMemo) {
        this.costMemo = costMemo;
    }

    public Boolean getLeafFlag() {
        return leafFlag;
    }

    public void setLeafFlag(Boolean leafFlag) {
        this.leafFlag = leafFlag;
    }
    @TableField("index_code")
    private String indexCode;
}
