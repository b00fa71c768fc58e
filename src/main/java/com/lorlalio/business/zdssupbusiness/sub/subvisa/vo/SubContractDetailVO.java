/*
 * Holds one line of a subcontract: quantities, unit prices and amounts with and without tax, quota
 * pricing, brand and cost-code data, source-system ids, and cumulative quantities and amounts for
 * earlier and current periods. Every method is a getter or setter that returns or stores its field
 * unchanged, and no amount is computed or checked here. Any consistency between paired taxed and
 * untaxed values, or between cumulative and period figures, is up to the code that fills the
 * object. All fields are boxed types or BigDecimal and start null.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class SubContractDetailVO extends BaseVO {

    /**
     * Fixed serialization version number; changing it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 合同管理表格主键
     */
    private Long contractId;
    /**
     * 来源系统合同管理表格主键
     */
    private String sourceContractId;
    /**
     * 来源系统合同管理明细表主键
     */
    private String sourceDetailId;
    /**
     * 项目内容
     */
    private String projectContent;
    /**
     * 特征属性
     */
    private String propertyValue;
    /**
     * 计量单位名称
     */
    private String detailUnitName;
    /**
     * 计量单位ID
     */
    private Long detailUnitId;
    /**
     * 工程量
     */
    private BigDecimal detailNum;
    /**
     * 甲供材料单价（实物量部分）
     */
    private BigDecimal materialPrice;
    /**
     * 含税甲供材料单价（实物量部分）
     */
    private BigDecimal materialTaxPrice;
    /**
     * 甲供人工单价（实物量部分）
     */
    private BigDecimal humanPrice;
    /**
     * 含税甲供人工单价（实物量部分）
     */
    private BigDecimal humanTaxPrice;
    /**
     * 合价材料单价（非实物量部分）
     */
    private BigDecimal comparePrice;
    /**
     * 含税合价材料单价（非实物量部分）
     */
    private BigDecimal compareTaxPrice;
    /**
     * 金额  甲供金额（不含税）
     */
    private BigDecimal sumMoney;
    /**
     * 金额(含税) 甲供金额（含税）
     */
    private BigDecimal sumTaxMoney;
    /**
     * 合同金额（不含税）
     */
    private BigDecimal sumConMoney;
    /**
     * 合同金额（含税）
     */
    private BigDecimal sumTaxConMoney;
    /**
     * 品牌ID
     */
    private String brandId;
    /**
     * 品牌名称
     */
    private String brandName;
    /**
     * 备注
     */
    private String detailRemark;
    /**
     *  erp编码
     */
    private String costCodingName;
    /**
     *  erp科目id
     */
    private String costCodingId;
    /**
     * 序号
     */
    private Integer sortId;
    /** 定额合价（含税） */
    private BigDecimal detailTaxPrice;
    /** 定额合价（不含税） */
    private BigDecimal detailPrice;
    /** 增值税税率 */
    private BigDecimal detailTaxRate;
    /** 定额合价增值税额 */
    private BigDecimal detailTaxMny;
    /** 定额合价（不含增值税） */
    private BigDecimal detailMny;
    /** 定额合价（增值税） */
    private BigDecimal detailTax;
    /** 定额编码 */
    private String detailCode;
    /** 主合同管理表格主键 */
    private String SubContractSid;
    /** 甲方合同ID */
    private String SubContractId;
    /** 累计发生工程量(签认) */
    private BigDecimal sumNum;
    /** 累计发生金额(含税原币)（签认） */
    private BigDecimal sumTaxMny;
    /** 上期到报表日累计发生工程量(待收款确认) */
    private BigDecimal lastNum;
    /** 上期到报表日累计发生金额（待收款确认） */
    private BigDecimal lastTaxMny;
    /** 本期发生工程量(签认) */
    private BigDecimal num;
    /** 明细动态合同来源类型 0 合同台账，1项目内部合同 */
    private Integer sourceType;
    /** 明细动态合同来源类型名称 0 合同台账，1项目内部合同 */
    private String sourceTypeName;
    /** 上期报表日到完工累计 定额工程量 */
    private BigDecimal lastTotalOriginalNum;
    /** 上期报表日到完工累计 定额金额 */
    private BigDecimal lastTotalOriginalMny;
    /** 累计 新双方原币金额(新) */
    private BigDecimal totalOriginalMny;
    /** 累计新双方原币工程量(新) */
    private BigDecimal totalOriginalNum;

    /**
     * The last-period and running totals are set one by one, and none is derived from num, sumNum
     * or lastNum, so a caller updating one figure must update the related ones itself.
     */
    public BigDecimal getLastTotalOriginalNum() {
        return lastTotalOriginalNum;
    }

    public void setLastTotalOriginalNum(BigDecimal lastTotalOriginalNum) {
        this.lastTotalOriginalNum = lastTotalOriginalNum;
    }

    public BigDecimal getLastTotalOriginalMny() {
        return lastTotalOriginalMny;
    }

    public void setLastTotalOriginalMny(BigDecimal lastTotalOriginalMny) {
        this.lastTotalOriginalMny = lastTotalOriginalMny;
    }

    public BigDecimal getTotalOriginalMny() {
        return totalOriginalMny;
    }

    public void setTotalOriginalMny(BigDecimal totalOriginalMny) {
        this.totalOriginalMny = totalOriginalMny;
    }

    public BigDecimal getTotalOriginalNum() {
        return totalOriginalNum;
    }

    public void setTotalOriginalNum(BigDecimal totalOriginalNum) {
        this.totalOriginalNum = totalOriginalNum;
    }

    /**
     * sourceTypeName is stored apart from sourceType; setting the code does not fill in the name,
     * so the two disagree if only one is set.
     */
    public String getSourceTypeName() {
        return sourceTypeName;
    }

    public void setSourceTypeName(String sourceTypeName) {
        this.sourceTypeName = sourceTypeName;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * projectContent is free text with no length or null check here.
     */
    public String getProjectContent() {
        return projectContent;
    }

    public void setProjectContent(String projectContent) {
        this.projectContent = projectContent;
    }

    public String getDetailCode() {
        return detailCode;
    }

    public void setDetailCode(String detailCode) {
        this.detailCode = detailCode;
    }

    /**
     * The field is named SubContractSid with a capital S while the getter and setter use
     * subContractSid. Tools that read bean properties through these methods see subContractSid,
     * and tools that read the field directly see SubContractSid.
     */
    public String getSubContractSid() {
        return SubContractSid;
    }

    /**
     * No "this." is needed because the parameter subContractSid differs in case from the field
     * SubContractSid and does not shadow it. Renaming the parameter to match the field would make
     * this line assign the parameter to itself and leave the field unset.
     */
    public void setSubContractSid(String subContractSid) {
        SubContractSid = subContractSid;
    }

    public String getSubContractId() {
        return SubContractId;
    }

    /**
     * Same case difference as setSubContractSid: SubContractId names the field and subContractId
     * the parameter.
     */
    public void setSubContractId(String subContractId) {
        SubContractId = subContractId;
    }

    public BigDecimal getSumNum() {
        return sumNum;
    }

    public void setSumNum(BigDecimal sumNum) {
        this.sumNum = sumNum;
    }

    public BigDecimal getSumTaxMny() {
        return sumTaxMny;
    }

    public void setSumTaxMny(BigDecimal sumTaxMny) {
        this.sumTaxMny = sumTaxMny;
    }

    public BigDecimal getLastNum() {
        return lastNum;
    }

    public void setLastNum(BigDecimal lastNum) {
        this.lastNum = lastNum;
    }

    public BigDecimal getLastTaxMny() {
        return lastTaxMny;
    }

    public void setLastTaxMny(BigDecimal lastTaxMny) {
        this.lastTaxMny = lastTaxMny;
    }

    public BigDecimal getNum() {
        return num;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }

    /**
     * sourceDetailId and sourceContractId are Strings while contractId is a Long, so source ids
     * compared with equals are matched as text; for example, "007" and "7" are different keys.
     */
    public String getSourceDetailId() {
        return sourceDetailId;
    }

    public void setSourceDetailId(String sourceDetailId) {
        this.sourceDetailId = sourceDetailId;
    }

    /**
     * BigDecimal keeps the scale it was given: new BigDecimal("2.0").equals(new
     * BigDecimal("2.00")) is false while compareTo returns 0, so compare these amounts with
     * compareTo.
     */
    public BigDecimal getSumTaxMoney() {
        return sumTaxMoney;
    }

    public void setSumTaxMoney(BigDecimal sumTaxMoney) {
        this.sumTaxMoney = sumTaxMoney;
    }

    public BigDecimal getSumTaxConMoney() {
        return sumTaxConMoney;
    }

    public void setSumTaxConMoney(BigDecimal sumTaxConMoney) {
        this.sumTaxConMoney = sumTaxConMoney;
    }

    public String getSourceContractId() {
        return sourceContractId;
    }

    public void setSourceContractId(String sourceContractId) {
        this.sourceContractId = sourceContractId;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public String getPropertyValue() {
        return propertyValue;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }

    public String getDetailUnitName() {
        return detailUnitName;
    }

    public void setDetailUnitName(String detailUnitName) {
        this.detailUnitName = detailUnitName;
    }

    public Long getDetailUnitId() {
        return detailUnitId;
    }

    public void setDetailUnitId(Long detailUnitId) {
        this.detailUnitId = detailUnitId;
    }

    /**
     * detailNum and the unit prices below are stored independently, and the class never multiplies
     * a quantity by a price, so sumMoney and sumConMoney hold whatever the caller computed.
     */
    public BigDecimal getDetailNum() {
        return detailNum;
    }

    public void setDetailNum(BigDecimal detailNum) {
        this.detailNum = detailNum;
    }

    public BigDecimal getMaterialPrice() {
        return materialPrice;
    }

    public void setMaterialPrice(BigDecimal materialPrice) {
        this.materialPrice = materialPrice;
    }

    public BigDecimal getMaterialTaxPrice() {
        return materialTaxPrice;
    }

    public void setMaterialTaxPrice(BigDecimal materialTaxPrice) {
        this.materialTaxPrice = materialTaxPrice;
    }

    public BigDecimal getHumanPrice() {
        return humanPrice;
    }

    public void setHumanPrice(BigDecimal humanPrice) {
        this.humanPrice = humanPrice;
    }

    public BigDecimal getHumanTaxPrice() {
        return humanTaxPrice;
    }

    public void setHumanTaxPrice(BigDecimal humanTaxPrice) {
        this.humanTaxPrice = humanTaxPrice;
    }

    public BigDecimal getComparePrice() {
        return comparePrice;
    }

    public void setComparePrice(BigDecimal comparePrice) {
        this.comparePrice = comparePrice;
    }

    public BigDecimal getCompareTaxPrice() {
        return compareTaxPrice;
    }

    public void setCompareTaxPrice(BigDecimal compareTaxPrice) {
        this.compareTaxPrice = compareTaxPrice;
    }

    /**
     * A null here means the amount was never set, not zero. Callers adding amounts must handle
     * null first, since BigDecimal.add throws NullPointerException on a null argument.
     */
    public BigDecimal getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(BigDecimal sumMoney) {
        this.sumMoney = sumMoney;
    }

    public BigDecimal getSumConMoney() {
        return sumConMoney;
    }

    public void setSumConMoney(BigDecimal sumConMoney) {
        this.sumConMoney = sumConMoney;
    }

    /**
     * brandId and costCodingId are Strings while detailUnitId is a Long. The class does not check
     * that an id and its matching name field (brandName, costCodingName, detailUnitName) describe
     * the same thing.
     */
    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getDetailRemark() {
        return detailRemark;
    }

    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
    }

    public String getCostCodingName() {
        return costCodingName;
    }

    public void setCostCodingName(String costCodingName) {
        this.costCodingName = costCodingName;
    }

    public String getCostCodingId() {
        return costCodingId;
    }

    public void setCostCodingId(String costCodingId) {
        this.costCodingId = costCodingId;
    }

    /**
     * sortId is a boxed Integer, so unboxing it in a comparator throws NullPointerException for a
     * line whose order was never set.
     */
    public Integer getSortId() {
        return sortId;
    }

    public void setSortId(Integer sortId) {
        this.sortId = sortId;
    }

    public BigDecimal getDetailTaxPrice() {
        return detailTaxPrice;
    }

    public void setDetailTaxPrice(BigDecimal detailTaxPrice) {
        this.detailTaxPrice = detailTaxPrice;
    }

    public BigDecimal getDetailPrice() {
        return detailPrice;
    }

    public void setDetailPrice(BigDecimal detailPrice) {
        this.detailPrice = detailPrice;
    }

    /**
     * The rate is stored as given with no scale or range check. Setting it does not recompute
     * detailTax, detailTaxMny or the taxed and untaxed quota prices.
     */
    public BigDecimal getDetailTaxRate() {
        return detailTaxRate;
    }

    public void setDetailTaxRate(BigDecimal detailTaxRate) {
        this.detailTaxRate = detailTaxRate;
    }

    public BigDecimal getDetailTaxMny() {
        return detailTaxMny;
    }

    public void setDetailTaxMny(BigDecimal detailTaxMny) {
        this.detailTaxMny = detailTaxMny;
    }

    public BigDecimal getDetailMny() {
        return detailMny;
    }

    public void setDetailMny(BigDecimal detailMny) {
        this.detailMny = detailMny;
    }

    /**
     * Like every other accessor here, this pair passes the value straight through with no
     * rounding, so the scale a caller sets is the scale returned.
     */
    public BigDecimal getDetailTax() {
        return detailTax;
    }

    public void setDetailTax(BigDecimal detailTax) {
        this.detailTax = detailTax;
    }
}
