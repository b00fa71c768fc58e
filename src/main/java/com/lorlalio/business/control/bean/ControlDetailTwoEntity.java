/*
 * Holds one row of the ejc_prosub_control_detail_two table as a mutable MyBatis-Plus entity that
 * the persistence layer reads and writes through the accessors. A row carries links to other
 * records (controlId, sourceId, docId, parentId), a description of a billing item, and several
 * parallel blocks of money values: cost, control price, submitted (final), branch review and
 * master review, each with unit prices, tax rates, amounts and differences. Every accessor reads
 * or writes exactly one field with no checks or arithmetic. Any agreement between related values,
 * such as a price and its matching amount or difference, must therefore be kept by the code that
 * fills the object. Instances have no synchronization, so one instance should not be changed from
 * several threads at once.
 */
package com.lorlalio.business.control.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_prosub_control_detail_two")
public class ControlDetailTwoEntity extends BaseEntity {

    /**
     * Sets the serialization version for this class; changing it makes data serialized under the
     * old value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主表id
     */
    @TableField(value = "control_id")
    private Long controlId;

    /**
     * 数据来源(0工程量清单计价 1招投标清单 2变更 3过程结算)
     */
    @TableField(value = "two_source_type")
    private Integer twoSourceType;
    /**
     * 来源id
     */
    @TableField(value = "source_id")
    private Long sourceId;

    /**
     * 文档类别id
     */
    @TableField(value = "doc_category_id")
    private Long docCategoryId;

    /**
     * 文档类别名称
     */
    @TableField(value = "doc_category_name")
    private String docCategoryName;

    /**
     * 文档id
     */
    @TableField(value = "doc_id")
    private Long docId;

    /**
     * 分部分项工程项目编码
     */
    @TableField(value = "detail_code")
    private String detailCode;

    /**
     * 分部分项工程项目名称
     */
    @TableField(value = "detail_name")
    private String detailName;

    /**
     * 工作内容
     */
    @TableField(value = "work_content")
    private String workContent;

    /**
     * 分部分项工程量计算规则
     */
    @TableField(value = "detail_measurement_rules")
    private String detailMeasurementRules;

    /**
     * 计量单位id
     */
    @TableField(value = "unit_id")
    private Long unitId;
    /**
     * 计量单位
     */
    @TableField(value = "unit")
    private String unit;

    /**
     * 最终工程量
     */
    @TableField(value = "two_project_num")
    private BigDecimal twoProjectNum;

    /**
     * 成本含税单价
     */
    @TableField(value = "two_cost_price")
    private BigDecimal twoCostPrice;
    /**
     * 成本价税率
     */
    @TableField(value = "two_cost_tax_rate")
    private BigDecimal twoCostTaxRate;
    /**
     * 成本金额
     */
    @TableField(value = "two_cost_mny")
    private BigDecimal twoCostMny;
    /**
     * 成本不含税单价
     */
    @TableField(value = "two_cost_tax_price")
    private BigDecimal twoCostTaxPrice;
    /**
     * 成本不含税金额
     */
    @TableField(value = "two_cost_tax_mny")
    private BigDecimal twoCostTaxMny;
    /**
     * 成本税金
     */
    @TableField(value = "two_cost_tax")
    private BigDecimal twoCostTax;




    /**
     * 变更类型(0正常报表 1新增 2修改 3删除)
     */
    @TableField(value = "two_change_type")
    private Integer twoChangeType;

    /**
     * 变更类型描述
     */
    @TableField(value = "two_change_type_desc")
    private String twoChangeTypeDesc;

    /**
     * 大对象id
     */
    @TableField(value = "target_id")
    private Long targetId;

    /**
     * 备注
     */
    @TableField(value = "two_memo")
    private String twoMemo;

    /**
     * 父节点id
     */
    @TableField(value = "parent_id")
    private Long parentId;

    /**
     * 父子节点树标
     */
    @TableField(value = "tree_index")
    private String treeIndex;

    /**
     * 模板文档层级树标
     */
    @TableField(value = "doc_inner_code")
    private String docInnerCode;

