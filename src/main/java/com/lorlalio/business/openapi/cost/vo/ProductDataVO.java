/*
 * Holds one production record as sent in the list taken by SynchronizeDataApi.synchronizeData:
 * quantities of ten aggregates and of asphalt, recycled powder, mineral powder, cement, old
 * material and petrolatum, the unit's output, per-output electricity and gas use, the task, mix
 * ratio, unit, team leader and operator names, and the owning organization. Each field has a plain
 * getter and setter that stores and returns the value unchanged, so nothing is computed, checked
 * or defaulted and any field may be null. Unlike GasAndElectricVO it does not extend BaseVO.
 * toString builds a one-line field=value summary.
 */
package com.lorlalio.business.openapi.cost.vo;

import java.math.BigDecimal;

public class ProductDataVO{

	/**
	 * The ten aggregate quantities are separate fields, not an array, so aggregate1 to aggregate10
	 * each need their own accessor pair and adding one means a new field and pair.
	 */
	private BigDecimal aggregate1;//集料用量1

	private BigDecimal aggregate2;//集料用量2

	private BigDecimal aggregate3;//集料用量3

	private BigDecimal aggregate4;//集料用量4

	private BigDecimal aggregate5;//集料用量5

	private BigDecimal aggregate6;//集料用量6

	private BigDecimal aggregate7;//集料用量7

	private BigDecimal aggregate8;//集料用量8

	private BigDecimal aggregate9;//集料用量9

	private BigDecimal aggregate10;//集料用量10

	/**
	 * asphalt and petrolatum are two independent fields with their own accessors; setting one
	 * leaves the other as it was.
	 */
	private BigDecimal asphalt;//沥青

	private BigDecimal recycledPowder;//再生粉

	private BigDecimal mineralPowder;//矿粉

	private BigDecimal cement;//水泥

	private BigDecimal oldMaterial;//旧料

	private BigDecimal petrolatum;//沥青

	/**
	 * Stored as given; no field here is summed into it, so it can disagree with the material
	 * quantities.
	 */
	private BigDecimal unitSum;//单机产量

	private String teamLeader;

	private String oprator;//操作人员

	private String productName;//生产任务名称

	private String mixRateName;//配比名称

	private String unitName;//机组名称

	/**
	 * Per-output figures are set by the caller; nothing here divides any consumption by unitSum,
	 * so a zero or null unitSum causes no error in this class.
	 */
	private BigDecimal electricSum;//单位产量电耗

	private BigDecimal gasSum;//单位产量气耗

	/**
	 * orgId and orgName are set separately and never checked against each other.
	 */
	private Long orgId; //保存单据的组织id

	private String orgName; //组织名称

	/**
	 * Getters return the stored BigDecimal itself, which is immutable, so a caller cannot change
	 * this object's value through it; only the setter can.
	 */
	public BigDecimal getAggregate1() {
		return aggregate1;
	}

	public void setAggregate1(BigDecimal aggregate1) {
		this.aggregate1 = aggregate1;
	}

	public BigDecimal getAggregate2() {
		return aggregate2;
	}

	public void setAggregate2(BigDecimal aggregate2) {
		this.aggregate2 = aggregate2;
	}

	public BigDecimal getAggregate3() {
		return aggregate3;
	}

	public void setAggregate3(BigDecimal aggregate3) {
		this.aggregate3 = aggregate3;
	}

	public BigDecimal getAggregate4() {
		return aggregate4;
	}

	public void setAggregate4(BigDecimal aggregate4) {
		this.aggregate4 = aggregate4;
	}

	public BigDecimal getAggregate5() {
		return aggregate5;
	}

	public void setAggregate5(BigDecimal aggregate5) {
		this.aggregate5 = aggregate5;
	}

	public BigDecimal getAggregate6() {
		return aggregate6;
	}

	public void setAggregate6(BigDecimal aggregate6) {
		this.aggregate6 = aggregate6;
	}

	public BigDecimal getAsphalt() {
		return asphalt;
	}

	public void setAsphalt(BigDecimal asphalt) {
		this.asphalt = asphalt;
	}

