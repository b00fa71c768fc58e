/*
 * Holds one row of the ejc_prosub_control_detail_five table as a plain mutable object that
 * MyBatis-Plus maps field by field to the column named in each @TableField. The fields fall into
 * several groups: source and document links, item description and unit, quantity, and cost,
 * branch, master and unprefixed price, rate, tax and amount columns. They also include a
 * change-type marker and tree position fields. Every accessor only stores or returns its field, so
 * nothing here validates a value or derives one amount from another. Callers must keep related
 * columns consistent themselves before saving.
 */
package com.lorlalio.business.control.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * The table name is fixed here, so renaming or moving the class leaves the mapping unchanged,
 * while a table rename must be made in this annotation. Each field names its column explicitly, so
 * renaming a Java field does not change the column it maps to.
 */
@TableName("ejc_prosub_control_detail_five")
public class ControlDetailFiveEntity extends BaseEntity {

    /**
     * Java serialization compares this stamp with the one in a stream. Changing it makes instances
     * written under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Maps to control_id. The entity stores the value only and checks no link to any other record.
     */
    @TableField(value = "control_id")
    private Long controlId;
    /**
     * 类型（0 甲供 1其他）
     */
    @TableField(value = "two_source_type")
    private Integer twoSourceType;

    /**
     * 来源ID（对象清单、工程量明细、材料信息）
     */
    @TableField(value = "source_id")
    private Long sourceId;

    /**
     * 单据分类Id
     */
    @TableField(value = "doc_category_id")
    private Long docCategoryId;

    /**
     * 单据分类Name
     */
    @TableField(value = "doc_category_name")
    private String docCategoryName;

    /**
     * 对应单据id
     */

    @TableField(value = "doc_id")
    private Long docId;

    /**
     * 编码
     */

    @TableField(value = "detail_code")
    private String detailCode;

    /**
     * 
     * 商品名称
     */

    @TableField(value = "detail_name")
    private String detailName;

    /**
     * 
     * 工作内容
     */

    @TableField(value = "work_content")
    private String workContent;

    /**
     * 
     * 计量规则
     */

    @TableField(value = "detail_measurement_rules")
    private String detailMeasurementRules;

    /**
     * 单位MAPID
     */

    @TableField(value = "unit_id")
    private Long unitId;

    /**
     * 单位
     */

    @TableField(value = "unit")
    private String unit;

    /**
     * 
     * 工程量
     */

    @TableField(value = "project_num")
    private BigDecimal projectNum;

    /**
     * 
     * 成本单价-不含税
     */

    @TableField(value = "cost_price")
    private BigDecimal costPrice;

    /**
     * 成本税率
     */

    @TableField(value = "cost_tax_rate")
    private BigDecimal costTaxRate;

    /**
     * 
     * 成本金额-不含税
     */

    @TableField(value = "cost_mny")
    private BigDecimal costMny;

    /**
     * 
     * 成本单价-含税
     */

    @TableField(value = "cost_tax_price")
    private BigDecimal costTaxPrice;

    /**
     * 
     * 成本金额-含税
     */

    @TableField(value = "cost_tax_mny")
    private BigDecimal costTaxMny;

    /**
     * 
     * 成本税额
     */

    @TableField(value = "cost_tax")
    private BigDecimal costTax;

    /**
     * change_Type(Interger)
     * 类型（1.商品明细变更  0.变更识别  2.对应单号变更   3.正常点）
     */

    @TableField(value = "change_type")
    private Integer changeType;

    /**
     * 类型标记备注
     */

    @TableField(value = "change_type_desc")
    private String changeTypeDesc;

    /**
     * 记录本条记录目标主数据的
     * 主键（预算为四级明细id 其他来源ID为商品信息的conid）
     */

    @TableField(value = "target_id")
    private Long targetId;

    /**
     * 备注
     */

    @TableField(value = "memo")
    private String memo;

    /**
     * 父级 id
     */

    @TableField(value = "parent_id")
    private Long parentId;

