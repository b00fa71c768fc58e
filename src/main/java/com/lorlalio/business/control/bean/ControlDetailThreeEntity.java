/*
 * Maps one row of the ejc_prosub_control_detail_three table to a Java object for MyBatis-Plus.
 * @TableName picks the table and each @TableField binds a field to its column. Instances are plain
 * holders: every setter stores its argument unchanged and every getter returns the stored value,
 * so no amount, rate, difference or tree link is checked or recomputed here. Fields fall into an
 * identity and tree group, a descriptive group, and parallel price blocks for cost, control,
 * final, branch and master values, each with its own unit prices, rates, totals and differences.
 * Any rule that keeps those blocks consistent has to run in callers before the row is saved.
 */
package com.lorlalio.business.control.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_prosub_control_detail_three")
public class ControlDetailThreeEntity extends BaseEntity {
	/**
	 * Java serialization checks this constant when the class is Serializable. Changing it makes
	 * instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
    /**管控单id*/
    @TableField(value = "control_id")
    private Long controlId;

    /**明细来源*/
    @TableField(value = "three_source_type")
    private Integer threeSourceType;

    /**来源id*/
    @TableField(value = "source_id")
    private Long sourceId;

    /**文件类别id*/
    @TableField(value = "doc_category_id")
    private Long docCategoryId;

    /**文件类别名称*/
    @TableField(value = "doc_category_name")
    private String docCategoryName;

    /**单据id*/
    @TableField(value = "doc_id")
    private Long docId;

    /**清单编号*/
    @TableField(value = "detail_code")
    private String detailCode;

    /**清单名称*/
    @TableField(value = "detail_name")
    private String detailName;

    /**工作内容*/
    @TableField(value = "work_content")
    private String workContent;

    /**明细计量规则*/
    @TableField(value = "detail_measurement_rules")
    private String detailMeasurementRules;

    /**单位id*/
    @TableField(value = "unit_id")
    private Long unitId;

    /**单位*/
    @TableField(value = "unit")
    private String unit;

    /**项目量*/
    @TableField(value = "three_project_num")
    private BigDecimal threeProjectNum;

    /**成本未税单价*/
    @TableField(value = "three_cost_price")
    private BigDecimal threeCostPrice;

    /**税率*/
    @TableField(value = "three_cost_tax_rate")
    private BigDecimal threeCostTaxRate;

    /**成本未税合计*/
    @TableField(value = "three_cost_mny")
    private BigDecimal threeCostMny;

    /**含税单价*/
    @TableField(value = "three_cost_tax_price")
    private BigDecimal threeCostTaxPrice;

    /**含税合计*/
    @TableField(value = "three_cost_tax_mny")
    private BigDecimal threeCostTaxMny;

    /**税额*/
    @TableField(value = "three_cost_tax")
    private BigDecimal threeCostTax;

    /**
     * This is a bare Integer code with no enum or range check, so any value, including null, is
     * accepted and written to the column as given.
     */
    @TableField(value = "three_change_type")
    private Integer threeChangeType;

    /**
     * This is kept apart from threeChangeType, and setting either one leaves the other untouched.
     * A caller that changes the code must also set this text, or the two columns will disagree.
     */
    @TableField(value = "three_change_type_desc")
    private String threeChangeTypeDesc;

    /**目标成本id*/
    @TableField(value = "target_id")
    private Long targetId;

    /**备注*/
    @TableField(value = "three_memo")
    private String threeMemo;

    /**父id*/
    @TableField(value = "parent_id")
    private Long parentId;

    /**树层级的id*/
    @TableField(value = "tree_index")
    private String treeIndex;

    /**文件内码*/
    @TableField(value = "doc_inner_code")
    private String docInnerCode;

