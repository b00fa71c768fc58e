/*
 * Maps one row of the production total table to a Java object through MyBatis-Plus: each private
 * field is bound to a column by its @TableField name and is read or replaced through a plain
 * getter and setter pair. The material quantities are ten aggregate columns plus asphalt, mineral
 * powder and old material, all as nullable BigDecimal values, alongside text, date, id and state
 * columns describing the bill. No accessor calls another, no state is shared between fields and
 * calls may come in any order.
 */
package com.lorlalio.business.cost.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_production_data_total")
public class DatatotalEntity extends BaseEntity {
    /**
     * Fixed serialization version; if instances are serialized, changing this value makes data
     * written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 编码
     */
    @TableField(value = "bill_code")
    private String billCode;
    /**
     * 日期
     */
    @TableField(value = "total_date")
    private Date totalDate;
    /**
     * 骨料1
     */
    @TableField(value = "aggregate1")
    private BigDecimal aggregate1;
    /**
     * 骨料2
     */
    @TableField(value = "aggregate2")
    private BigDecimal aggregate2;
    /**
     * 骨料3
     */
    @TableField(value = "aggregate3")
    private BigDecimal aggregate3;
    /**
     * 骨料4
     */
    @TableField(value = "aggregate4")
    private BigDecimal aggregate4;
    /**
     * 骨料5
     */
    @TableField(value = "aggregate5")
    private BigDecimal aggregate5;
    /**
     * 骨料6
     */
    @TableField(value = "aggregate6")
    private BigDecimal aggregate6;
    /**
     * 骨料7
     */
    @TableField(value = "aggregate7")
    private BigDecimal aggregate7;
    /**
     * 骨料8
     */
    @TableField(value = "aggregate8")
    private BigDecimal aggregate8;
    /**
     * 骨料9
     */
    @TableField(value = "aggregate9")
    private BigDecimal aggregate9;
    /**
     * 骨料10
     */
    @TableField(value = "aggregate10")
    private BigDecimal aggregate10;
    /**
     * 沥青
     */
    @TableField(value = "asphalt")
    private BigDecimal asphalt;
    /**
     * 矿粉
     */
    @TableField(value = "mineral_powder")
    private BigDecimal mineralPowder;
    /**
     * 旧料
     */
    @TableField(value = "old_material")
    private BigDecimal oldMaterial;
    /**
     * 单次生产合计
     */
    @TableField(value = "unit_sum")
    private BigDecimal unitSum;
    /**
     * 路面产品名称
     */
    @TableField(value = "product_name")
    private String productName;
    /**
     * 配合比名称
     */
    @TableField(value = "mix_rate_name")
    private String mixRateName;
    /**
     * 所有机组名称
     */
    @TableField(value = "unit_name")
    private String unitName;
    /**
     * 作业班长
     */
    @TableField(value = "team_leader")
    private String teamLeader;
    /**
     * 操作人
     */
    @TableField(value = "oprator")
    private String oprator;
    /**
     * 所属组织ID
     */
    @TableField(value = "org_id")
    private Long orgId;
    /**
     * 所属组织名称
     */
    @TableField(value = "org_name")
    private String orgName;
    /**
     * 单据状态
     */
    @TableField(value = "bill_state")
    private Integer billState;


    /**
     * Returns the stored bill code unchanged; nothing in the class generates or checks it, so it
     * stays null until set or loaded.
     */
    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }


    /**
     * The same Date instance is stored and returned, so a caller that mutates the object it passed
     * in or got back also changes this entity's date.
     */
    public Date getTotalDate() {
        return totalDate;
    }

    public void setTotalDate(Date totalDate) {
        this.totalDate = totalDate;
    }


    /**
     * aggregate1 through aggregate10 are ten independent nullable columns; no scale or rounding is
     * applied, so each keeps exactly the BigDecimal the caller passed.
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
     * Stored exactly as set: the class never adds the aggregate, asphalt, mineral powder or old
     * material values into it, so a caller that wants it to match those components has to set it
     * separately.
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
     * The property, field and column are all spelled oprator, so bean-based tools expose it under
     * that key and renaming the accessor changes the key they see.
     */
    public String getOprator() {
        return oprator;
    }

    public void setOprator(String oprator) {
        this.oprator = oprator;
    }


    /**
     * Organisation id and name are separate columns with no link kept here, so setting one leaves
     * the other unchanged.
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

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }


    /**
     * Integer rather than int, so an unset state is null instead of 0; this class defines no
     * meaning for the codes.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }


    /**
     * Maps to old_material and, like the other material quantities, is nullable and stored without
     * rounding.
     */
    public BigDecimal getOldMaterial() {
        return oldMaterial;
    }

    public void setOldMaterial(BigDecimal oldMaterial) {
        this.oldMaterial = oldMaterial;
    }
}
