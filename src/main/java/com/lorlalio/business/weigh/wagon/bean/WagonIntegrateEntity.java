/*
 * Maps rows of the ejc_weigh_wagon_integrate table through MyBatis-Plus. Each field is bound to
 * its column by @TableField and exposed through plain getters and setters, with no logic of its
 * own. A row ties a bill code and a weighbridge source to the names of an implementing interface
 * and class, a numeric weigh type, and the interface strings for weigh applications and QR-code
 * status. Rows are read and written through the framework's mapper rather than by this class.
 */
package com.lorlalio.business.weigh.wagon.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_weigh_wagon_integrate")
public class WagonIntegrateEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	/**
	 * 单据板块
	 */
	@TableField("bill_code")
	private String billCode;

	/**
	 * 备注
	 */
	@TableField("memo")
	private String memo;

	/**
	 * 轨磅及公磅来源
	 */
	@TableField("wagon_type")
	private String wagonType;

	/**
	 * 轨磅及公磅来源名称
	 */
	@TableField("wagon_type_name")
	private String wagonTypeName;

	/**
	 * 单据实现接口
	 */
	@TableField("realization_interface")
	private String realizationInterface;

	/**
	 * 实现类名
	 */
	@TableField("realization_class")
	private String realizationClass;


	/**
	 * Kept as a nullable Integer, so an unset column reads back as null, not 0.
	 */
	@TableField("weigh_type")
	private Integer weighType;

	/**
	 * 称重申请接口
	 */
	@TableField("weigh_apply_interface")
	private String weighApplyInterface;

	/**
	 * Column weigh_qrcode_status_interface, stored as free text in the same way as the weigh apply
	 * interface.
	 */
	@TableField("weigh_qrcode_status_interface")
	private String weighQrcodeStatusInterface;

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public String getWagonType() {
		return wagonType;
	}

	public void setWagonType(String wagonType) {
		this.wagonType = wagonType;
	}

	public String getWagonTypeName() {
		return wagonTypeName;
	}

	public void setWagonTypeName(String wagonTypeName) {
		this.wagonTypeName = wagonTypeName;
	}

	public String getRealizationInterface() {
		return realizationInterface;
	}

	public void setRealizationInterface(String realizationInterface) {
		this.realizationInterface = realizationInterface;
	}

	/**
	 * Only the class name is stored as text; nothing here checks that it resolves to a loadable
	 * class.
	 */
	public String getRealizationClass() {
		return realizationClass;
	}

	public void setRealizationClass(String realizationClass) {
		this.realizationClass = realizationClass;
	}

	public String getWeighApplyInterface() {
		return weighApplyInterface;
	}

	public void setWeighApplyInterface(String weighApplyInterface) {
		this.weighApplyInterface = weighApplyInterface;
	}

	public String getWeighQrcodeStatusInterface() {
		return weighQrcodeStatusInterface;
	}

	public void setWeighQrcodeStatusInterface(String weighQrcodeStatusInterface) {
		this.weighQrcodeStatusInterface = weighQrcodeStatusInterface;
	}

	public Integer getWeighType() {
		return weighType;
	}

	public void setWeighType(Integer weighType) {
		this.weighType = weighType;
	}
}
