/*
 * Carries one weighing record tied to a check and a check detail: vehicle, sending and receiving
 * units, material, gross, tare and net weights with their times, and check and surplus quantities.
 * It extends BaseVO and adds only accessors that store and return values unchanged. No weight or
 * quantity is derived from another, so callers must set each one themselves.
 */
package com.lorlalio.business.wzxt.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * 盘点地磅数据表
 */
public class CheckWeighVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private Long checkId;
	private Long checkDetailId;
	private String pkWeighBill;
	private String weighCode;
	private String plateNumber;
	private String carSerial;
	private String forwardingUnit;
	private String consigneeUnit;
	private String materialName;
	private String materialSpec;
	/**
	 * Gross, tare and net are independent fields: setting grossWeight to 30.5 and tareWeight to
	 * 10.2 leaves netWeight null until 20.3 is set explicitly.
	 */
	private BigDecimal grossWeight;
	private BigDecimal tareWeight;
	private BigDecimal netWeight;
	/**
	 * The unit is separate text and nothing converts the weights, so values recorded in different
	 * units must not be mixed in arithmetic.
	 */
	private String weightUnit;
	/**
	 * Both times are kept as text without parsing, so ordering them needs parsing first.
	 */
	private String grossTime;
	private String tareTime;
	private String thirdWeighId;
	private String source;
	/**
	 * Neither checkNum nor surplusNums is computed from the weights; compare BigDecimal values
	 * with compareTo, since equals also checks scale and treats 2.0 and 2.00 as different.
	 */
	private BigDecimal checkNum;
	private BigDecimal surplusNums;
	private String weighStationCode;
	private String construction;

	public Long getCheckId() {
		return checkId;
	}

	public void setCheckId(Long checkId) {
		this.checkId = checkId;
	}

	public Long getCheckDetailId() {
		return checkDetailId;
	}

	public void setCheckDetailId(Long checkDetailId) {
		this.checkDetailId = checkDetailId;
	}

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

	public String getCarSerial() {
		return carSerial;
	}

	public void setCarSerial(String carSerial) {
		this.carSerial = carSerial;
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

	public BigDecimal getGrossWeight() {
		return grossWeight;
	}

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
	 * Returns whatever was last set, or null, and never a value computed from gross and tare.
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

	public String getThirdWeighId() {
		return thirdWeighId;
	}

	public void setThirdWeighId(String thirdWeighId) {
		this.thirdWeighId = thirdWeighId;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public BigDecimal getCheckNum() {
		return checkNum;
	}

	public void setCheckNum(BigDecimal checkNum) {
		this.checkNum = checkNum;
	}

	public BigDecimal getSurplusNums() {
		return surplusNums;
	}

	/**
	 * Accepts any value, including negative or null, with no bound checked here.
	 */
	public void setSurplusNums(BigDecimal surplusNums) {
		this.surplusNums = surplusNums;
	}

	public String getWeighStationCode() {
		return weighStationCode;
	}

	public void setWeighStationCode(String weighStationCode) {
		this.weighStationCode = weighStationCode;
	}

	public String getConstruction() {
		return construction;
	}

	public void setConstruction(String construction) {
		this.construction = construction;
	}
}
