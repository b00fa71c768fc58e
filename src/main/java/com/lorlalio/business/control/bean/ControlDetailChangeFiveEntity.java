/*
 * Maps one row of the ejc_prosub_control_detail_change_five table to a mutable Java object for
 * MyBatis-Plus. The row carries a line item's identity and links, its place in a tree, and several
 * parallel groups of unit prices, tax rates, tax amounts and tax-inclusive and tax-exclusive
 * totals. The class does no arithmetic and no validation, so every amount is stored exactly as a
 * caller sets it. Keeping a price, its rate, its tax and its totals consistent is therefore up to
 * the code that fills the object. Each persisted field names its column through @TableField, and
 * each accessor reads or writes one field directly with no side effects.
 */
package com.lorlalio.business.control.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * Binds the entity to this table by name, so MyBatis-Plus builds its queries and inserts for this
 * class against that table whatever the class is called; the string must match the real table
 * name.
 */
@TableName("ejc_prosub_control_detail_change_five")
public class ControlDetailChangeFiveEntity extends BaseEntity {

    /**
     * Fixed serialization version; if instances are ever serialized, changing this value makes
     * previously serialized copies fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field names its column explicitly, so a Java field can be renamed without touching the
     * schema, while the annotation string must match the real column; for example costTaxMny is
     * bound to cost_tax_mny. The id is a wrapper Long, so an unset value stays null rather than
     * becoming 0, and only the number is held, with no related object loaded.
     */
    @TableField(value = "control_id")
    private Long controlId;
    /**
     * Kept as Integer, so null means not set and differs from zero; no range of allowed values is
     * checked here.
     */
    @TableField(value = "four_source_type")
    private Integer fourSourceType;
    /**
     * 工程资料分类id
     */
    @TableField(value = "source_id")
    private Long sourceId;


    /**
     * 费用途径ID
     */
    @TableField(value = "doc_category_id")
    private Long docCategoryId;

    /**
     * 费用途径
     */
    @TableField(value = "doc_category_name")
    private String docCategoryName;

    /**
     * 工程资料分类的id
     */
    @TableField(value = "doc_id")
    private Long docId;

    /**
     * 费用编号--标段
     */
    @TableField(value = "detail_code")
    private String detailCode;

    /**
     * 名称--标段
     */
    @TableField(value = "detail_name")
    private String detailName;

    /**
     * 工作内容分项
     */
    @TableField(value = "work_content")
    private String workContent;
    /**
     * 明细工程量计算规定
     */
    @TableField(value = "detail_measurement_rules")
    private String detailMeasurementRules;

    /**
     * 单位ID
     */
    @TableField(value = "unit_id")
    private Long unitId;

    /**
     * 单位
     */
    @TableField(value = "unit")
    private String unit;

    /**
     * 数量--标段
     */
    @TableField(value = "project_num")
    private BigDecimal projectNum;

    /**
     * 成本变更无税单价(元)
     */
    @TableField(value = "cost_price")
    private BigDecimal costPrice;

    /**
     * 成本变更税率
     */
    @TableField(value = "cost_tax_rate")
    private BigDecimal costTaxRate;

    /**
     * 成本变更无税合计(元)
     */
    @TableField(value = "cost_mny")
    private BigDecimal costMny;

    /**
     * 成本变更含税单价(元)
     */
    @TableField(value = "cost_tax_price")
    private BigDecimal costTaxPrice;

    /**
     * 成本变更含税合计(元)
     */
    @TableField(value = "cost_tax_mny")
    private BigDecimal costTaxMny;

    /**
     * 成本变更税额(元)
     */
    @TableField(value = "cost_tax")
    private BigDecimal costTax;

    /**
     * 变更类型
     */
    @TableField(value = "change_type")
    private Integer changeType;

    /**
     * 变更类型描述
     */
    @TableField(value = "change_type_desc")
    private String changeTypeDesc;

    /**
     * A nullable Long like the other ids, with no check that it refers to an existing row.
     */
    @TableField(value = "target_id")
    private Long targetId;

    /**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;

    /**
     * 父ID
     */
    @TableField(value = "parent_id")
    private Long parentId;

    /**
     * 叶子结点(0否,1:是)
     */
    @TableField(value = "leaf_flag")
    private Integer leafFlag;

    /**
     * 树层级
     */
    @TableField(value = "tree_index")
    private String treeIndex;

    /**
     * 工程资料清单编码:用于区分工程预算明细和工程结算明细
     */
    @TableField(value = "doc_inner_code")
    private String docInnerCode;