    /**文件价格类型名称*/
    @TableField(value = "doc_price_type_name")
    private String docPriceTypeName;
    /**管控单价*/
    @TableField(value = "three_control_price")
    private BigDecimal threeControlPrice;
    /**含税单价*/
    @TableField(value = "three_control_tax_price")
    private BigDecimal threeControlTaxPrice;
    /**税率*/
    @TableField(value = "three_control_tax_rate")
    private BigDecimal threeControlTaxRate;
    /**含税合计*/
    @TableField(value = "three_control_tax_mny")
    private BigDecimal threeControlTaxMny;
    /**不含税合计*/
    @TableField(value = "three_control_mny")
    private BigDecimal threeControlMny;
    /**税额*/
    @TableField(value = "three_control_tax")
    private BigDecimal threeControlTax;
    /**差异含税单价*/
    @TableField(value = "three_diff_tax_price")
    private BigDecimal threeDiffTaxPrice;
    /**差异未税单价*/
    @TableField(value = "three_diff_price")
    private BigDecimal threeDiffPrice;
    /**决算价*/
    @TableField(value = "final_price")
    private BigDecimal finalPrice;
    /**决算税率*/
    @TableField(value = "final_tax_rate")
    private BigDecimal finalTaxRate;
    /**决算含税价*/
    @TableField(value = "final_tax_price")
    private BigDecimal finalTaxPrice;
    /**决算含税合计*/
    @TableField(value = "final_tax_mny")
    private BigDecimal finalTaxMny;
    /**决算差异未税单价*/
    @TableField(value = "final_diff_price")
    private BigDecimal finalDiffPrice;

    /**决算差异含税单价*/
    @TableField(value = "final_diff_tax_price")
    private BigDecimal finalDiffTaxPrice;

    /**分公司核定单价*/
    @TableField(value = "branch_price")
    private BigDecimal branchPrice;

    /**分公司核定税率*/
    @TableField(value = "branch_tax_rate")
    private BigDecimal branchTaxRate;

    /**分公司核定含税单价*/
    @TableField(value = "branch_tax_price")
    private BigDecimal branchTaxPrice;

    /**分公司核定含税合计*/
    @TableField(value = "branch_tax_mny")
    private BigDecimal branchTaxMny;

    /**分公司核定差异未税单价*/
    @TableField(value = "branch_diff_price")
    private BigDecimal branchDiffPrice;

    /**分公司核定差异含税单价*/
    @TableField(value = "branch_diff_tax_price")
    private BigDecimal branchDiffTaxPrice;

    /**本部核定单价*/
    @TableField(value = "master_price")
    private BigDecimal masterPrice;

    /**本部核定税率*/
    @TableField(value = "master_tax_rate")
    private BigDecimal masterTaxRate;

    /**本部核定含税单价*/
    @TableField(value = "master_tax_price")
    private BigDecimal masterTaxPrice;

    /**本部核定含税合计*/
    @TableField(value = "master_tax_mny")
    private BigDecimal masterTaxMny;

    /**本部核定差异未税单价*/
    @TableField(value = "master_diff_price")
    private BigDecimal masterDiffPrice;

    /**本部核定差异含税单价*/
    @TableField(value = "master_diff_tax_price")
    private BigDecimal masterDiffTaxPrice;

    /**决算未税合计*/
    @TableField(value = "final_mny")
    private BigDecimal finalMny;

    /**分公司核定未税合计*/
    @TableField(value = "branch_mny")
    private BigDecimal branchMny;

    /**本部核定未税合计*/
    @TableField(value = "master_mny")
    private BigDecimal masterMny;

    /**已使用时间（月）*/
    @TableField(value = "three_use_date_month")
    private BigDecimal threeUseDateMonth;

    /**新增数量*/
    @TableField(value = "three_new_num")
    private BigDecimal threeNewNum;

    /**排序*/
    @TableField(value = "sort")
    private Integer sort;

    /**
     * This returns null when the column was null or never set. Assigning the result to an int
     * unboxes it and throws NullPointerException, so ordering code should deal with null first.
     */
    public Integer getSort() {
        return sort;
    }

    /**
     * This accepts any Integer, including negatives and duplicates. Nothing here keeps sort values
     * unique among rows that share a parent.
     */
    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * Compare returned amounts with compareTo rather than equals. BigDecimal equals also compares
     * scale, so 2.0 and 2.00 are unequal by equals, yet compareTo returns 0.
     */
    public BigDecimal getThreeNewNum() {
        return threeNewNum;
    }

