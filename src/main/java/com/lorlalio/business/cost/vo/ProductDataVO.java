/*
 * Carries one product record's material quantities, energy totals, crew, product and organization
 * details as a mutable bean, the element type that the synchronization API receives in a list.
 * Every property is a BigDecimal, String or Long with no initializer, so an unset property reads
 * as null rather than zero or an empty string. Each setter stores the argument as given with no
 * checks, and each getter returns the stored reference.
 */
package com.lorlalio.business.cost.vo;

import java.math.BigDecimal;

/**
 * No constructor is declared, so the implicit no-argument one leaves all fields null and callers
 * fill them through the setters.
 */
public class ProductDataVO {
    //一级骨料
    private BigDecimal aggregate1;
    //二级骨料
    private BigDecimal aggregate2;
    //三级骨料
    private BigDecimal aggregate3;
    //四级骨料
    private BigDecimal aggregate4;
    //五级骨料
    private BigDecimal aggregate5;
    //六级骨料
    private BigDecimal aggregate6;
    //沥青
    private BigDecimal asphalt;
    //再生粉
    private BigDecimal recycledPowder;
    //矿粉
    private BigDecimal mineralPowder;
    //水泥
    private BigDecimal cement;
    //旧料合计
    private BigDecimal oldMaterialSum;
    //石油沥青
    private BigDecimal petrolatum;
    //单位合计
    private BigDecimal unitSum;
    //木质素
    private BigDecimal lignin;
    //抗车辙剂
    private BigDecimal antiRuttingAgent;
    //温拌剂
    private BigDecimal warmMixingAgent;
    //车辆
    private String carCode;
    //班组长
    private String teamLeader;
    //操作手
    private String oprator;
    //成品名称
    private String productName;
    //配合比名称
    private String mixRateName;
    //单位名称
    private String unitName;
    //电合计
    private BigDecimal electricSum;
    //气合计
    private BigDecimal gasSum;
    //组织机构
    private Long orgId;
    //组织机构名称
    private String orgName;

    /**
     * Returns null if setAggregate1 was never called, so code that adds the six aggregate levels
     * together must replace null before calling BigDecimal.add.
     */
    public BigDecimal getAggregate1() {
        return aggregate1;
    }

    /**
     * Accepts null, zero or negative values alike; no range or scale is enforced here.
     */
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

    /**
     * Has the same null default as the other quantity getters, and asphalt and petrolatum are
     * separate fields with no link between them.
     */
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

    /**
     * oldMaterialSum is stored as supplied and is not computed from the other fields, so keeping
     * it consistent with them is the caller's job.
     */
    public BigDecimal getOldMaterialSum() {
        return oldMaterialSum;
    }

    public void setOldMaterialSum(BigDecimal oldMaterialSum) {
        this.oldMaterialSum = oldMaterialSum;
    }

    public BigDecimal getPetrolatum() {
        return petrolatum;
    }

    public void setPetrolatum(BigDecimal petrolatum) {
        this.petrolatum = petrolatum;
    }

    /**
     * unitSum is likewise independent of the ingredient fields; changing an ingredient does not
     * update it.
     */
    public BigDecimal getUnitSum() {
        return unitSum;
    }

    public void setUnitSum(BigDecimal unitSum) {
        this.unitSum = unitSum;
    }

    public BigDecimal getLignin() {
        return lignin;
    }

    public void setLignin(BigDecimal lignin) {
        this.lignin = lignin;
    }

    public BigDecimal getAntiRuttingAgent() {
        return antiRuttingAgent;
    }

    public void setAntiRuttingAgent(BigDecimal antiRuttingAgent) {
        this.antiRuttingAgent = antiRuttingAgent;
    }

    public BigDecimal getWarmMixingAgent() {
        return warmMixingAgent;
    }

    public void setWarmMixingAgent(BigDecimal warmMixingAgent) {
        this.warmMixingAgent = warmMixingAgent;
    }

    /**
     * The string properties accept empty or null text and are not trimmed.
     */
    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getTeamLeader() {
        return teamLeader;
    }

    public void setTeamLeader(String teamLeader) {
        this.teamLeader = teamLeader;
    }

    /**
     * Under JavaBeans naming the getter and setter expose the property as oprator, so renaming
     * them changes the property name that bean-based copying or serialization sees.
     */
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

    /**
     * electricSum and gasSum are held apart from the material quantities and are not included in
     * any sum computed by this class.
     */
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

    /**
     * orgId is a Long, so an unset value is null and unboxing it to a primitive long throws
     * NullPointerException.
     */
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    /**
     * orgName is not checked against orgId; the two can be set independently and may disagree.
     */
    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