    /**
     * 模型类型名称:单价,总价
     */
    @TableField(value = "doc_price_type_name")
    private String docPriceTypeName;
    /**
     * 控制价变更无税单价(元)
     */
    @TableField("price")
    private BigDecimal price;
    /**
     * 控制价变更含税单价(元)
     */
    @TableField("tax_price")
    private BigDecimal taxPrice;
    /**
     * 控制价变更税率
     */
    @TableField("tax_rate")
    private BigDecimal taxRate;
    /**
     * 控制价变更含税合计(元)
     */
    @TableField("tax_mny")
    private BigDecimal taxMny;
    /**
     * 控制价变更无税合计(元)
     */
    @TableField("mny")
    private BigDecimal mny;
    /**
     * 控制价变更税额(元)
     */
    @TableField("tax")
    private BigDecimal tax;

    /**
     * 控制价差额含税单价(元)
     */
    @TableField("diff_tax_price")
    private BigDecimal diffTaxPrice;

    /**
     * 控制价差额无税单价(元)
     */
    @TableField("diff_price")
    private BigDecimal diffPrice;

    /**
     * 原无税单价(元)
     */
    @TableField("original_control_price")
    private BigDecimal originalControlPrice;

    /**
     * 原含税单价(元)
     */
    @TableField("original_control_tax_price")
    private BigDecimal originalControlTaxPrice;

    /**
     * 原税率
     */
    @TableField("original_control_tax_rate")
    private BigDecimal originalControlTaxRate;

    /**
     * 原含税合计(元)
     */
    @TableField("original_control_tax_mny")
    private BigDecimal originalControlTaxMny;

    /**
     * 最终控制价无税单价
     */
    @TableField("final_price")
    private BigDecimal finalPrice;

    /**
     * 最终控制价税率
     */
    @TableField("final_tax_rate")
    private BigDecimal finalTaxRate;

    /**
     * 最终控制价含税单价
     */
    @TableField("final_tax_price")
    private BigDecimal finalTaxPrice;

    /**
     * 最终控制价含税合计
     */
    @TableField("final_tax_mny")
    private BigDecimal finalTaxMny;

    /**
     * 最终控制价差额无税单价(元)
     */
    @TableField("final_diff_price")
    private BigDecimal finalDiffPrice;

    /**
     * 最终控制价差额含税单价(元)
     */
    @TableField("final_diff_tax_price")
    private BigDecimal finalDiffTaxPrice;

    /**
     * 分公司无税综合单价
     */
    @TableField("branch_price")
    private BigDecimal branchPrice;

    /**
     * 分公司税率
     */
    @TableField("branch_tax_rate")
    private BigDecimal branchTaxRate;

    /**
     * 分公司含税综合单价
     */
    @TableField("branch_tax_price")
    private BigDecimal branchTaxPrice;

    /**
     * 分公司含税合计
     */
    @TableField("branch_tax_mny")
    private BigDecimal branchTaxMny;

    /**
     * 分公司控制价差额无税单价(元)
     */
    @TableField("branch_diff_price")
    private BigDecimal branchDiffPrice;

    /**
     * 分公司控制价差额含税单价(元)
     */
    @TableField("branch_diff_tax_price")
    private BigDecimal branchDiffTaxPrice;
    /**
     * 总公司无税综合单价
     */
    @TableField("master_price")
    private BigDecimal masterPrice;

    /**
     * 总公司税率
     */
    @TableField("master_tax_rate")
    private BigDecimal masterTaxRate;

    /**
     * 总公司含税综合单价
     */
    @TableField("master_tax_price")
    private BigDecimal masterTaxPrice;

    /**
     * 总公司含税合计
     */
    @TableField("master_tax_mny")
    private BigDecimal masterTaxMny;

    /**
     * 总公司控制价差额无税单价(元)
     */
    @TableField("master_diff_price")
    private BigDecimal masterDiffPrice;

    /**
     * 总公司控制价差额含税单价(元)
     */
    @TableField("master_diff_tax_price")
    private BigDecimal masterDiffTaxPrice;

    /**
     * 分公司税金
     */
    @TableField("branch_tax")
    private BigDecimal branchTax;

    /**
     * 总公司税金
     */
    @TableField("master_tax")
    private BigDecimal masterTax;

    /**
     * 分公司无税合计
     */
    @TableField("branch_mny")
    private BigDecimal branchMny;

    /**
     * 总公司无税合计
     */
    @TableField("master_mny")
    private BigDecimal masterMny;

    /**
     * 排序
     */
    @TableField("sort")
    private Integer sort;

    /**
     * Returns the stored reference without copying; BigDecimal is immutable, so sharing it with
     * callers cannot alter this entity's state.
     */
    public BigDecimal getBranchMny() {
        return branchMny;
    }

