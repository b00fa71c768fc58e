/*
 * Holds one weighbridge record as a mutable bean: vehicle, material, gross, tare and net weights,
 * their times, and keys of the linked transfer, entrust and check documents. Every accessor only
 * passes a reference in or out, so nothing is computed, validated or kept consistent across
 * fields.
 */
package com.lorlalio.business.wzxt.vo;

import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * All fields start as null; weights and quantities are BigDecimal and the status is an Integer, so
 * arithmetic or unboxing on an unset field throws NullPointerException.
 */
public class WeighBillVO {

	private static final long serialVersionUID = 1L;

	/**
	 * 主键ID
	 */
	//ID_WEIGHBILL	VARCHAR2(180)
	private String pkWeighBill;
	/**
	 * 过磅单号
	 */
	//WEIGHBILLCODE	VARCHAR2(20)
	private String weighCode;
	/**
	 * 车牌号
	 */
	//PLATENUMBER	VARCHAR2(20)
	private String plateNumber;
	/**
	 * 发货单位
	 */
	private String forwardingUnit;

	/**
	 * 收货单位
	 */
	//CONSIGNEEUNIT	VARCHAR2(50)
	private String consigneeUnit;

	/**
	 * 材料id
	 */
	//ID_MATERIAL	VARCHAR2(180)
	private String pkMaterial;

	/**
	 * 材料名称
	 */
	//MATERIALNAME	VARCHAR2(50)
	private String materialName;
	/**
	 * 规格型号
	 */
	//MATERIALSPEC	VARCHAR2(50)
	private String materialSpec;
	/**
	 * 毛重
	 */
	//GROSSWEIGHT	NUMBER(18,6)
	private BigDecimal grossWeight;
	/**
	 * 皮重
	 */
	//TAREWEIGHT	NUMBER(18,6)
	private BigDecimal tareWeight;
	/**
	 * 净重
	 */
	//NETWEIGHT
	private BigDecimal netWeight;
	/**
	 * 重量单位
	 */
	//WEIGHTUNIT	VARCHAR2(5)
	private String weightUnit;
	/**
	 * 毛重时间
	 */
	//GROSSTIME	VARCHAR2(20)
	private String grossTime;
	/**
	 * 皮重时间
	 */
	//TARETIME	VARCHAR2(20)
	private String tareTime;
	/**
	 * 备注
	 */
	//REMARK	VARCHAR2(200)
	private String remark;

	/**
	 * 萝贝过磅单id
	 */
	//ID_LUOBEI	VARCHAR2(40)
	private String lpId;
	/**
	 * 第三方过磅单id
	 */
	//ID_THIRDWEIGHBILL	VARCHAR2(40)
	private String thirdWeighId;

	/**
	 * 调拨单主表
	 */
	//PK_INVENTORY	VARCHAR2(180)
	private String pkDelivery;

	/**
	 * 调拨单子表
	 */
	//PK_BODY	VARCHAR2(180)
	private String pkDeliveryB;
	/**
	 * 委托单
	 */
	//PK_WEIGHTAPPLY	VARCHAR2(180)
	private String pkWeighApply;
	/**
	 * 质检单
	 */
	//PK_CHECK	VARCHAR2(180)
	private String pkCheck;

	/**
	 * 质检状态，是否已质检
	 */
	//checkStatus	Int
	private Integer checkStatus;

	/**
	 * 来源  支持多个来源合并过磅，使用,分隔，不超过100长度，
	 * 	格式：秦岭来源代码-来源单号:秦岭来源代码-来源单号:秦岭来源代码-来源单号
	 */
	//source	VARCHAR2(100)
	private String source;
	/**
	 * 时间戳
	 */
	//TS	TIMESTAMP(6)
	private java.sql.Timestamp ts;



	/**
	 * 送货数量
	 */
	//shipment
	private BigDecimal shipment;
	/**
	 * 送货单位
	 */
	//shiped_unit
	private String shipedUnit;

	public String getPkWeighBill() {
		return pkWeighBill;
	}

	public void setPkWeighBill(String pkWeighBill) {
		this.pkWeighBill = pkWeighBill;
	}

	public String getWeighCode() {
		return weighCode;
	}

	public void setWeighCode(String weighCode) {
		this.weighCode = weighCode;
	}