    /**
     * Mapped to doc_price_type_name like the fields around it and kept as free text with no link
     * to docCategoryId or docInnerCode, so setting one of those never updates this name.
     */
    @TableField(value = "doc_price_type_name")
    private String docPriceTypeName;

    /**
     * 控制造价
     */
    @TableField(value = "two_control_price")
    private BigDecimal twoControlPrice;
    /**
     * 控制价不含税单价
     */
    @TableField(value = "two_control_tax_price")
    private BigDecimal twoControlTaxPrice;
    /**
     * 控制价税率
     */
    @TableField(value = "two_control_tax_rate")
    private BigDecimal twoControlTaxRate;
    /**
     * 控制价不含税金额
     */
    @TableField(value = "two_control_tax_mny")
    private BigDecimal twoControlTaxMny;

    /**
     * 控制价金额
     */
    @TableField(value = "two_control_mny")
    private BigDecimal twoControlMny;

    /**
     * 控制价税金
     */
    @TableField(value = "two_control_tax")
    private BigDecimal twoControlTax;

    /**
     * 控制价不含税差额
     */
    @TableField(value = "two_diff_tax_price")
    private BigDecimal twoDiffTaxPrice;

    /**
     * 控制价含税差额
     */
    @TableField(value = "two_diff_price")
    private BigDecimal twoDiffPrice;

    /**
     * 送审-含税单价
     */
    @TableField(value = "final_price")
    private BigDecimal finalPrice;
    /**
     * 送审-价税率
     */
    @TableField(value = "final_tax_rate")
    private BigDecimal finalTaxRate;

    /**
     * 送审不含税单价
     */
    @TableField(value = "final_tax_price")
    private BigDecimal finalTaxPrice;
    /**
     * 送审不含税金额
     */
    @TableField(value = "final_tax_mny")
    private BigDecimal finalTaxMny;

    /**
     * 送审-含税差额
     */
    @TableField(value = "final_diff_price")
    private BigDecimal finalDiffPrice;
    /**
     * 送审-不含税差额
     */
    @TableField(value = "final_diff_tax_price")
    private BigDecimal finalDiffTaxPrice;


    /**	子公司复核-含税单价**/
    @TableField(value = "branch_price")
    private BigDecimal branchPrice;

    /**	子公司复核-价税率**/
    @TableField(value = "branch_tax_rate")
    private BigDecimal branchTaxRate;
    /**	子公司复核-不含税单价**/
    @TableField(value = "branch_tax_price")
    private BigDecimal branchTaxPrice;
    /**	子公司复核-不含税金额**/
    @TableField(value = "branch_tax_mny")
    private BigDecimal branchTaxMny;


    /**	子公司复核-含税差额**/
    @TableField(value = "branch_diff_price")
    private BigDecimal branchDiffPrice;
    /**	子公司复核-不含税差额**/
    @TableField(value = "branch_diff_tax_price")
    private BigDecimal branchDiffTaxPrice;

    /**	公司审定-含税单价**/
    @TableField(value = "master_price")
    private BigDecimal masterPrice;

    /**	公司审定-价税率**/
    @TableField(value = "master_tax_rate")
    private BigDecimal masterTaxRate;

    /**	公司审定-不含稅单价**/
    @TableField(value = "master_tax_price")
    private BigDecimal masterTaxPrice;
    /**	公司审定-不含稅金額**/
    @TableField(value = "master_tax_mny")
    private BigDecimal masterTaxMny;

    /**	公司审定-含稅差額**/
    @TableField(value = "master_diff_price")
    private BigDecimal masterDiffPrice;
    /**	公司审定-不含稅差額**/
    @TableField(value = "master_diff_tax_price")
    private BigDecimal masterDiffTaxPrice;

    //新表补充主表字段
    @TableField(value = "final_mny")
    private BigDecimal finalMny;
    /**
     * branchMny and masterMny sit beside finalMny as stored amounts. Nothing here multiplies a
     * price by twoProjectNum to fill them, so after setBranchPrice or setMasterPrice the matching
     * amount keeps its old value until its own setter is called.
     */
    @TableField(value = "branch_mny")
    private BigDecimal branchMny;
    /**
     * Stored in master_mny; like its neighbours it stays null until set, and whether a null is
     * written on update depends on the configured MyBatis-Plus field strategy, not on this class.
     */
    @TableField(value = "master_mny")
    private BigDecimal masterMny;

