/*
 * Holds one row of the table named in @TableName as a MyBatis-Plus entity, with each field bound
 * to a column by its @TableField value. The fields form groups of related price, tax rate,
 * tax-inclusive price and amount columns under the four cost, four control, final, branch and
 * master prefixes. No method derives one value from another. A caller that changes a price must
 * therefore set the matching tax price, amount and diff fields itself. Every field is a wrapper or
 * reference type, so any column can come back as null.
 */
package com.lorlalio.business.control.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * The table name is a string literal, and MyBatis-Plus builds this entity's SQL from it, so a
 * table rename must be mirrored here.
 */
@TableName("ejc_prosub_control_detail_change_his_four")
public class ControlDetailChangeHisFourEntity extends BaseEntity {
    /**
     * When the class is serializable, Java serialization checks this constant against the one
     * stored in the stream, so changing it makes instances written before the change unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The value is stored as given; nothing here checks that a matching control row exists.
     */
    @TableField(value = "control_id")
    private Long controlId;

    /**
     * No constants or checks restrict this code, so any Integer, null included, is accepted and
     * written to four_source_type.
     */
    @TableField(value = "four_source_type")
    private Integer fourSourceType;

    /**
     * The value is stored without any link check, like the other Long ids in this class.
     */
    @TableField(value = "source_id")
    private Long sourceId;

    /**
     * docCategoryId and docCategoryName are separate columns, and setting one never updates the
     * other, so both must be written together to stay consistent.
     */
    @TableField(value = "doc_category_id")
    private Long docCategoryId;

    /**
     * The name is a copy held on this row, so it does not follow later changes made wherever the
     * category is kept.
     */
    @TableField(value = "doc_category_name")
    private String docCategoryName;
    /**
     * 清单id
     */
    @TableField(value = "doc_id")
    private Long docId;
    /**
     * 清单编码
     */
    @TableField(value = "detail_code")
    private String detailCode;
    /**
     * 清单名称
     */
    @TableField(value = "detail_name")
    private String detailName;
    /**
     * 清单工作内容
     */
    @TableField(value = "work_content")
    private String workContent;
    /**
     * 清单计量规则
     */
    @TableField(value = "detail_measurement_rules")
    private String detailMeasurementRules;
    /**
     * 计量单位
     */
    @TableField(value = "unit_id")
    private Long unitId;
    /**
     * 计量单位名称
     */
    @TableField(value = "unit")
    private String unit;
    /**
     * 数量
     */
    @TableField(value = "four_project_num")
    private BigDecimal fourProjectNum;

    /**
     * This field starts the six four_cost columns. Each is stored independently, and nothing here
     * checks that the price, tax rate, tax price, amounts and tax agree with one another.
     */
    @TableField(value = "four_cost_price")
    private BigDecimal fourCostPrice;

    /**
     * The rate keeps whatever scale and magnitude the caller supplies; no rounding or range check
     * is applied.
     */
    @TableField(value = "four_cost_tax_rate")
    private BigDecimal fourCostTaxRate;

    /**
     * The amount is not recomputed from fourProjectNum and fourCostPrice when either of them
     * changes.
     */
    @TableField(value = "four_cost_mny")
    private BigDecimal fourCostMny;

    @TableField(value = "four_cost_tax_price")
    private BigDecimal fourCostTaxPrice;

    @TableField(value = "four_cost_tax_mny")
    private BigDecimal fourCostTaxMny;

    /**
     * Keeping the tax consistent with fourCostMny and fourCostTaxMny falls to the code that fills
     * this entity.
     */
    @TableField(value = "four_cost_tax")
    private BigDecimal fourCostTax;

    /**
     * 变更类型
     */
    @TableField(value = "four_change_type")
    private Integer fourChangeType;
    /**
     * 变更类型说明
     */
    @TableField(value = "four_change_type_desc")
    private String fourChangeTypeDesc;
    /**
     * 关联清单明细ID
     */
    @TableField(value = "target_id")
    private Long targetId;
    /**
     * 备注
     */
    @TableField(value = "four_memo")
    private String fourMemo;
    /**
     * 子集合标识
     */
    @TableField(value = "parent_id")
    private Long parentId;

