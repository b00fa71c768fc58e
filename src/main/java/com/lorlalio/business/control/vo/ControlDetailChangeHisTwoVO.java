/*
 * Holds one line item of a second-stage change record for a target cost, as plain data. It carries
 * identity and tree links, document classification, a quantity, and parallel price sets for cost,
 * control price, final value, branch supplier and master supplier. Each set has a rate, a
 * tax-inclusive unit price, totals and differences. Every accessor reads or writes exactly one
 * field, with no validation and no recalculation. Callers therefore have to fill related amounts
 * so they agree with each other. The class extends BaseVO.
 */
package com.lorlalio.business.control.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * Every field is a wrapper or reference type, so a new instance starts with nulls rather than
 * zeros. Readers should treat null as "not filled" and not assume a zero amount.
 */
public class ControlDetailChangeHisTwoVO extends BaseVO {

    /**
     * Fixed at 1L so Java serialization keeps matching older serialized instances while fields are
     * added compatibly. Changing it makes instances serialized before the change unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 目标成本信息ID
     */
    private Long controlId;
    /**
     * 变更来源
     */
    private Integer twoSourceType;
    /**
     * 对应业务ID(变更签证)
     */
    private Long sourceId;

    /**
     * 文档分类id
     */
    private Long docCategoryId;
    /**
     * 文档分类名称
     */
    private String docCategoryName;
    /**
     * 文档id
     */
    private Long docId;
    /**
     * 编码
     */
    private String detailCode;
    /**
     * 名称
     */
    private String detailName;
    /**
     * 计算式
     */
    private String workContent;
    /**
     * 明细核算规则
     */
    private String detailMeasurementRules;
    /**
     * 单位ID
     */
    private Long unitId;
    /**
     * 单位名称
     */
    private String unit;
    /**
     * 根据情况选填工程量（正负兼容）
     */
    private BigDecimal twoProjectNum;
    /**
     * 成本价
     */
    private BigDecimal twoCostPrice;
    /**
     * 成本税率
     */
    private BigDecimal twoCostTaxRate;
    /**
     * 成本金额（成本单价×工程量）
     */
    private BigDecimal twoCostMny;
    /**
     * 成本含税单价
     */
    private BigDecimal twoCostTaxPrice;
    /**
     * 成本含税合计（成本金额*（1+税率））
     */
    private BigDecimal twoCostTaxMny;
    /**
     * 成本税额（成本含税合计*税率/（1+税率））
     */
    private BigDecimal twoCostTax;
    /**
     * 变更类型
     */
    private Integer twoChangeType;
    /**
     * 变更类型描述
     */
    private String twoChangeTypeDesc;
    /**
     * 目标ID
     */
    private Long targetId;
    /**
     * 备注
     */
    private String twoMemo;
    /**
     * 父id
     */
    private Long parentId;
    /**
     * 树结构标识
     */
    private String treeIndex;
    /**
     * 文档编码
     */
    private String docInnerCode;
    /**
     * 定价规则
     */
    private String docPriceTypeName;
    /**
     * 控制价单价
     */
    private BigDecimal twoControlPrice;
    /**
     * 控制价含税单价
     */
    private BigDecimal twoControlTaxPrice;
    /**
     * 控制价税率
     */
    private BigDecimal twoControlTaxRate;
    /**
     * 控制价含税总价（含税单价×工程量）
     */
    private BigDecimal twoControlTaxMny;
    /**
     * 控制价不含税总价（含税总价/（1+税率））
     */
    private BigDecimal twoControlMny;
    /**
     * 控制价税额（含税总价*税率/（1+税率））
     */
    private BigDecimal twoControlTax;
    /**
     * 与控制价差价含税单价（控制价含税单价-成本含税单价）
     */
    private BigDecimal twoDiffTaxPrice;
    /**
     * 与控制价差价不含税单价（控制价不含税单价-成本不含税单价）
     */
    private BigDecimal twoDiffPrice;
    /**
     * 最终二签单价
     */
    private BigDecimal finalPrice;
    /**
     * 最终二签税率
     */
    private BigDecimal finalTaxRate;
    /**
     * 最终二签含税单价
     */
    private BigDecimal finalTaxPrice;
    /**
     * 最终二签含税总价（含税单价*工程量）
     */
    private BigDecimal finalTaxMny;
    /**
     * 最终二签控制价差价（不含税单价-控制价单价）
     */
    private BigDecimal finalDiffPrice;
    /**
     * 最终二签控制价含税差价（含税单价-控制价含税单价）
     */
    private BigDecimal finalDiffTaxPrice;
    /**
     * 分供方不含税单价
     */
    private BigDecimal branchPrice;