    public void setThreeNewNum(BigDecimal threeNewNum) {
        this.threeNewNum = threeNewNum;
    }

    /**
     * Because the value is a BigDecimal, an entry such as 1.5 is kept exactly as given. No
     * rounding to whole months happens here.
     */
    public BigDecimal getThreeUseDateMonth() {
        return threeUseDateMonth;
    }

    public void setThreeUseDateMonth(BigDecimal threeUseDateMonth) {
        this.threeUseDateMonth = threeUseDateMonth;
    }

    /**
     * This total is not derived from finalPrice and threeProjectNum. It changes only when
     * setFinalMny is called.
     */
    public BigDecimal getFinalMny() {
        return finalMny;
    }

    public void setFinalMny(BigDecimal finalMny) {
        this.finalMny = finalMny;
    }

    /**
     * Like the final and master totals, this value is independent of its matching unit price and
     * rate.
     */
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
     * This row is linked to its control record only by id. The object holds no reference to that
     * record, so loading the record is a separate query.
     */
    public Long getControlId() {
        return controlId;
    }

    public void setControlId(Long controlId) {
        this.controlId = controlId;
    }

    /**
     * This code is read together with sourceId, but the two are set separately and nothing here
     * checks that they match.
     */
    public Integer getThreeSourceType() {
        return threeSourceType;
    }