    /**
     * The index is held as a String, so Java comparisons of two values are lexical:
     * "10".compareTo("9") is negative, placing "10" before "9".
     */
    @TableField(value = "tree_index")
    private String treeIndex;

    /**
     * 内部编码
     */
    @TableField(value = "doc_inner_code")
    private String docInnerCode;

    /**
     * Only a name is kept for the price type, with no id column beside it in this class.
     */
    @TableField(value = "doc_price_type_name")
    private String docPriceTypeName;

    /**
     * 清单控制单价
     */
    @TableField(value = "four_control_price")
    private BigDecimal fourControlPrice;

    /**
     * 控制含税单价
     */
    @TableField(value = "four_control_tax_price")
    private BigDecimal fourControlTaxPrice;

    /**
     * 控制税率
     */
    @TableField(value = "four_control_tax_rate")
    private BigDecimal fourControlTaxRate;

    /**
     * 控制值
     */
    @TableField(value = "four_control_tax_mny")
    private BigDecimal fourControlTaxMny;

    /**
     * 控制金额
     */
    @TableField(value = "four_control_mny")
    private BigDecimal fourControlMny;

    /**
     * 控制税额
     */
    @TableField(value = "four_control_tax")
    private BigDecimal fourControlTax;

    /**
     * 合规性审查差异含税价
     */
    @TableField(value = "four_diff_tax_price")
    private BigDecimal fourDiffTaxPrice;
    /**
     * 合规性审查差异价格
     */
    @TableField(value = "four_diff_price")
    private BigDecimal fourDiffPrice;

    /**
     * 最终不含税单价
     */
    @TableField(value = "final_price")
    private BigDecimal finalPrice;
    /**
     * 最终税率
     */
    @TableField(value = "final_tax_rate")
    private BigDecimal finalTaxRate;
    /**
     * 最终含税单价
     */
    @TableField(value = "final_tax_price")
    private BigDecimal finalTaxPrice;
    /**
     * 最终含税金额
     */
    @TableField(value = "final_tax_mny")
    private BigDecimal finalTaxMny;
    /**
     * 最终差异单价
     */
    @TableField(value = "final_diff_price")
    private BigDecimal finalDiffPrice;
    /**
     * 最终差异含税单价
     */
    @TableField(value = "final_diff_tax_price")
    private BigDecimal finalDiffTaxPrice;

    /**
     * 分包审计不含税单价
     */
    @TableField(value = "branch_price")
    private BigDecimal branchPrice;

    /**
     * 分包审计税率
     */
    @TableField(value = "branch_tax_rate")
    private BigDecimal branchTaxRate;

    /**
     * 分包审计含税单价
     */
    @TableField(value = "branch_tax_price")
    private BigDecimal branchTaxPrice;

    /**
     * 分包审计含税金额
     */
    @TableField(value = "branch_tax_mny")
    private BigDecimal branchTaxMny;

    /**
     * 分包审计差异不含税单价
     */
    @TableField(value = "branch_diff_price")
    private BigDecimal branchDiffPrice;

    /**
     * 分包审计差异含税单价
     */
    @TableField(value = "branch_diff_tax_price")
    private BigDecimal branchDiffTaxPrice;

    /**
     * 总承包审计不含税单价
     */
    @TableField(value = "master_price")
    private BigDecimal masterPrice;

    /**
     * 总承包审计税率
     */
    @TableField(value = "master_tax_rate")
    private BigDecimal masterTaxRate;

    /**
     * 总承包审计含税单价
     */
    @TableField(value = "master_tax_price")
    private BigDecimal masterTaxPrice;

    /**
     * 总承包审计含税金额
     */
    @TableField(value = "master_tax_mny")
    private BigDecimal masterTaxMny;

    /**
     * 总承包差异不含税单价
     */
    @TableField(value = "master_diff_price")
    private BigDecimal masterDiffPrice;

    /**
     * 总承包审计差异含税单价
     */
    @TableField(value = "master_diff_tax_price")
    private BigDecimal masterDiffTaxPrice;

    /**
     * 最终金额
     */
    @TableField(value = "final_mny")
    private BigDecimal finalMny;