    /**
     * Tax rate for the branch supplier price. No code here links it to branchPrice or
     * branchTaxPrice, so all three must be set together by the caller.
     */
    private BigDecimal branchTaxRate;
    /**
     * 分供方含税单价
     */
    private BigDecimal branchTaxPrice;
    /**
     * 分供方含税总价
     */
    private BigDecimal branchTaxMny;
    /**
     * 分供方与控制价差价不含税单价
     */
    private BigDecimal branchDiffPrice;
    /**
     * 分供方与控制价差价含税单价
     */
    private BigDecimal branchDiffTaxPrice;
    /**
     * 主供方不含税单价
     */
    private BigDecimal masterPrice;

    /**
     * Tax rate for the master supplier price. Like the branch rate, it is only stored, and the
     * master tax-inclusive price is not derived from it here.
     */
    private BigDecimal masterTaxRate;
    /**
     * 主供方含税单价
     */
    private BigDecimal masterTaxPrice;
    /**
     * 主供方含税总价
     */
    private BigDecimal masterTaxMny;
    /**
     * 主供方与控制价差价不含税单价
     */
    private BigDecimal masterDiffPrice;
    /**
     * 主供方与控制价差价含税单价
     */
    private BigDecimal masterDiffTaxPrice;
    /**
     * 最终二签不含税总价（结算单价×工程量）
     */
    private BigDecimal finalMny;

    /**
     * Companion total to branchTaxMny. Nothing in this class keeps the two totals in line with the
     * branch unit prices or the quantity.
     */
    private BigDecimal branchMny;

    /**
     * Companion total to masterTaxMny. It stays null until a caller sets it, even when masterPrice
     * and twoProjectNum are both filled.
     */
    private BigDecimal masterMny;
    /**
     * 使用月限（月）
     */
    private BigDecimal twoUseDateMonth;
    /**
     * 新增数量
     */
    private BigDecimal twoNewNum;
    /**
     * 排序
     */
    private Integer sort;

    /**
     * Sort is stored as given. This class never orders anything by it, and it can be null because
     * no default is assigned.
     */
    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * A BigDecimal rather than an integer, so fractional month counts such as 1.5 can be stored as
     * they are.
     */
    public BigDecimal getTwoUseDateMonth() {
        return twoUseDateMonth;
    }

    public void setTwoUseDateMonth(BigDecimal twoUseDateMonth) {
        this.twoUseDateMonth = twoUseDateMonth;
    }

    /**
     * Stored independently of twoProjectNum. Setting one never changes the other.
     */
    public BigDecimal getTwoNewNum() {
        return twoNewNum;
    }

    public void setTwoNewNum(BigDecimal twoNewNum) {
        this.twoNewNum = twoNewNum;
    }

    public BigDecimal getFinalPrice() {
        return finalPrice;
    }

    /**
     * The final price fields form one group: finalPrice, finalTaxRate, finalTaxPrice, finalTaxMny,
     * finalMny and the two final differences. This setter updates only finalPrice, so the totals
     * and differences keep their old values until set separately.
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

    /**
     * Storing a new tax-inclusive final price leaves finalTaxMny unchanged. A caller changing the
     * price must also reset the total, for example 50 × 4 = 200.
     */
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

