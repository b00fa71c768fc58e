/*
 * Maps one fee application detail row to the table ejc_material_sub_fee_apply_detail through
 * MyBatis-Plus annotations, on top of the columns inherited from BaseEntity. Each field carries a
 * TableField naming its column, and the class holds only plain getters and setters, with no
 * derived values or checks. A row links to its application by applyId and to a contract line by
 * contractId and infoId. It tracks quantity, amount and tax-inclusive amount in previous,
 * cumulative, current and approved groups, plus separate progress figures.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_material_sub_fee_apply_detail")
public class SubFeeApplyDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 	费用申请ID
	 */
	@TableField(value = "apply_id")
	private Long applyId;

	/**
	 *   	合同ID
	 */
	@TableField(value = "contract_id")
	private Long contractId;

	/**
	 * 明细ID
	 */
	@TableField(value = "info_id")
	private Long infoId;

	/**
	 * 明细编码
	 */
	@TableField(value = "info_code")
	private String infoCode;

	/**
	 * 合同类型
	 */
	@TableField(value = "contract_type")
	private String contractType;

	/**
	 * 项目内容
	 */
	@TableField(value = "project_content")
	private String projectContent;

	/**
	 * 	必选技术参数
	 */
	@TableField(value = "property_value")
	private String propertyValue;
	/**
	 * 单位id
	 */
	@TableField(value = "unit_id")
	private Long unitId;

	/**
	 * 单位名称
	 */
	@TableField(value = "unit_name")
	private String unitName;

	/**
	 * 品牌id
	 */
	@TableField(value = "brand_id")
	private String brandId;

	/**
	 * 品牌名称
	 */
	@TableField(value = "brand_name")
	private String brandName;

	/**
	 * 	数量
	 */
	@TableField(value = "contract_num")
	private BigDecimal contractNum;

	/**
	 * 税率
	 */
	@TableField(value = "tax_rate")
	private BigDecimal taxRate;

	/**
	 * 材料单价
	 */
	@TableField(value = "material_price")
	private BigDecimal materialPrice;

	/**
	 * 含税材料单价
	 */
	@TableField(value = "material_tax_price")
	private BigDecimal materialTaxPrice;

	/**
	 * 人工单价
	 */
	@TableField(value = "human_price")
	private BigDecimal humanPrice;

	/**
	 * 含税人工单价
	 */
	@TableField(value = "human_tax_price")
	private BigDecimal humanTaxPrice;

	/**
	 * 对比单价
	 */
	@TableField(value = "compare_price")
	private BigDecimal comparePrice;

	/**
	 * 含税对比单价
	 */
	@TableField(value = "compare_tax_price")
	private BigDecimal compareTaxPrice;

	/**
	 * 排序id
	 */
	@TableField(value = "sort_id")
	private Integer sortId;

	/**
	 * 备注
	 */
	@TableField(value = "memo")
	private String memo;

	/**
	 * 成本编码ID
	 */
	@TableField(value = "cost_coding_id")
	private String costCodingId ;

	/**
	 * 成本编码名称
	 */
	@TableField(value = "cost_coding_name")
	private String costCodingName;

	/**
	 * 前期
	 */
	@TableField(value = "last_num")
	private BigDecimal lastNum;

	/**
	 * 前期
	 */
	@TableField(value = "last_mny")
	private BigDecimal lastMny;

	/**
	 * 前期
	 */
	@TableField(value = "last_tax_mny")
	private BigDecimal lastTaxMny;


	/**
	 * 累计
	 */
	@TableField(value = "sum_num")
	private BigDecimal sumNum;

	/**
	 * 累计
	 */
	@TableField(value = "sum_mny")
	private BigDecimal sumMny;

	/**
	 * 累计
	 */
	@TableField(value = "sum_tax_mny")
	private BigDecimal sumTaxMny;

	/**
	 * 本期
	 */
	@TableField(value = "num")
	private BigDecimal num;

	/**
	 * 本期
	 */
	@TableField(value = "mny")
	private BigDecimal mny;

	/**
	 * 本期
	 */
	@TableField(value = "tax_mny")
	private BigDecimal taxMny;

	/**
	 * 批准数量
	 */
	@TableField(value = "approve_num")
	private BigDecimal approveNum;

	/**
	 * 批准金额(不含税)
	 */
	@TableField(value = "approve_mny")
	private BigDecimal approveMny;
	/**
	 * 批准含税金额
	 */
	@TableField(value = "approve_tax_mny")
	private BigDecimal approveTaxMny;
	/**
	 *合同 源头id
	 */
	@TableField(value = "source_contract_id")
	private String sourceContractId;

	/**
	 *合同明细源头id
	 */
	@TableField(value = "source_info_id")
	private String sourceInfoId;

	/**
	 * 来源id
	 */
	@TableField(value = "source_id")
	private Long sourceId;
	/**
	 * 来源明细id
	 */
	@TableField(value = "source_detail_id")
	private Long sourceDetailId;

	/**
	 * 来源类型
	 */
	@TableField(value = "source_type")
	private Integer sourceType;

	/**
	 * 	进度情况（往期数量）
	 */
	@TableField(value = "last_total_original_num")
	private BigDecimal lastTotalOriginalNum;

	/**
	 * 	进度情况（往期原始金额）
	 */
	@TableField(value = "last_total_original_mny")
	private BigDecimal lastTotalOriginalMny;

	/**
	 * 	进度情况（累计原始金额）
	 */
	@TableField(value = "total_original_mny")
	private BigDecimal totalOriginalMny;

	/**
	 * 	进度情况（累计原始数量）
	 */
	@TableField(value = "total_original_num")
	private BigDecimal totalOriginalNum;

	/**
	 * Progress figures for earlier periods and in total map to the last_total_original_* and
	 * total_original_* columns; nothing here ties them to the last, sum or current groups, so the
	 * code that fills them must keep them consistent.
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
	 * Links the row to its parent fee application through apply_id; the entity does not check that
	 * the referenced application exists, and the value stays null until set.
	 */
	public Long getApplyId() {
		return applyId;
	}
	public void setApplyId(Long applyId) {
		this.applyId = applyId;
	}
	/**
	 * Contract and contract-line ids are Long here, while sourceContractId and sourceInfoId
	 * further down are String, so comparing them needs a conversion.
	 */
	public Long getContractId() {
		return contractId;
	}
	public void setContractId(Long contractId) {
		this.contractId = contractId;
	}
	public Long getInfoId() {
		return infoId;
	}
	public void setInfoId(Long infoId) {
		this.infoId = infoId;
	}
	public String getInfoCode() {
		return infoCode;
	}
	public void setInfoCode(String infoCode) {
		this.infoCode = infoCode;
	}
	public String getContractType() {
		return contractType;
	}
	public void setContractType(String contractType) {
		this.contractType = contractType;
	}
	public String getProjectContent() {
		return projectContent;
	}
	public void setProjectContent(String projectContent) {
		this.projectContent = projectContent;
	}
	public String getPropertyValue() {
		return propertyValue;
	}
	public void setPropertyValue(String propertyValue) {
		this.propertyValue = propertyValue;
	}
	/**
	 * The unit id is a Long but brandId is a String, so lookups on these two keys use different
	 * types.
	 */
	public Long getUnitId() {
		return unitId;
	}
	public void setUnitId(Long unitId) {
		this.unitId = unitId;
	}
	public String getUnitName() {
		return unitName;
	}
	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}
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
	/**
	 * contractNum maps to contract_num and is kept apart from the current-period quantity held in
	 * num.
	 */
	public BigDecimal getContractNum() {
		return contractNum;
	}
	public void setContractNum(BigDecimal contractNum) {
		this.contractNum = contractNum;
	}
	/**
	 * The tax rate is stored as given; the entity never derives tax-inclusive prices or amounts
	 * from it, so callers must set those fields consistently themselves.
	 */
	public BigDecimal getTaxRate() {
		return taxRate;
	}
	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	/**
	 * Material, labour and comparison prices each come as a pair without and with tax, and each
	 * value in a pair is set independently.
	 */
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
	 * A nullable Integer ordering key; nothing here enforces uniqueness within an application.
	 */
	public Integer getSortId() {
		return sortId;
	}

	public void setSortId(Integer sortId) {
		this.sortId = sortId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * The cost coding id is held as a String, unlike the Long ids above.
	 */
	public String getCostCodingId() {
		return costCodingId;
	}

	public void setCostCodingId(String costCodingId) {
		this.costCodingId = costCodingId;
	}

	public String getCostCodingName() {
		return costCodingName;
	}

	public void setCostCodingName(String costCodingName) {
		this.costCodingName = costCodingName;
	}

	/**
	 * Previous-period group: quantity, amount and tax-inclusive amount, mapped to last_num,
	 * last_mny and last_tax_mny.
	 */
	public BigDecimal getLastNum() {
		return lastNum;
	}

	public void setLastNum(BigDecimal lastNum) {
		this.lastNum = lastNum;
	}

	public BigDecimal getLastMny() {
		return lastMny;
	}

	public void setLastMny(BigDecimal lastMny) {
		this.lastMny = lastMny;
	}

	public BigDecimal getLastTaxMny() {
		return lastTaxMny;
	}

	public void setLastTaxMny(BigDecimal lastTaxMny) {
		this.lastTaxMny = lastTaxMny;
	}

	/**
	 * Cumulative group mapped to the sum_* columns; no code here adds the current period to the
	 * previous one, so any relation between these groups has to be kept by the code that fills
	 * them.
	 */
	public BigDecimal getSumNum() {
		return sumNum;
	}

	public void setSumNum(BigDecimal sumNum) {
		this.sumNum = sumNum;
	}

	public BigDecimal getSumMny() {
		return sumMny;
	}

	public void setSumMny(BigDecimal sumMny) {
		this.sumMny = sumMny;
	}

	public BigDecimal getSumTaxMny() {
		return sumTaxMny;
	}

	public void setSumTaxMny(BigDecimal sumTaxMny) {
		this.sumTaxMny = sumTaxMny;
	}

	/**
	 * Current-period group: quantity, amount and tax-inclusive amount, mapped to num, mny and
	 * tax_mny.
	 */
	public BigDecimal getNum() {
		return num;
	}

	public void setNum(BigDecimal num) {
		this.num = num;
	}

	public BigDecimal getMny() {
		return mny;
	}

	public void setMny(BigDecimal mny) {
		this.mny = mny;
	}

	public BigDecimal getTaxMny() {
		return taxMny;
	}

	public void setTaxMny(BigDecimal taxMny) {
		this.taxMny = taxMny;
	}

	/**
	 * Approved group, mapped to approve_num, approve_mny and approve_tax_mny and stored separately
	 * from the requested current-period values.
	 */
	public BigDecimal getApproveNum() {
		return approveNum;
	}

	public void setApproveNum(BigDecimal approveNum) {
		this.approveNum = approveNum;
	}

	public BigDecimal getApproveMny() {
		return approveMny;
	}

	public void setApproveMny(BigDecimal approveMny) {
		this.approveMny = approveMny;
	}

	public BigDecimal getApproveTaxMny() {
		return approveTaxMny;
	}

	public void setApproveTaxMny(BigDecimal approveTaxMny) {
		this.approveTaxMny = approveTaxMny;
	}

	/**
	 * Source contract and source line ids are Strings, unlike sourceId and sourceDetailId below,
	 * which are Long.
	 */
	public String getSourceContractId() {
		return sourceContractId;
	}

	public void setSourceContractId(String sourceContractId) {
		this.sourceContractId = sourceContractId;
	}

	public String getSourceInfoId() {
		return sourceInfoId;
	}

	public void setSourceInfoId(String sourceInfoId) {
		this.sourceInfoId = sourceInfoId;
	}

	public Long getSourceId() {
		return sourceId;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	public Long getSourceDetailId() {
		return sourceDetailId;
	}

	public void setSourceDetailId(Long sourceDetailId) {
		this.sourceDetailId = sourceDetailId;
	}

	/**
	 * The entity defines no values for sourceType; it only carries the stored Integer.
	 */
	public Integer getSourceType() {
		return sourceType;
	}

	public void setSourceType(Integer sourceType) {
		this.sourceType = sourceType;
	}
}
