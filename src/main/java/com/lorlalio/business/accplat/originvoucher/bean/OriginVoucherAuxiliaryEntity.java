/*
 * Holds one row of the ejc_accplat_origin_voucher_auxiliary table as a MyBatis-Plus entity, with
 * each field bound to a column by its TableField annotation and exposed through plain getters and
 * setters. A row ties an auxiliary accounting item and one of its values to an entry through
 * entryId and to a voucher through originVoucherId. It also carries a period-end posting subject
 * code and name. Nothing in the class checks that these links, or the ID, code and name of each
 * item, agree with one another.
 */
package com.lorlalio.business.accplat.originvoucher.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 *
 * 系统辅助核算信息
 *
 */
@TableName("ejc_accplat_origin_voucher_auxiliary")
public class OriginVoucherAuxiliaryEntity extends BaseEntity {
    /**
     * Version number used by Java serialization; changing it makes instances serialized under the
     * old value fail to read back.
     */
    private static final long serialVersionUID = 1L;
    //辅助核算ID
    @TableField(value = "auxiliary_id")
    private Long auxiliaryId;

    //辅助核算编码
    @TableField(value = "auxiliary_code")
    private String auxiliaryCode;

    //辅助核算名称
    @TableField(value = "auxiliary_name")
    private String auxiliaryName;

    //辅助核算值ID
    @TableField(value = "auxiliary_value_id")
    private Long auxiliaryValueId;

    //辅助核算值编码
    @TableField(value = "auxiliary_value_code")
    private String auxiliaryValueCode;

    //辅助核算值名称
    @TableField(value = "auxiliary_value_name")
    private String auxiliaryValueName;

    //分录ID
    @TableField(value = "entry_id")
    private Long entryId;

    //原始凭证ID
    @TableField(value = "origin_voucher_id")
    private Long originVoucherId;

    //辅助核算期末挂账科目编码
    @TableField(value = "auxiliary_fs_code")
    private String auxiliaryFsCode;

    //辅助核算期末挂账科目名称
    @TableField(value = "auxiliary_fs_value")
    private String auxiliaryFsValue;


    /**
     * Every accessor here reads or writes its field directly with no validation, so null and empty
     * strings pass through unchanged. Every field starts as null, because none has an initializer.
     */
    public Long getAuxiliaryId() {
		return auxiliaryId;
	}

	public void setAuxiliaryId(Long auxiliaryId) {
		this.auxiliaryId = auxiliaryId;
	}

	public String getAuxiliaryCode() {
		return auxiliaryCode;
	}

	public void setAuxiliaryCode(String auxiliaryCode) {
		this.auxiliaryCode = auxiliaryCode;
	}

	public String getAuxiliaryName() {
	return auxiliaryName;
}

public void setAuxiliaryName(String auxiliaryName) {
	this.auxiliaryName = auxiliaryName;
}

/**
 * The ID fields are boxed Long, so an unset ID stays null instead of defaulting to 0.
 */
public Long getAuxiliaryValueId() {
		return auxiliaryValueId;
	}

	public void setAuxiliaryValueId(Long auxiliaryValueId) {
		this.auxiliaryValueId = auxiliaryValueId;
	}

	public String getAuxiliaryValueCode() {
		return auxiliaryValueCode;
	}

	public void setAuxiliaryValueCode(String auxiliaryValueCode) {
		this.auxiliaryValueCode = auxiliaryValueCode;
	}

	public String getAuxiliaryValueName() {
		return auxiliaryValueName;
	}

	public void setAuxiliaryValueName(String auxiliaryValueName) {
		this.auxiliaryValueName = auxiliaryValueName;
	}

	public Long getEntryId() {
		return entryId;
	}

	/**
	 * This value is the only link from the row to its entry, since the entry entity holds no
	 * collection of these rows, only an auxiliaryIds string.
	 */
	public void setEntryId(Long entryId) {
		this.entryId = entryId;
	}

	public Long getOriginVoucherId() {
		return originVoucherId;
	}

	public void setOriginVoucherId(Long originVoucherId) {
		this.originVoucherId = originVoucherId;
	}

	public String getAuxiliaryFsCode() {
		return auxiliaryFsCode;
	}

	public void setAuxiliaryFsCode(String auxiliaryFsCode) {
		this.auxiliaryFsCode = auxiliaryFsCode;
	}

	public String getAuxiliaryFsValue() {
		return auxiliaryFsValue;
	}

	public void setAuxiliaryFsValue(String auxiliaryFsValue) {
		this.auxiliaryFsValue = auxiliaryFsValue;
	}

}
