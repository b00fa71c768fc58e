/*
 * Carries one dated record of material quantities: ten aggregate slots, asphalt, mineral powder,
 * old material and a total, together with product, ratio, crew names, organisation and bill state.
 * Every field has a plain getter and setter that neither checks nor derives any value. Jackson
 * writes totalDate as a yyyy-MM-dd string in GMT+8. The orgId accessors carry reference-transfer
 * annotations with the refer code idm-org.
 */
package com.lorlalio.business.cost.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

public class DatatotalVO extends BaseVO {

    /**
     * Fixed version for Java serialization; if new fields are added later, older serialized forms
     * still load, with those fields left null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Bill code has no annotation or check, so any string or null is kept.
     */
    private String billCode;

    /**
     * 日期
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date totalDate;
    /**
     * 骨料1
     */
    private BigDecimal aggregate1;
    /**
     * 骨料2
     */
    private BigDecimal aggregate2;
    /**
     * 骨料3
     */
    private BigDecimal aggregate3;

    /**
     * 骨料4
     */
    private BigDecimal aggregate4;
    /**
     * 骨料5
     */
    private BigDecimal aggregate5;
    /**
     * 骨料6
     */
    private BigDecimal aggregate6;

    /**
     * 骨料7
     */
    private BigDecimal aggregate7;

    /**
     * 骨料8
     */
    private BigDecimal aggregate8;

    /**
     * 骨料9
     */
    private BigDecimal aggregate9;

    /**
     * 骨料10
     */
    private BigDecimal aggregate10;

    /**
     * 沥青
     */
    private BigDecimal asphalt;

    /**
     * 粉料
     */
    private BigDecimal mineralPowder;

    /**
     * 合计
     */
    private BigDecimal unitSum;

    /**
     * 产品
     */
    private String productName;

    /**
     * 配比
     */
    private String mixRateName;

    /**
     * 施工单位
     */
    private String unitName;

    /**
     * 现场负责人
     */
    private String teamLeader;

    /**
     * 操作人员
     */
    private String oprator;

    /**
     * 质检员
     */
    private String qualityInspector;

    /**
     * 所属组织
     */
    private Long orgId;

    /**
     * Kept beside orgId, but this class never derives one from the other, so a caller must set
     * both for them to match.
     */
    private String orgName;

    /**
     * Stored as a bare Integer with no range enforced, so null or any number passes through.
     */
    private Integer billState;

    /**
     * 旧料
     */
    private BigDecimal oldMaterial;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Returns the mutable Date itself, so a caller that changes it also changes this object.
     */
    public Date getTotalDate() {
        return totalDate;
    }

    /**
     * Keeps the full timestamp in memory, while JSON shows only the GMT+8 date. For example, a
     * value at 20:00 UTC is written as the next calendar day, because GMT+8 makes it 04:00.
     */
    public void setTotalDate(Date totalDate) {
        this.totalDate = totalDate;
    }

    /**
     * The ten aggregate accessors pass values straight through with no scaling and no null-to-zero
     * substitution, so an unset slot reads as null.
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
     * Asphalt, like the other quantities, is an unscaled BigDecimal; its precision and scale are
     * whatever the caller supplied.
     */
    public BigDecimal getAsphalt() {
        return asphalt;
    }

    public void setAsphalt(BigDecimal asphalt) {
        this.asphalt = asphalt;
    }

    public BigDecimal getMineralPowder() {
        return mineralPowder;
    }

    public void setMineralPowder(BigDecimal mineralPowder) {
        this.mineralPowder = mineralPowder;
    }

    /**
     * Returns the stored total, not a sum of the aggregates, asphalt, mineralPowder and
     * oldMaterial. Changing a component leaves this value unchanged.
     */
    public BigDecimal getUnitSum() {
        return unitSum;
    }

    public void setUnitSum(BigDecimal unitSum) {
        this.unitSum = unitSum;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * The ratio is held as a display name string, not an id, so nothing here links it to a ratio
     * record.
     */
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

    public String getTeamLeader() {
        return teamLeader;
    }

    public void setTeamLeader(String teamLeader) {
        this.teamLeader = teamLeader;
    }

    /**
     * Both accessors keep the field's spelling oprator, so Jackson derives the JSON property name
     * oprator from them.
     */
    public String getOprator() {
        return oprator;
    }

    public void setOprator(String oprator) {
        this.oprator = oprator;
    }

    public String getQualityInspector() {
        return qualityInspector;
    }

    public void setQualityInspector(String qualityInspector) {
        this.qualityInspector = qualityInspector;
    }

    /**
     * Any reference handling for orgId is carried by this annotation; the method body returns the
     * stored id unchanged.
     */
    @ReferSerialTransfer(referCode = "idm-org")
    public Long getOrgId() {
        return orgId;
    }

    /**
     * This is the setter-side counterpart of the serial annotation on getOrgId; the body only
     * stores the id.
     */
    @ReferDeserialTransfer
    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * oldMaterial sits outside the numbered aggregates and, like them, is not added into unitSum
     * here.
     */
    public BigDecimal getOldMaterial() {
        return oldMaterial;
    }

    public void setOldMaterial(BigDecimal oldMaterial) {
        this.oldMaterial = oldMaterial;
    }

}