	public BigDecimal getRecycledPowder() {
		return recycledPowder;
	}

	public void setRecycledPowder(BigDecimal recycledPowder) {
		this.recycledPowder = recycledPowder;
	}

	public BigDecimal getMineralPowder() {
		return mineralPowder;
	}

	public void setMineralPowder(BigDecimal mineralPowder) {
		this.mineralPowder = mineralPowder;
	}

	public BigDecimal getCement() {
		return cement;
	}

	public void setCement(BigDecimal cement) {
		this.cement = cement;
	}

	public BigDecimal getOldMaterial() {
		return oldMaterial;
	}

	public void setOldMaterial(BigDecimal oldMaterial) {
		this.oldMaterial = oldMaterial;
	}

	public BigDecimal getPetrolatum() {
		return petrolatum;
	}

	public void setPetrolatum(BigDecimal petrolatum) {
		this.petrolatum = petrolatum;
	}

	public BigDecimal getUnitSum() {
		return unitSum;
	}

	public void setUnitSum(BigDecimal unitSum) {
		this.unitSum = unitSum;
	}

	public String getTeamLeader() {
		return teamLeader;
	}

	public void setTeamLeader(String teamLeader) {
		this.teamLeader = teamLeader;
	}

	public String getOprator() {
		return oprator;
	}

	public void setOprator(String oprator) {
		this.oprator = oprator;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getMixRateName() {
		return mixRateName;
	}

	public void setMixRateName(String mixRateName) {
		this.mixRateName = mixRateName;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public BigDecimal getElectricSum() {
		return electricSum;
	}

	public void setElectricSum(BigDecimal electricSum) {
		this.electricSum = electricSum;
	}

	public BigDecimal getGasSum() {
		return gasSum;
	}

	public void setGasSum(BigDecimal gasSum) {
		this.gasSum = gasSum;
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	/**
	 * Accessors for aggregate7 to aggregate10 follow the same plain store-and-return pattern as
	 * the first six.
	 */
	public BigDecimal getAggregate7() {
		return aggregate7;
	}

	public void setAggregate7(BigDecimal aggregate7) {
		this.aggregate7 = aggregate7;
	}

	public BigDecimal getAggregate8() {
		return aggregate8;
	}

	public void setAggregate8(BigDecimal aggregate8) {
		this.aggregate8 = aggregate8;
	}

	public BigDecimal getAggregate9() {
		return aggregate9;
	}

	public void setAggregate9(BigDecimal aggregate9) {
		this.aggregate9 = aggregate9;
	}

	public BigDecimal getAggregate10() {
		return aggregate10;
	}

	public void setAggregate10(BigDecimal aggregate10) {
		this.aggregate10 = aggregate10;
	}

	/**
	 * Concatenation prints a null field as null rather than throwing, wraps string fields in
	 * single quotes but not numbers, and prints BigDecimal through its own toString, which can use
	 * exponent form; for example unitName "A" and gasSum new BigDecimal("1E+3") give unitName='A'
	 * and gasSum=1E+3.
	 */
	@Override
	public String toString() {
		return "ProductDataVO{" +
				"aggregate1=" + aggregate1 +
				", aggregate2=" + aggregate2 +
				", aggregate3=" + aggregate3 +
				", aggregate4=" + aggregate4 +
				", aggregate5=" + aggregate5 +
				", aggregate6=" + aggregate6 +
				", asphalt=" + asphalt +
				", recycledPowder=" + recycledPowder +
				", mineralPowder=" + mineralPowder +
				", cement=" + cement +
				", petrolatum=" + petrolatum +
				", unitSum=" + unitSum +
				", teamLeader='" + teamLeader + '\'' +
				", oprator='" + oprator + '\'' +
				", productName='" + productName + '\'' +
				", mixRateName='" + mixRateName + '\'' +
				", unitName='" + unitName + '\'' +
				", electricSum=" + electricSum +
				", gasSum=" + gasSum +
				", orgId=" + orgId +
				", orgName='" + orgName + '\'' +
				'}';
	}
}