    /**
     * Accepts null and any scale; the value is not derived from branchPrice, branchTax or any
     * other branch field, so changing one of them leaves this total as it was.
     */
    public void setBranchMny(BigDecimal branchMny) {
        this.branchMny = branchMny;
    }

    /**
     * Like the branch total, the head-office tax-exclusive total is independent of masterPrice and
     * masterTax inside this class.
     */
    public BigDecimal getMasterMny() {
        return masterMny;
    }

    public void setMasterMny(BigDecimal masterMny) {
        this.masterMny = masterMny;
    }

    /**
     * masterTax, masterTaxMny and masterMny are stored separately, and nothing here checks that
     * the tax-inclusive total minus the tax-exclusive total equals this tax.
     */
    public BigDecimal getMasterTax() {
        return masterTax;
    }

    public void setMasterTax(BigDecimal masterTax) {
        this.masterTax = masterTax;
    }

    public BigDecimal getBranchTax() {
        return branchTax;
    }

    /**
     * Same rule as the head-office tax: setting branchTax does not touch branchTaxMny or
     * branchMny.
     */
    public void setBranchTax(BigDecimal branchTax) {
        this.branchTax = branchTax;
    }

    /**
     * sort is a nullable Integer; the entity does not check uniqueness among rows, so two rows may
     * carry the same value and their relative order then depends on the query.
     */
    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * Only the numeric id is stored; loading the related record, if needed, is left to the caller.
     */
    public Long getControlId() {
        return controlId;
    }

    public void setControlId(Long controlId) {
        this.controlId = controlId;
    }

    /**
     * No range check: any Integer, including null, is accepted and written as given.
     */
    public Integer getFourSourceType() {
        return fourSourceType;
    }