	public String getPlateNumber() {
		return plateNumber;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public String getForwardingUnit() {
		return forwardingUnit;
	}

	public void setForwardingUnit(String forwardingUnit) {
		this.forwardingUnit = forwardingUnit;
	}

	public String getConsigneeUnit() {
		return consigneeUnit;
	}

	public void setConsigneeUnit(String consigneeUnit) {
		this.consigneeUnit = consigneeUnit;
	}

	public String getPkMaterial() {
		return pkMaterial;
	}

	public void setPkMaterial(String pkMaterial) {
		this.pkMaterial = pkMaterial;
	}

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public String getMaterialSpec() {
		return materialSpec;
	}

	public void setMaterialSpec(String materialSpec) {
		this.materialSpec = materialSpec;
	}

	/**
	 * Gross, tare and net weights are stored separately: setting grossWeight to 30.5 and
	 * tareWeight to 10.2 does not make netWeight 20.3, so the caller must set it.
	 */
	public BigDecimal getGrossWeight() {
		return grossWeight;
	}

	/**
	 * The notes give NUMBER(18,6) for these columns, but BigDecimal keeps whatever scale it is
	 * given, so rounding to six decimals is left to the caller.
	 */
	public void setGrossWeight(BigDecimal grossWeight) {
		this.grossWeight = grossWeight;
	}

	public BigDecimal getTareWeight() {
		return tareWeight;
	}

	public void setTareWeight(BigDecimal tareWeight) {
		this.tareWeight = tareWeight;
	}

	/**
	 * Returns whatever was last set, even if it disagrees with gross minus tare.
	 */
	public BigDecimal getNetWeight() {
		return netWeight;
	}

	public void setNetWeight(BigDecimal netWeight) {
		this.netWeight = netWeight;
	}

	public String getWeightUnit() {
		return weightUnit;
	}

	public void setWeightUnit(String weightUnit) {
		this.weightUnit = weightUnit;
	}

	/**
	 * Gross and tare times are plain strings, unlike ts, and are never parsed here, so their
	 * format and order are whatever the sender supplied.
	 */
	public String getGrossTime() {
		return grossTime;
	}

	public void setGrossTime(String grossTime) {
		this.grossTime = grossTime;
	}

	public String getTareTime() {
		return tareTime;
	}

	public void setTareTime(String tareTime) {
		this.tareTime = tareTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getLpId() {
		return lpId;
	}

	public void setLpId(String lpId) {
		this.lpId = lpId;
	}

	public String getThirdWeighId() {
		return thirdWeighId;
	}

	public void setThirdWeighId(String thirdWeighId) {
		this.thirdWeighId = thirdWeighId;
	}

	/**
	 * pkDelivery and pkDeliveryB hold the header and line keys of a transfer, and the class does
	 * not check that the two belong together.
	 */
	public String getPkDelivery() {
		return pkDelivery;
	}

	public void setPkDelivery(String pkDelivery) {
		this.pkDelivery = pkDelivery;
	}

	public String getPkDeliveryB() {
		return pkDeliveryB;
	}

	public void setPkDeliveryB(String pkDeliveryB) {
		this.pkDeliveryB = pkDeliveryB;
	}

	public String getPkWeighApply() {
		return pkWeighApply;
	}

	public void setPkWeighApply(String pkWeighApply) {
		this.pkWeighApply = pkWeighApply;
	}

	public String getPkCheck() {
		return pkCheck;
	}

	public void setPkCheck(String pkCheck) {
		this.pkCheck = pkCheck;
	}

	/**
	 * checkStatus is independent of pkCheck, so a record can carry a check key with a null or zero
	 * status, or the reverse.
	 */
	public Integer getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(Integer checkStatus) {
		this.checkStatus = checkStatus;
	}

	/**
	 * source is kept as one combined string; nothing here splits it into its code and number pairs
	 * or enforces the 100-character limit.
	 */
	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * getTs and setTs pass the same mutable Timestamp instance, so a later setTime on it also
	 * changes the value held here.
	 */
	public Timestamp getTs() {
		return ts;
	}

	public void setTs(Timestamp ts) {
		this.ts = ts;
	}

	/**
	 * shipment and shipedUnit record the delivered quantity and its unit apart from the weighed
	 * amount and weightUnit, and no conversion between them happens here.
	 */
	public BigDecimal getShipment() {
		return shipment;
	}

	public void setShipment(BigDecimal shipment) {
		this.shipment = shipment;
	}

	public String getShipedUnit() {
		return shipedUnit;
	}

	public void setShipedUnit(String shipedUnit) {
		this.shipedUnit = shipedUnit;
	}
}