    /**
     * 叶子标记 ( 0:非叶子,1:叶子 )
     */

    @TableField(value = "leaf_flag")
    private Integer leafFlag;

    /**
     * 树形索引
     */

    @TableField(value = "tree_index")
    private String treeIndex;

    /**
     * 
     * 编码
     */

    @TableField(value = "doc_inner_code")
    private String docInnerCode;

    /**
     * 单据类型名称
     */

    @TableField(value = "doc_price_type_name")
    private String docPriceTypeName;

    /**
     * 
     * 支部单价
     */

    @TableField(value = "branch_price")
    private BigDecimal branchPrice;

    /**
     * 
     * 支部税率
     */

    @TableField(value = "branch_tax_rate")
    private BigDecimal branchTaxRate;

    /**
     * 
     * 支部单价（含税）
     */

    @TableField(value = "branch_tax_price")
    private BigDecimal branchTaxPrice;

    /**
     * 
     * 支部金额
     */
  
    @TableField(value = "branch_tax_mny")
    private BigDecimal branchTaxMny;

    /**
     * 
     * 总控单价
     */

    @TableField(value = "master_price")
    private BigDecimal masterPrice;

    /**
     * 
     * 总控税率	
     */

    @TableField(value = "master_tax_rate")
    private BigDecimal masterTaxRate;

    /**
     * 
     * 总控单价（含税）
     */

    @TableField(value = "master_tax_price")
    private BigDecimal masterTaxPrice;

    /**
     * 
     * 总控金额
     */

    @TableField(value = "master_tax_mny")
    private BigDecimal masterTaxMny;

    /**
     * 
     * 单价
     */

    @TableField(value = "price")
    private BigDecimal price;

    /**
     * 
     * 税率
     */

    @TableField(value = "tax_rate")
    private BigDecimal taxRate;

    /**
     * 
     * 单价（含税）
     */

    @TableField(value = "tax_price")
    private BigDecimal taxPrice;

    /**
     * 
     * 金额
     */

    @TableField(value = "tax_mny")
    private BigDecimal taxMny;

    /**
     * 支部税金
     */
    @TableField(value = "branch_tax")
    private BigDecimal branchTax;

    /**
     * 总控税金
     */
    @TableField(value = "master_tax")
    private BigDecimal masterTax;

    /**
     * 支部金额
     */
    @TableField(value = "branch_mny")
    private BigDecimal branchMny;

    /**
     * 总控金额
     */
    @TableField(value = "master_mny")
    private BigDecimal masterMny;


    /**
     * 二级分类的id
     */
    @TableField(value = "category_two_id")
    private Long categoryTwoId;


    /**
     * 二级分类的名称
     */
    @TableField(value = "category_two_name")
    private String categoryTwoName;


    /**
     * 排序
     */
    @TableField(value = "sort")
    private Integer sort;


    /**
     * Category id and name are two independent columns. Setting one never updates the other, so a
     * caller changing the category must set both to stay in step.
     */
    public Long getCategoryTwoId() {
        return categoryTwoId;
    }

    public void setCategoryTwoId(Long categoryTwoId) {
        this.categoryTwoId = categoryTwoId;
    }

    public String getCategoryTwoName() {
        return categoryTwoName;
    }

    public void setCategoryTwoName(String categoryTwoName) {
        this.categoryTwoName = categoryTwoName;
    }

    /**
     * Branch amounts are split over several columns, including branch_mny, branch_tax and
     * branch_tax_mny, each with its own setter. None is computed from the others. For example,
     * setting branchMny to 100 and branchTax to 13 leaves branchTaxMny unchanged rather than
     * making it 113.
     */
    public BigDecimal getBranchMny() {
        return branchMny;
    }

    public void setBranchMny(BigDecimal branchMny) {
        this.branchMny = branchMny;
    }

    /**
     * The master amount columns follow the same rule as the branch ones: masterMny, masterTax and
     * masterTaxMny are stored separately and never reconciled here.
     */
    public BigDecimal getMasterMny() {
        return masterMny;
    }