    public void setFourSourceType(Integer fourSourceType) {
        this.fourSourceType = fourSourceType;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * docCategoryId and docCategoryName are stored independently, so setting the id does not
     * refresh the name; copying one without the other leaves them out of step.
     */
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

    /**
     * docId is a nullable Long that is neither checked against sourceId nor derived from it.
     */
    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    /**
     * detailCode is a free String; no format, length or uniqueness is checked here, so limits come
     * only from the column definition.
     */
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

    /**
     * unitId and unit are independent fields, so setting the id leaves the unit text unchanged.
     */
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
     * Stored as BigDecimal, so a quantity keeps its exact decimal digits in memory; any rounding
     * on save comes from the column's precision, not from this class.
     */
    public BigDecimal getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(BigDecimal projectNum) {
        this.projectNum = projectNum;
    }

    /**
     * The six cost-change fields (price, tax rate, tax-exclusive total, tax-inclusive price,
     * tax-inclusive total, tax) are separate setters; none recomputes another, so a caller
     * changing the rate must also set the dependent values itself.
     */
    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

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

    public BigDecimal getCostTax() {
        return costTax;
    }

    public void setCostTax(BigDecimal costTax) {
        this.costTax = costTax;
    }

    /**
     * changeType and changeTypeDesc are stored independently; setting the code does not update the
     * description.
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
     * parentId, leafFlag and treeIndex together describe the row's place in a tree, but nothing
     * here keeps them consistent, so a row can be flagged as a leaf while other rows point to it
     * as their parent.
     */
    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Integer getLeafFlag() {
        return leafFlag;
    }

    /**
     * Any Integer is accepted, not only 0 or 1; null counts as neither value.
     */
    public void setLeafFlag(Integer leafFlag) {
        this.leafFlag = leafFlag;
    }

    public String getTreeIndex() {
        return treeIndex;
    }

    /**
     * treeIndex is kept as an opaque String and is not parsed or checked against parentId here.
     */
    public void setTreeIndex(String treeIndex) {
        this.treeIndex = treeIndex;
    }

    /**
     * docInnerCode is a free String; the entity does not restrict it to any set of codes.
     */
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
     * The diff prices are not computed from the current and original prices here; they hold
     * whatever a caller last set.
     */
    public BigDecimal getDiffTaxPrice() {
        return diffTaxPrice;
    }

    public void setDiffTaxPrice(BigDecimal diffTaxPrice) {
        this.diffTaxPrice = diffTaxPrice;
    }

    public BigDecimal getDiffPrice() {
        return diffPrice;
    }

    public void setDiffPrice(BigDecimal diffPrice) {
        this.diffPrice = diffPrice;
    }

    /**
     * The original group has four fields: tax-exclusive price, tax-inclusive price, tax rate and
     * tax-inclusive total; no tax-exclusive original total or original tax amount is mapped.
     */
    public BigDecimal getOriginalControlPrice() {
        return originalControlPrice;
    }

    public void setOriginalControlPrice(BigDecimal originalControlPrice) {
        this.originalControlPrice = originalControlPrice;
    }

    public BigDecimal getOriginalControlTaxPrice() {
        return originalControlTaxPrice;
    }

    public void setOriginalControlTaxPrice(BigDecimal originalControlTaxPrice) {
        this.originalControlTaxPrice = originalControlTaxPrice;
    }

    public BigDecimal getOriginalControlTaxRate() {
        return originalControlTaxRate;
    }

    public void setOriginalControlTaxRate(BigDecimal originalControlTaxRate) {
        this.originalControlTaxRate = originalControlTaxRate;
    }

    public BigDecimal getOriginalControlTaxMny() {
        return originalControlTaxMny;
    }

    public void setOriginalControlTaxMny(BigDecimal originalControlTaxMny) {
        this.originalControlTaxMny = originalControlTaxMny;
    }

    /**
     * The final group has six fields: tax-exclusive price, tax rate, tax-inclusive price,
     * tax-inclusive total and the two diff prices; no final tax-exclusive total or final tax
     * amount is mapped.
     */
    public BigDecimal getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(BigDecimal finalPrice) {
        this.finalPrice = finalPrice;
    }

    public BigDecimal getFinalTaxRate() {
        return finalTaxRate;
    }

    public void setFinalTaxRate(BigDecimal finalTaxRate) {
        this.finalTaxRate = finalTaxRate;
    }

    public BigDecimal getFinalTaxPrice() {
        return finalTaxPrice;
    }

    public void setFinalTaxPrice(BigDecimal finalTaxPrice) {
        this.finalTaxPrice = finalTaxPrice;
    }

    public BigDecimal getFinalTaxMny() {
        return finalTaxMny;
    }

    public void setFinalTaxMny(BigDecimal finalTaxMny) {
        this.finalTaxMny = finalTaxMny;
    }

    /**
     * Like the other diff fields, the final diff price is stored as given and is not derived from
     * finalPrice.
     */
    public BigDecimal getFinalDiffPrice() {
        return finalDiffPrice;
    }

    public void setFinalDiffPrice(BigDecimal finalDiffPrice) {
        this.finalDiffPrice = finalDiffPrice;
    }

    public BigDecimal getFinalDiffTaxPrice() {
        return finalDiffTaxPrice;
    }

    public void setFinalDiffTaxPrice(BigDecimal finalDiffTaxPrice) {
        this.finalDiffTaxPrice = finalDiffTaxPrice;
    }

    /**
     * The branch group mirrors the head-office group field for field, and each setter changes only
     * its own field.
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
     * The branch diff prices are independent of branchPrice and branchTaxPrice; nothing
     * recalculates them when a branch price changes.
     */
    public BigDecimal getBranchDiffPrice() {
        return branchDiffPrice;
    }

    public void setBranchDiffPrice(BigDecimal branchDiffPrice) {
        this.branchDiffPrice = branchDiffPrice;
    }

    public BigDecimal getBranchDiffTaxPrice() {
        return branchDiffTaxPrice;
    }

    public void setBranchDiffTaxPrice(BigDecimal branchDiffTaxPrice) {
        this.branchDiffTaxPrice = branchDiffTaxPrice;
    }

    /**
     * Head-office values are kept apart from the branch values and from the final values; setting
     * one group never copies into another.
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
     * Stored as given, like the branch diff prices, and not derived from masterPrice.
     */
    public BigDecimal getMasterDiffPrice() {
        return masterDiffPrice;
    }

    public void setMasterDiffPrice(BigDecimal masterDiffPrice) {
        this.masterDiffPrice = masterDiffPrice;
    }

    public BigDecimal getMasterDiffTaxPrice() {
        return masterDiffTaxPrice;
    }

    public void setMasterDiffTaxPrice(BigDecimal masterDiffTaxPrice) {
        this.masterDiffTaxPrice = masterDiffTaxPrice;
    }

    /**
     * The control-price change fields (price, taxPrice, taxRate, taxMny, mny, tax) are plain
     * setters with no derivation between them.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(BigDecimal taxPrice) {
        this.taxPrice = taxPrice;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    /**
     * Accepts any BigDecimal, including null or a negative value; the rate is not applied to price
     * or taxPrice here.
     */
    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getTaxMny() {
        return taxMny;
    }

    public void setTaxMny(BigDecimal taxMny) {
        this.taxMny = taxMny;
    }

    public BigDecimal getMny() {
        return mny;
    }

    public void setMny(BigDecimal mny) {
        this.mny = mny;
    }

    public BigDecimal getTax() {
        return tax;
    }

    /**
     * The last accessor follows the same rule as the rest: the value is stored as given, null
     * included, with no side effects on other fields.
     */
    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }
}