    /**
     * 分包审计金额
     */
    @TableField(value = "branch_mny")
    private BigDecimal branchMny;

    /**
     * 总承包审计金额
     */
    @TableField(value = "master_mny")
    private BigDecimal masterMny;

    /**
     * A BigDecimal keeps fractional values exactly, so 1.5 is stored as 1.5 with scale 1 rather
     * than being rounded.
     */
    @TableField(value = "four_use_date_month")
    private BigDecimal fourUseDateMonth;

    /**
     * The column is separate from fourProjectNum, and neither setter updates the other.
     */
    @TableField(value = "four_new_num")
    private BigDecimal fourNewNum;


    /**
     * Auto-unboxing a null sort to int throws NullPointerException, so any ordering on this field
     * must handle rows whose column is null.
     */
    @TableField(value = "sort")
    private Integer sort;

    /**
     * The stored Integer is returned as is, including null when the column was empty.
     */
    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * BigDecimal is immutable, so handing out the stored reference lets no caller alter this
     * entity's value through it.
     */
    public BigDecimal getFourNewNum() {
        return fourNewNum;
    }

    public void setFourNewNum(BigDecimal fourNewNum) {
        this.fourNewNum = fourNewNum;
    }

    public BigDecimal getFourUseDateMonth() {
        return fourUseDateMonth;
    }

    public void setFourUseDateMonth(BigDecimal fourUseDateMonth) {
        this.fourUseDateMonth = fourUseDateMonth;
    }

    /**
     * BigDecimal.equals also compares scale: new BigDecimal("1.0") does not equal new
     * BigDecimal("1.00"), although compareTo returns 0. Prices read here should be compared with
     * compareTo.
     */
    public BigDecimal getFinalPrice() {
        return finalPrice;
    }

    /**
     * Only finalPrice changes. finalTaxPrice, finalTaxMny and finalDiffPrice keep their previous
     * values until they are set.
     */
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
     * The branch group mirrors the final and master groups field for field: price, tax rate, tax
     * price, tax amount, two diff prices and a separate amount.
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

    /**
     * A new branch rate leaves branchTaxPrice and branchTaxMny as they were; the caller must
     * update them to match.
     */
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
     * The master fields are read and written independently of the branch and final fields, with no
     * cross-check between the audit results.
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
     * final_mny is a column separate from final_tax_mny. Both are stored as supplied, and neither
     * is derived from the other.
     */
    public BigDecimal getFinalMny() {
        return finalMny;
    }

    public void setFinalMny(BigDecimal finalMny) {
        this.finalMny = finalMny;
    }

    public BigDecimal getBranchMny() {
        return branchMny;
    }

    public void setBranchMny(BigDecimal branchMny) {
        this.branchMny = branchMny;
    }

    public BigDecimal getMasterMny() {
        return masterMny;
    }

    public void setMasterMny(BigDecimal masterMny) {
        this.masterMny = masterMny;
    }

    /**
     * The id is a boxed Long. == compares references, and Long.valueOf caches only -128 to 127, so
     * two equal ids such as 1000L may fail == and must be compared with equals.
     */
    public Long getControlId() {
        return controlId;
    }

    public void setControlId(Long controlId) {
        this.controlId = controlId;
    }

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

    /**
     * Changing the unit id leaves the unit name untouched, so both must be kept in step by the
     * caller.
     */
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
     * A null quantity unboxes to nothing usable, so arithmetic such as
     * fourProjectNum.multiply(price) throws NullPointerException on rows where the column is
     * empty.
     */
    public BigDecimal getFourProjectNum() {
        return fourProjectNum;
    }

    public void setFourProjectNum(BigDecimal fourProjectNum) {
        this.fourProjectNum = fourProjectNum;
    }

    /**
     * The price is returned as stored, with its original scale; a value written as 12.50 reads
     * back with scale 2.
     */
    public BigDecimal getFourCostPrice() {
        return fourCostPrice;
    }

    public void setFourCostPrice(BigDecimal fourCostPrice) {
        this.fourCostPrice = fourCostPrice;
    }

    public BigDecimal getFourCostTaxRate() {
        return fourCostTaxRate;
    }