    /**
     * Per its field comment, this holds untaxed final price minus control price. With finalPrice
     * 95 and twoControlPrice 100, the caller would store -5, so negative values are expected.
     */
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
     * The branch supplier fields form an independent group. Updating branchPrice refreshes neither
     * branchDiffPrice nor branchMny.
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

    /**
     * Per its field comment, a difference against the control price. The sign depends on which
     * supplier price is higher, and nothing here computes it.
     */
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
     * The master supplier fields mirror the branch group one for one. Setting masterPrice changes
     * none of the master totals or differences.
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

    /**
     * Holds a difference against the control price exactly as supplied. No check ties it to
     * masterPrice or twoControlPrice.
     */
    public void setMasterDiffPrice(BigDecimal masterDiffPrice) {
        this.masterDiffPrice = masterDiffPrice;
    }

    public BigDecimal getMasterDiffTaxPrice() {
        return masterDiffTaxPrice;
    }

    public void setMasterDiffTaxPrice(BigDecimal masterDiffTaxPrice) {
        this.masterDiffTaxPrice = masterDiffTaxPrice;
    }

    public BigDecimal getFinalMny() {
        return finalMny;
    }

    /**
     * Per its field comment, this is unit price times quantity. A price of 25.5 and a quantity of
     * 4 would give 102, and a negative quantity gives a negative total.
     */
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
     * 获取目标成本信息ID
     *
     * @return
     */
    public Long getControlId() {
        return this.controlId;
    }

    /**
     * 设置目标成本信息ID
     *
     * @param controlId
     */
    public void setControlId(Long controlId) {
        this.controlId = controlId;
    }

    /**
     * 获取变更来源
     *
     * @return
     */
    public Integer getTwoSourceType() {
        return twoSourceType;
    }

    /**
     * 设置变更来源
     *
     * @param twoSourceType
     */
    public void setTwoSourceType(Integer twoSourceType) {
        // The source type is a bare Integer with no range check. Any value, including null, is
        // accepted.
        this.twoSourceType = twoSourceType;
    }

    /**
     * 获取对应业务ID(变更签证)
     *
     * @return
     */
    public Long getSourceId() {
        return sourceId;
    }

    /**
     * 设置对应业务ID(变更签证)
     *
     * @param sourceId
     */
    public void setSourceId(Long sourceId) {
        // Stored without checking that it matches twoSourceType. A caller can set either one
        // alone.
        this.sourceId = sourceId;
    }

    /**
     * 获取文档分类id
     *
     * @return
     */
    public Long getDocCategoryId() {
        return this.docCategoryId;
    }

    /**
     * 设置文档分类id
     *
     * @param docCategoryId
     */
    public void setDocCategoryId(Long docCategoryId) {
        this.docCategoryId = docCategoryId;
    }

    /**
     * 获取文档分类名称
     *
     * @return
     */
    public String getDocCategoryName() {
        return this.docCategoryName;
    }

    /**
     * 设置文档分类名称
     *
     * @param docCategoryName
     */
    public void setDocCategoryName(String docCategoryName) {
        this.docCategoryName = docCategoryName;
    }

    /**
     * 获取文档id
     *
     * @return
     */
    public Long getDocId() {
        return this.docId;
    }

    /**
     * 设置文档id
     *
     * @param docId
     */
    public void setDocId(Long docId) {
        this.docId = docId;
    }

    /**
     * 获取编码
     *
     * @return
     */
    public String getDetailCode() {
        return this.detailCode;
    }

    /**
     * 设置编码
     *
     * @param detailCode
     */
    public void setDetailCode(String detailCode) {
        this.detailCode = detailCode;
    }

    /**
     * 获取名称
     *
     * @return
     */
    public String getDetailName() {
        return this.detailName;
    }

    /**
     * 设置名称
     *
     * @param detailName
     */
    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    /**
     * 获取计算式
     *
     * @return
     */
    public String getWorkContent() {
        return this.workContent;
    }

    /**
     * 设置计算式
     *
     * @param workContent
     */
    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    /**
     * 获取明细核算规则
     *
     * @return
     */
    public String getDetailMeasurementRules() {
        return this.detailMeasurementRules;
    }

