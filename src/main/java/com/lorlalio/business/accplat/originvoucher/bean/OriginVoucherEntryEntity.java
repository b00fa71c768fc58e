/*
 * Maps one row of ejc_accplat_origin_voucher_entry as a MyBatis-Plus entity. It is a voucher line
 * that names its voucher by originVoucherId and a subject by ID, code and name, and it records its
 * auxiliary accounting as text. It also holds debit and credit amounts in the original currency, a
 * direction flag, a rate type and a currency code. Each field is bound to a column by TableField
 * and exposed through plain getters and setters that do no cross-checks.
 */
package com.lorlalio.business.accplat.originvoucher.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 *
 * 原始凭证分录
 *
 */
@TableName("ejc_accplat_origin_voucher_entry")
public class OriginVoucherEntryEntity extends BaseEntity {
    /**
     * Version number for Java serialization; keep it unchanged so that instances serialized
     * earlier stay readable.
     */
    private static final long serialVersionUID = 1L;
    //原始凭证ID
    @TableField(value = "origin_voucher_id")
    private Long originVoucherId;

    //分录描述
    @TableField(value = "entry_description")
    private String entryDescription;

    //科目ID
    @TableField(value = "subject_id")
    private Long subjectId;

    //科目编码
    @TableField(value = "subject_code")
    private String subjectCode;

    //科目名称
    @TableField(value = "subject_name")
    private String subjectName;

    //辅助核算ID
    @TableField(value = "auxiliary_ids")
    private String auxiliaryIds;

    //辅助核算信息
    @TableField(value = "auxiliary_info")
    private String auxiliaryInfo;

    //借方原币金额
    @TableField(value = "debit_original_mny")
    private BigDecimal debitOriginalMny;

    //贷方原币金额
    @TableField(value = "credit_original_mny")
    private BigDecimal creditOriginalMny;

    //方向
    @TableField(value = "direction_flag")
    private String directionFlag;

    //汇率类型
    @TableField(value = "rate_type")
    private String rateType;

    //原币币种
    @TableField(value = "currency_code")
    private String currencyCode;


    /**
     * auxiliaryIds is a single String column, not a list, so a set of IDs is stored in whatever
     * text form the caller builds; this class neither parses nor checks that text.
     */
    public String getAuxiliaryIds() {
		return auxiliaryIds;
	}

	public void setAuxiliaryIds(String auxiliaryIds) {
		this.auxiliaryIds = auxiliaryIds;
	}

	public Long getOriginVoucherId() {
		return originVoucherId;
	}

	public void setOriginVoucherId(Long originVoucherId) {
		this.originVoucherId = originVoucherId;
	}

	public String getEntryDescription() {
		return entryDescription;
	}

	public void setEntryDescription(String entryDescription) {
		this.entryDescription = entryDescription;
	}

	public Long getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(Long subjectId) {
		this.subjectId = subjectId;
	}

	public String getSubjectCode() {
		return subjectCode;
	}

	public void setSubjectCode(String subjectCode) {
		this.subjectCode = subjectCode;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	/**
	 * auxiliaryInfo is also free text and is not kept in step with auxiliaryIds; each setter
	 * writes only its own field.
	 */
	public String getAuxiliaryInfo() {
		return auxiliaryInfo;
	}

	public void setAuxiliaryInfo(String auxiliaryInfo) {
		this.auxiliaryInfo = auxiliaryInfo;
	}

	/**
	 * Amounts are BigDecimal, which keeps exact decimal values. Compare them with compareTo,
	 * because equals also compares scale, so 1.0 and 1.00 are not equal under equals.
	 */
	public BigDecimal getDebitOriginalMny() {
		return debitOriginalMny;
	}

	/**
	 * Debit and credit are set independently, and nothing here enforces that only one of them is
	 * filled or that the filled one matches directionFlag.
	 */
	public void setDebitOriginalMny(BigDecimal debitOriginalMny) {
		this.debitOriginalMny = debitOriginalMny;
	}

	public BigDecimal getCreditOriginalMny() {
		return creditOriginalMny;
	}

	public void setCreditOriginalMny(BigDecimal creditOriginalMny) {
		this.creditOriginalMny = creditOriginalMny;
	}

	public String getDirectionFlag() {
		return directionFlag;
	}

	public void setDirectionFlag(String directionFlag) {
		this.directionFlag = directionFlag;
	}

	public String getRateType() {
		return rateType;
	}

	public void setRateType(String rateType) {
		this.rateType = rateType;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

}