    public void setFourCostTaxRate(BigDecimal fourCostTaxRate) {
        this.fourCostTaxRate = fourCostTaxRate;
    }

    public BigDecimal getFourCostMny() {
        return fourCostMny;
    }

    public void setFourCostMny(BigDecimal fourCostMny) {
        this.fourCostMny = fourCostMny;
    }

    public BigDecimal getFourCostTaxPrice() {
        return fourCostTaxPrice;
    }

    public void setFourCostTaxPrice(BigDecimal fourCostTaxPrice) {
        this.fourCostTaxPrice = fourCostTaxPrice;
    }

    public BigDecimal getFourCostTaxMny() {
        return fourCostTaxMny;
    }

    public void setFourCostTaxMny(BigDecimal fourCostTaxMny) {
        this.fourCostTaxMny = fourCostTaxMny;
    }

    public BigDecimal getFourCostTax() {
        return fourCostTax;
    }

    public void setFourCostTax(BigDecimal fourCostTax) {
        this.fourCostTax = fourCostTax;
    }

    public Integer getFourChangeType() {
        return fourChangeType;
    }

    /**
     * Setting the type code does not update fourChangeTypeDesc, so the code and its text can
     * disagree unless both are set.
     */
    public void setFourChangeType(Integer fourChangeType) {
        this.fourChangeType = fourChangeType;
    }

    public String getFourChangeTypeDesc() {
        return fourChangeTypeDesc;
    }

    public void setFourChangeTypeDesc(String fourChangeTypeDesc) {
        this.fourChangeTypeDesc = fourChangeTypeDesc;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getFourMemo() {
        return fourMemo;
    }

    public void setFourMemo(String fourMemo) {
        this.fourMemo = fourMemo;
    }

    public Long getParentId() {
        return parentId;
    }

    /**
     * parentId and treeIndex are stored independently, so moving a row under a new parent needs
     * both updated.
     */
    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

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
     * The control price is kept apart from the cost and final prices; this getter returns only the
     * four_control_price column.
     */
    public BigDecimal getFourControlPrice() {
        return fourControlPrice;
    }

    public void setFourControlPrice(BigDecimal fourControlPrice) {
        this.fourControlPrice = fourControlPrice;
    }

    public BigDecimal getFourControlTaxPrice() {
        return fourControlTaxPrice;
    }

    public void setFourControlTaxPrice(BigDecimal fourControlTaxPrice) {
        this.fourControlTaxPrice = fourControlTaxPrice;
    }

    public BigDecimal getFourControlTaxRate() {
        return fourControlTaxRate;
    }

    public void setFourControlTaxRate(BigDecimal fourControlTaxRate) {
        this.fourControlTaxRate = fourControlTaxRate;
    }

    public BigDecimal getFourControlTaxMny() {
        return fourControlTaxMny;
    }

    public void setFourControlTaxMny(BigDecimal fourControlTaxMny) {
        // The value is written to four_control_tax_mny as supplied and is not recomputed from the
        // control price, rate or quantity.
        this.fourControlTaxMny = fourControlTaxMny;
    }

    public BigDecimal getFourControlMny() {
        return fourControlMny;
    }

    public void setFourControlMny(BigDecimal fourControlMny) {
        this.fourControlMny = fourControlMny;
    }

    public BigDecimal getFourControlTax() {
        return fourControlTax;
    }

    public void setFourControlTax(BigDecimal fourControlTax) {
        this.fourControlTax = fourControlTax;
    }

    public BigDecimal getFourDiffTaxPrice() {
        return fourDiffTaxPrice;
    }

    /**
     * The diff tax price is stored as given rather than calculated here from the control and cost
     * prices.
     */
    public void setFourDiffTaxPrice(BigDecimal fourDiffTaxPrice) {
        this.fourDiffTaxPrice = fourDiffTaxPrice;
    }

    public BigDecimal getFourDiffPrice() {
        return fourDiffPrice;
    }

    /**
     * The same rule applies to the price without tax: the caller computes the diff, and this
     * setter only records it.
     */
    public void setFourDiffPrice(BigDecimal fourDiffPrice) {
        this.fourDiffPrice = fourDiffPrice;
    }
}