    /**
     * 设置明细核算规则
     *
     * @param detailMeasurementRules
     */
    public void setDetailMeasurementRules(String detailMeasurementRules) {
        this.detailMeasurementRules = detailMeasurementRules;
    }

    /**
     * 获取单位ID
     *
     * @return
     */
    public Long getUnitId() {
        return this.unitId;
    }

    /**
     * 设置单位ID
     *
     * @param unitId
     */
    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    /**
     * 获取单位名称
     *
     * @return
     */
    public String getUnit() {
        return this.unit;
    }

    /**
     * 设置单位名称
     *
     * @param unit
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * 获取根据情况选填工程量（正负兼容）
     *
     * @return
     */
    public BigDecimal getTwoProjectNum() {
        return this.twoProjectNum;
    }

    /**
     * 设置根据情况选填工程量（正负兼容）
     *
     * @param twoProjectNum
     */
    public void setTwoProjectNum(BigDecimal twoProjectNum) {
        // The quantity may be negative, as its comment allows. Setting it recomputes none of the
        // totals that depend on it, such as twoCostMny, twoControlTaxMny, finalTaxMny or finalMny.
        this.twoProjectNum = twoProjectNum;
    }

    /**
     * 获取成本价
     *
     * @return
     */
    public BigDecimal getTwoCostPrice() {
        return this.twoCostPrice;
    }

    /**
     * 设置成本价
     *
     * @param twoCostPrice
     */
    public void setTwoCostPrice(BigDecimal twoCostPrice) {
        // Changing the cost price leaves twoCostTaxPrice, twoCostMny and both differences against
        // the control price untouched.
        this.twoCostPrice = twoCostPrice;
    }

    /**
     * 获取成本税率
     *
     * @return
     */
    public BigDecimal getTwoCostTaxRate() {
        return this.twoCostTaxRate;
    }

    /**
     * 设置成本税率
     *
     * @param twoCostTaxRate
     */
    public void setTwoCostTaxRate(BigDecimal twoCostTaxRate) {
        this.twoCostTaxRate = twoCostTaxRate;
    }

    /**
     * 获取成本金额（成本单价×工程量）
     *
     * @return
     */
    public BigDecimal getTwoCostMny() {
        return this.twoCostMny;
    }

    /**
     * 设置成本金额（成本单价×工程量）
     *
     * @param twoCostMny
     */
    public void setTwoCostMny(BigDecimal twoCostMny) {
        // Following its field comment, a cost price of 100 and a quantity of -3 would be stored as
        // -300. The setter accepts whatever value it is given.
        this.twoCostMny = twoCostMny;
    }

    /**
     * 获取成本含税单价
     *
     * @return
     */
    public BigDecimal getTwoCostTaxPrice() {
        return twoCostTaxPrice;
    }

    /**
     * 设置成本含税单价
     *
     * @param twoCostTaxPrice
     */
    public void setTwoCostTaxPrice(BigDecimal twoCostTaxPrice) {
        this.twoCostTaxPrice = twoCostTaxPrice;
    }

    /**
     * 获取成本含税合计（成本金额*（1+税率））
     *
     * @return
     */
    public BigDecimal getTwoCostTaxMny() {
        return this.twoCostTaxMny;
    }

    /**
     * 设置成本含税合计（成本金额*（1+税率））
     *
     * @param twoCostTaxMny
     */
    public void setTwoCostTaxMny(BigDecimal twoCostTaxMny) {
        // Holds the tax-inclusive cost total exactly as supplied. It is not recomputed from
        // twoCostMny and twoCostTaxRate when either of those changes.
        this.twoCostTaxMny = twoCostTaxMny;
    }

    /**
     * 获取成本税额（成本含税合计*税率/（1+税率））
     *
     * @return
     */
    public BigDecimal getTwoCostTax() {
        return this.twoCostTax;
    }