    //区间段字段
    @TableField(value = "two_use_date_month")
    private BigDecimal twoUseDateMonth;
    /**
     * twoNewNum and twoUseDateMonth are BigDecimal, so fractional input such as 1.5 is stored
     * exactly as given, without rounding or scale change.
     */
    @TableField(value = "two_new_num")
    private BigDecimal twoNewNum;
    /**
     * Boxed Integer, so an unset sort stays null rather than 0; code that orders rows by this
     * value has to decide where nulls go.
     */
    @TableField(value = "sort")
    private Integer sort;

    /**
     * Returns null when never set, so an expression such as getSort() > 0 throws
     * NullPointerException on unboxing; check for null first.
     */
    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public BigDecimal getTwoNewNum() {
        return twoNewNum;
    }

    public void setTwoNewNum(BigDecimal twoNewNum) {
        this.twoNewNum = twoNewNum;
    }


    /**
     * Returns the same BigDecimal reference that was set; BigDecimal is immutable, so sharing it
     * between entities cannot change either one.
     */
    public BigDecimal getTwoUseDateMonth() {
        return twoUseDateMonth;
    }

    public void setTwoUseDateMonth(BigDecimal twoUseDateMonth) {
        this.twoUseDateMonth = twoUseDateMonth;
    }

    /**
     * finalMny is not derived from finalPrice or finalTaxMny; it returns whatever was last set or
     * loaded from final_mny.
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

    public Long getControlId() {
        return controlId;
    }

    /**
     * Accepts any Long, including null, with no check that the referenced main record exists; the
     * link is only as valid as the value the caller supplies.
     */
    public void setControlId(Long controlId) {
        this.controlId = controlId;
    }

    public Integer getTwoSourceType() {
        return twoSourceType;
    }