    public void setMasterMny(BigDecimal masterMny) {
        this.masterMny = masterMny;
    }

    public BigDecimal getMasterTax() {
        return masterTax;
    }

    public void setMasterTax(BigDecimal masterTax) {
        this.masterTax = masterTax;
    }

    public BigDecimal getBranchTax() {
        return branchTax;
    }

    public void setBranchTax(BigDecimal branchTax) {
        this.branchTax = branchTax;
    }

    /**
     * Sort is an Integer, so it may be null, and the setter accepts any value, including
     * duplicates. The entity itself orders nothing.
     */
    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Long getControlId() {
        return controlId;
    }

    public void setControlId(Long controlId) {
        this.controlId = controlId;
    }

    /**
     * The field comment lists 0 and 1 as the meanings, but the setter accepts any Integer or null,
     * so a caller that relies on those two values must check them itself.
     */
    public Integer getTwoSourceType() {
        return twoSourceType;
    }

    public void setTwoSourceType(Integer twoSourceType) {
        this.twoSourceType = twoSourceType;
    }

    /**
     * The source id may point at different kinds of record, and the column does not say which. A
     * reader has to combine it with the other type fields to interpret it.
     */
    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Long getDocCategoryId() {
        return docCategoryId;
    }

    public void setDocCategoryId(Long docCategoryId) {
        this.docCategoryId = docCategoryId;
    }

    public String getDocCategoryName() {
        return docCategoryName;
    }