    public void setThreeSourceType(Integer threeSourceType) {
        this.threeSourceType = threeSourceType;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * The category id and docCategoryName are separate columns, so updating one does not refresh
     * the other, and they can drift apart if only one is set.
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

    /**
     * The same applies to unitId and the unit text: both are stored as given, with no lookup tying
     * the name to the id.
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
     * Setting the quantity does not touch any total. For example, with threeCostPrice at 5,
     * setting this to 10 leaves threeCostMny as it was, so a caller that wants 50 stored there
     * must compute it and call setThreeCostMny.
     */
    public BigDecimal getThreeProjectNum() {
        return threeProjectNum;
    }

    public void setThreeProjectNum(BigDecimal threeProjectNum) {
        this.threeProjectNum = threeProjectNum;
    }

    public BigDecimal getThreeCostPrice() {
        return threeCostPrice;
    }

    public void setThreeCostPrice(BigDecimal threeCostPrice) {
        this.threeCostPrice = threeCostPrice;
    }

    /**
     * The rate is not applied to anything here. When it changes, threeCostTaxPrice, threeCostTax
     * and threeCostTaxMny keep their old values until they are set too.
     */
    public BigDecimal getThreeCostTaxRate() {
        return threeCostTaxRate;
    }

    public void setThreeCostTaxRate(BigDecimal threeCostTaxRate) {
        this.threeCostTaxRate = threeCostTaxRate;
    }

    public BigDecimal getThreeCostMny() {
        return threeCostMny;
    }

    /**
     * This stores whatever total the caller passes, even one that differs from quantity times unit
     * price.
     */
    public void setThreeCostMny(BigDecimal threeCostMny) {
        this.threeCostMny = threeCostMny;
    }

    public BigDecimal getThreeCostTaxPrice() {
        return threeCostTaxPrice;
    }

    public void setThreeCostTaxPrice(BigDecimal threeCostTaxPrice) {
        this.threeCostTaxPrice = threeCostTaxPrice;
    }

    public BigDecimal getThreeCostTaxMny() {
        return threeCostTaxMny;
    }

    public void setThreeCostTaxMny(BigDecimal threeCostTaxMny) {
        this.threeCostTaxMny = threeCostTaxMny;
    }

    public BigDecimal getThreeCostTax() {
        return threeCostTax;
    }

    public void setThreeCostTax(BigDecimal threeCostTax) {
        this.threeCostTax = threeCostTax;
    }

    public Integer getThreeChangeType() {
        return threeChangeType;
    }

    public void setThreeChangeType(Integer threeChangeType) {
        this.threeChangeType = threeChangeType;
    }

    public String getThreeChangeTypeDesc() {
        return threeChangeTypeDesc;
    }

    public void setThreeChangeTypeDesc(String threeChangeTypeDesc) {
        this.threeChangeTypeDesc = threeChangeTypeDesc;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getThreeMemo() {
        return threeMemo;
    }

    public void setThreeMemo(String threeMemo) {
        this.threeMemo = threeMemo;
    }

    /**
     * parentId and treeIndex together place the row in a tree, but neither setter updates the
     * other. Moving a row therefore means setting both.
     */
    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * This is held as a String, so comparing or sorting on it is textual. For example, "10" sorts
     * before "9".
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
     * The control block mirrors the cost block field for field, with no link between them. Setting
     * a control price leaves every cost field unchanged, and the reverse is also true.
     */
    public BigDecimal getThreeControlPrice() {
        return threeControlPrice;
    }

    public void setThreeControlPrice(BigDecimal threeControlPrice) {
        this.threeControlPrice = threeControlPrice;
    }

    public BigDecimal getThreeControlTaxPrice() {
        return threeControlTaxPrice;
    }

    public void setThreeControlTaxPrice(BigDecimal threeControlTaxPrice) {
        this.threeControlTaxPrice = threeControlTaxPrice;
    }

    public BigDecimal getThreeControlTaxRate() {
        return threeControlTaxRate;
    }

    public void setThreeControlTaxRate(BigDecimal threeControlTaxRate) {
        this.threeControlTaxRate = threeControlTaxRate;
    }

    public BigDecimal getThreeControlTaxMny() {
        return threeControlTaxMny;
    }

    public void setThreeControlTaxMny(BigDecimal threeControlTaxMny) {
        this.threeControlTaxMny = threeControlTaxMny;
    }

    public BigDecimal getThreeControlMny() {
        return threeControlMny;
    }

    public void setThreeControlMny(BigDecimal threeControlMny) {
        this.threeControlMny = threeControlMny;
    }

    public BigDecimal getThreeControlTax() {
        return threeControlTax;
    }

    public void setThreeControlTax(BigDecimal threeControlTax) {
        this.threeControlTax = threeControlTax;
    }

    /**
     * This difference is not computed from any other field here. Changing threeControlTaxPrice or
     * threeCostTaxPrice leaves it as it was until this setter is called.
     */
    public BigDecimal getThreeDiffTaxPrice() {
        return threeDiffTaxPrice;
    }

    public void setThreeDiffTaxPrice(BigDecimal threeDiffTaxPrice) {
        this.threeDiffTaxPrice = threeDiffTaxPrice;
    }

    public BigDecimal getThreeDiffPrice() {
        return threeDiffPrice;
    }

    public void setThreeDiffPrice(BigDecimal threeDiffPrice) {
        this.threeDiffPrice = threeDiffPrice;
    }

    /**
     * The final price block stands alone in the same way: finalPrice, finalTaxRate, finalTaxPrice,
     * finalTaxMny and finalMny are each stored only through their own setters.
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
     * This final difference is stored as given, like the other difference fields, and nothing
     * recomputes it when the final or cost prices change.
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
     * The branch block repeats the final block's shape: unit price, rate, tax-inclusive price,
     * totals and two differences, all independent of one another here.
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
     * Negative or zero differences are accepted unchanged. BigDecimal keeps their sign and scale,
     * and nothing here clamps or rounds them.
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
     * The master block has the same shape as the branch block. Filling one block copies nothing
     * into the other, so a caller moving values between them must set each field.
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
     * A null difference means the field was never set or the column was null. Arithmetic on the
     * returned value throws NullPointerException, so callers should check for null first.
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

    /**
     * Like every setter here, this stores the reference without copying it. BigDecimal is
     * immutable, so sharing one instance between rows cannot let one row alter another's value.
     */
    public void setMasterDiffTaxPrice(BigDecimal masterDiffTaxPrice) {
        this.masterDiffTaxPrice = masterDiffTaxPrice;
    }
}