    /**
     * 设置成本税额（成本含税合计*税率/（1+税率））
     *
     * @param twoCostTax
     */
    public void setTwoCostTax(BigDecimal twoCostTax) {
        // Stored independently of twoCostTaxMny, so a tax amount that no longer matches the
        // current total goes undetected here.
        this.twoCostTax = twoCostTax;
    }

    /**
     * 获取变更类型
     *
     * @return
     */
    public Integer getTwoChangeType() {
        return this.twoChangeType;
    }

    /**
     * 设置变更类型
     *
     * @param twoChangeType
     */
    public void setTwoChangeType(Integer twoChangeType) {
        // The numeric change type and its description are separate fields. Setting the type does
        // not update twoChangeTypeDesc.
        this.twoChangeType = twoChangeType;
    }

    /**
     * 获取变更类型描述
     *
     * @return
     */
    public String getTwoChangeTypeDesc() {
        return this.twoChangeTypeDesc;
    }

    /**
     * 设置变更类型描述
     *
     * @param twoChangeTypeDesc
     */
    public void setTwoChangeTypeDesc(String twoChangeTypeDesc) {
        this.twoChangeTypeDesc = twoChangeTypeDesc;
    }

    /**
     * 获取目标ID
     *
     * @return
     */
    public Long getTargetId() {
        return this.targetId;
    }

    /**
     * 设置目标ID
     *
     * @param targetId
     */
    public void setTargetId(Long targetId) {
        // The target ID is stored as is, with no relation checked against controlId.
        this.targetId = targetId;
    }

    public String getTwoMemo() {
        return twoMemo;
    }

    /**
     * A free-text memo with no length or null check.
     */
    public void setTwoMemo(String twoMemo) {
        this.twoMemo = twoMemo;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        // The parent ID and treeIndex describe the same tree position. Both must be updated
        // together, because neither setter touches the other field.
        this.parentId = parentId;
    }

    public String getTreeIndex() {
        return treeIndex;
    }

    public void setTreeIndex(String treeIndex) {
        // The tree marker is an opaque string. This class neither parses it nor checks it against
        // parentId.
        this.treeIndex = treeIndex;
    }

    public String getDocInnerCode() {
        return docInnerCode;
    }

    public void setDocInnerCode(String docInnerCode) {
        // The document code is kept alongside docId. The two are not cross-checked here.
        this.docInnerCode = docInnerCode;
    }

    public String getDocPriceTypeName() {
        return docPriceTypeName;
    }

    public void setDocPriceTypeName(String docPriceTypeName) {
        // Only a display name is stored for the pricing rule. No code here selects a calculation
        // from it.
        this.docPriceTypeName = docPriceTypeName;
    }

    public BigDecimal getTwoControlPrice() {
        return twoControlPrice;
    }

    public void setTwoControlPrice(BigDecimal twoControlPrice) {
        // The control unit price is kept apart from twoControlTaxPrice and twoControlTaxRate.
        // Changing it refreshes no totals or differences.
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
        // Per its field comment, tax-inclusive unit price times quantity. A price of 120 and a
        // quantity of 2 would give 240, and this setter stores it without checking.
        this.twoControlTaxMny = twoControlTaxMny;
    }

    public BigDecimal getTwoControlMny() {
        return twoControlMny;
    }

    public void setTwoControlMny(BigDecimal twoControlMny) {
        // By its field comment, this value is derived from twoControlTaxMny and the rate. Here it
        // is just another stored value.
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

    public void setTwoDiffTaxPrice(BigDecimal twoDiffTaxPrice) {
        // Per its field comment, control tax-inclusive price minus cost tax-inclusive price. With
        // 120 and 110 it would be 10, and it turns negative when cost exceeds control.
        this.twoDiffTaxPrice = twoDiffTaxPrice;
    }

    public BigDecimal getTwoDiffPrice() {
        return twoDiffPrice;
    }

    public void setTwoDiffPrice(BigDecimal twoDiffPrice) {
        // The untaxed counterpart of twoDiffTaxPrice. It is stored separately, so the two can
        // disagree if only one is refreshed.
        this.twoDiffPrice = twoDiffPrice;
    }
}