    public void setDocCategoryName(String docCategoryName) {
        this.docCategoryName = docCategoryName;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public String getDetailCode() {
        return detailCode;
    }

    public void setDetailCode(String detailCode) {
        this.detailCode = detailCode;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public String getDetailMeasurementRules() {
        return detailMeasurementRules;
    }

    public void setDetailMeasurementRules(String detailMeasurementRules) {
        this.detailMeasurementRules = detailMeasurementRules;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * BigDecimal is immutable, so the reference kept here cannot be changed through another
     * holder. Note that BigDecimal equals treats scale as significant: 1.0 and 1.00 are unequal
     * under equals but equal under compareTo. That matters when comparing quantities or amounts
     * read back from the database.
     */
    public BigDecimal getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(BigDecimal projectNum) {
        this.projectNum = projectNum;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    /**
     * The rate is stored exactly as given. No conversion or scale is applied, so the caller
     * decides its form and must use the same form for the branch and master rates.
     */
    public BigDecimal getCostTaxRate() {
        return costTaxRate;
    }

    public void setCostTaxRate(BigDecimal costTaxRate) {
        this.costTaxRate = costTaxRate;
    }

    public BigDecimal getCostMny() {
        return costMny;
    }

    public void setCostMny(BigDecimal costMny) {
        this.costMny = costMny;
    }

    public BigDecimal getCostTaxPrice() {
        return costTaxPrice;
    }

    public void setCostTaxPrice(BigDecimal costTaxPrice) {
        this.costTaxPrice = costTaxPrice;
    }

    public BigDecimal getCostTaxMny() {
        return costTaxMny;
    }

    public void setCostTaxMny(BigDecimal costTaxMny) {
        this.costTaxMny = costTaxMny;
    }

    /**
     * Cost tax is stored independently of the tax-exclusive and tax-inclusive cost columns. With
     * costMny 100 and costTax 13, costTaxMny is only 113 if the caller sets it so. Nothing here
     * keeps the three columns in step.
     */
    public BigDecimal getCostTax() {
        return costTax;
    }

    public void setCostTax(BigDecimal costTax) {
        this.costTax = costTax;
    }

    /**
     * The field comment lists values 0 to 3, but the setter enforces none of them. A null or
     * out-of-range value is stored as is, and changeTypeDesc is not updated to match.
     */
    public Integer getChangeType() {
        return changeType;
    }

    public void setChangeType(Integer changeType) {
        this.changeType = changeType;
    }

    public String getChangeTypeDesc() {
        return changeTypeDesc;
    }

    public void setChangeTypeDesc(String changeTypeDesc) {
        this.changeTypeDesc = changeTypeDesc;
    }

    /**
     * The field comment gives the target's meaning per source. The setter does not check that the
     * id matches that source.
     */
    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * The tree columns parentId, leafFlag and treeIndex are set independently. Giving a row a
     * parent does not clear the parent's leaf flag or rebuild any tree index.
     */
    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * The field comment describes 0 and 1, but any Integer or null is accepted and stored.
     */
    public Integer getLeafFlag() {
        return leafFlag;
    }

    public void setLeafFlag(Integer leafFlag) {
        this.leafFlag = leafFlag;
    }

    /**
     * The tree index is kept as an opaque string. This class neither builds it nor checks that it
     * agrees with parentId.
     */
    public String getTreeIndex() {
        return treeIndex;
    }

    public void setTreeIndex(String treeIndex) {
        this.treeIndex = treeIndex;
    }

    public String getDocInnerCode() {
        return docInnerCode;
    }

    public void setDocInnerCode(String docInnerCode) {
        this.docInnerCode = docInnerCode;
    }

    public String getDocPriceTypeName() {
        return docPriceTypeName;
    }

    public void setDocPriceTypeName(String docPriceTypeName) {
        this.docPriceTypeName = docPriceTypeName;
    }

    /**
     * Branch price, rate and tax-inclusive price are separate columns. Changing the price or the
     * rate does not recompute branchTaxPrice.
     */
    public BigDecimal getBranchPrice() {
        return branchPrice;
    }

    public void setBranchPrice(BigDecimal branchPrice) {
        this.branchPrice = branchPrice;
    }

    public BigDecimal getBranchTaxRate() {
        return branchTaxRate;
    }

    public void setBranchTaxRate(BigDecimal branchTaxRate) {
        this.branchTaxRate = branchTaxRate;
    }

    public BigDecimal getBranchTaxPrice() {
        return branchTaxPrice;
    }

    public void setBranchTaxPrice(BigDecimal branchTaxPrice) {
        this.branchTaxPrice = branchTaxPrice;
    }

    public BigDecimal getBranchTaxMny() {
        return branchTaxMny;
    }

    public void setBranchTaxMny(BigDecimal branchTaxMny) {
        this.branchTaxMny = branchTaxMny;
    }

    /**
     * The master price columns mirror the branch ones and are likewise not derived from each
     * other.
     */
    public BigDecimal getMasterPrice() {
        return masterPrice;
    }

    public void setMasterPrice(BigDecimal masterPrice) {
        this.masterPrice = masterPrice;
    }

    public BigDecimal getMasterTaxRate() {
        return masterTaxRate;
    }

    public void setMasterTaxRate(BigDecimal masterTaxRate) {
        this.masterTaxRate = masterTaxRate;
    }

    public BigDecimal getMasterTaxPrice() {
        return masterTaxPrice;
    }

    public void setMasterTaxPrice(BigDecimal masterTaxPrice) {
        this.masterTaxPrice = masterTaxPrice;
    }

    public BigDecimal getMasterTaxMny() {
        return masterTaxMny;
    }

    public void setMasterTaxMny(BigDecimal masterTaxMny) {
        this.masterTaxMny = masterTaxMny;
    }

    /**
     * The unprefixed price, rate, tax price and amount form a third set next to the branch and
     * master sets. No setter copies values between the sets.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(BigDecimal taxPrice) {
        this.taxPrice = taxPrice;
    }

    /**
     * Only a tax-inclusive amount column exists for this unprefixed set, with no separate
     * tax-exclusive amount or tax column, unlike the branch and master sets.
     */
    public BigDecimal getTaxMny() {
        return taxMny;
    }

    public void setTaxMny(BigDecimal taxMny) {
        this.taxMny = taxMny;
    }
}