    /**
     * Values outside the codes listed on the field, for example 7, are stored unchanged because no
     * range check is made here.
     */
    public void setTwoSourceType(Integer twoSourceType) {
        this.twoSourceType = twoSourceType;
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

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public BigDecimal getTwoProjectNum() {
        return twoProjectNum;
    }

    /**
     * Setting a new quantity recalculates none of the amount fields. For example, changing 10 to
     * 12 leaves twoCostMny and twoControlMny at their previous values.
     */
    public void setTwoProjectNum(BigDecimal twoProjectNum) {
        this.twoProjectNum = twoProjectNum;
    }

    public BigDecimal getTwoCostPrice() {
        return twoCostPrice;
    }

    public void setTwoCostPrice(BigDecimal twoCostPrice) {
        this.twoCostPrice = twoCostPrice;
    }

    public BigDecimal getTwoCostTaxRate() {
        return twoCostTaxRate;
    }

    /**
     * Stores the rate in whatever form the caller passes, and this class does no conversion
     * between representations. Every block's tax rate must follow the same convention as the code
     * that computes amounts from it.
     */
    public void setTwoCostTaxRate(BigDecimal twoCostTaxRate) {
        this.twoCostTaxRate = twoCostTaxRate;
    }

    public BigDecimal getTwoCostMny() {
        return twoCostMny;
    }

    public void setTwoCostMny(BigDecimal twoCostMny) {
        this.twoCostMny = twoCostMny;
    }

    public BigDecimal getTwoCostTaxPrice() {
        return twoCostTaxPrice;
    }

    public void setTwoCostTaxPrice(BigDecimal twoCostTaxPrice) {
        this.twoCostTaxPrice = twoCostTaxPrice;
    }

    public BigDecimal getTwoCostTaxMny() {
        return twoCostTaxMny;
    }

    public void setTwoCostTaxMny(BigDecimal twoCostTaxMny) {
        this.twoCostTaxMny = twoCostTaxMny;
    }

    public BigDecimal getTwoCostTax() {
        return twoCostTax;
    }

    public void setTwoCostTax(BigDecimal twoCostTax) {
        this.twoCostTax = twoCostTax;
    }

    public Integer getTwoChangeType() {
        return twoChangeType;
    }

    /**
     * Setting the code does not update twoChangeTypeDesc, and setting the description does not
     * update the code; callers set both to keep them matching.
     */
    public void setTwoChangeType(Integer twoChangeType) {
        this.twoChangeType = twoChangeType;
    }

    public String getTwoChangeTypeDesc() {
        return twoChangeTypeDesc;
    }

    public void setTwoChangeTypeDesc(String twoChangeTypeDesc) {
        this.twoChangeTypeDesc = twoChangeTypeDesc;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getTwoMemo() {
        return twoMemo;
    }

    public void setTwoMemo(String twoMemo) {
        this.twoMemo = twoMemo;
    }

    public Long getParentId() {
        return parentId;
    }

    /**
     * Changing parentId leaves treeIndex untouched, so moving a node in the tree also needs
     * setTreeIndex to keep both in step.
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

    public BigDecimal getTwoControlPrice() {
        return twoControlPrice;
    }

    public void setTwoControlPrice(BigDecimal twoControlPrice) {
        this.twoControlPrice = twoControlPrice;
    }

    public BigDecimal getTwoControlTaxPrice() {
        return twoControlTaxPrice;
    }

    public void setTwoControlTaxPrice(BigDecimal twoControlTaxPrice) {
        this.twoControlTaxPrice = twoControlTaxPrice;
    }

    public BigDecimal getTwoControlTaxRate() {
        return twoControlTaxRate;
    }

    public void setTwoControlTaxRate(BigDecimal twoControlTaxRate) {
        this.twoControlTaxRate = twoControlTaxRate;
    }

    public BigDecimal getTwoControlTaxMny() {
        return twoControlTaxMny;
    }

    public void setTwoControlTaxMny(BigDecimal twoControlTaxMny) {
        this.twoControlTaxMny = twoControlTaxMny;
    }

    public BigDecimal getTwoControlMny() {
        return twoControlMny;
    }

    /**
     * twoControlMny is independent of twoControlPrice and twoControlTaxMny here; nothing checks
     * that the tax-inclusive and tax-exclusive amounts differ by twoControlTax.
     */
    public void setTwoControlMny(BigDecimal twoControlMny) {
        this.twoControlMny = twoControlMny;
    }

    public BigDecimal getTwoControlTax() {
        return twoControlTax;
    }

    public void setTwoControlTax(BigDecimal twoControlTax) {
        this.twoControlTax = twoControlTax;
    }

    public BigDecimal getTwoDiffTaxPrice() {
        return twoDiffTaxPrice;
    }

    /**
     * Difference fields are stored, not computed. After setTwoControlPrice, twoDiffTaxPrice and
     * twoDiffPrice still hold the earlier difference until they are set again.
     */
    public void setTwoDiffTaxPrice(BigDecimal twoDiffTaxPrice) {
        this.twoDiffTaxPrice = twoDiffTaxPrice;
    }

    public BigDecimal getTwoDiffPrice() {
        return twoDiffPrice;
    }

    public void setTwoDiffPrice(BigDecimal twoDiffPrice) {
        this.twoDiffPrice = twoDiffPrice;
    }

    public BigDecimal getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(BigDecimal finalPrice) {
        this.finalPrice = finalPrice;
    }

    public BigDecimal getFinalTaxRate() {
        return finalTaxRate;
    }

    /**
     * Comparing rates with equals also compares scale: new BigDecimal("0.10").equals(new
     * BigDecimal("0.1")) is false, while compareTo returns 0, so use compareTo when checking a
     * stored rate.
     */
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

    public BigDecimal getBranchPrice() {
        return branchPrice;
    }

    /**
     * branchPrice is the branch review block's counterpart of finalPrice; setting it leaves
     * finalPrice and the branch differences untouched.
     */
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

    public BigDecimal getMasterPrice() {
        return masterPrice;
    }

    /**
     * masterPrice is written independently of branchPrice; no value is copied from the branch
     * block when the master block is empty.
     */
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

    /**
     * Like every setter here it accepts null, which clears the stored difference instead of
     * keeping the previous value.
     */
    public void setMasterDiffTaxPrice(BigDecimal masterDiffTaxPrice) {
        this.masterDiffTaxPrice = masterDiffTaxPrice;
    }
}
