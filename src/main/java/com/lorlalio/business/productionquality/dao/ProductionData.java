/*
 * Holds one production record as a plain mutable value object: an id, organization and crew
 * identifiers with names, a mixture and product name, ten aggregate quantities, asphalt,
 * old-material, powder, cement and additive quantities, ten temperature readings, a total weight,
 * a disk number and a creation time. All forty values are set at once through the constructor.
 * After that, each can be read or replaced either directly through its public field or through its
 * getter and setter. No method checks, converts or derives any value, and toString renders every
 * field in declaration order.
 */
package com.lorlalio.business.productionquality.dao;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Fields are public and the accessors add no logic, so a direct field write and a setter call have
 * exactly the same effect.
 */
public class ProductionData {
    /**
     * Identifiers and counts use boxed types (Long, Integer), so each may be null, which is
     * distinct from zero.
     */
    public Long id;
    public String mixtureName;
    /**
     * productionAggregate1 is declared between mixtureName and orgId rather than beside the other
     * aggregates, and the constructor parameters follow this same declaration order.
     */
    public BigDecimal productionAggregate1;
    public Long orgId;
    public String orgName;

    /**
     * Aggregates 2 to 10 continue the numbered series. Every quantity is a BigDecimal kept at
     * whatever scale the caller supplied, so 1.0 and 1.00 differ under BigDecimal.equals, though
     * compareTo treats them as equal.
     */
    public BigDecimal productionAggregate2;
    public BigDecimal productionAggregate3;
    public BigDecimal productionAggregate4;
    public BigDecimal productionAggregate5;
    public BigDecimal productionAggregate6;
    public BigDecimal productionAggregate7;
    public BigDecimal productionAggregate8;
    public BigDecimal productionAggregate9;
    public BigDecimal productionAggregate10;
    public BigDecimal productionAsphalt;
    /**
     * oldMaterial, like every field here, defaults to null and may hold a negative or any other
     * value, since nothing validates what is stored.
     */
    public BigDecimal oldMaterial  ;
    public BigDecimal productionPowder1;
    public BigDecimal productionPowder2;
    public BigDecimal productionRecycledpowder;
    public BigDecimal productionKuangfen;
    public BigDecimal productionCement;
    public BigDecimal productioAdditive1;
    public BigDecimal productionAdditive2;
    public BigDecimal productionAdditive3;
    /**
     * The six numbered temperatures and the four named ones that follow are independent values,
     * and none is computed from the others.
     */
    public BigDecimal temperature1;
    public BigDecimal temperature2;
    public BigDecimal temperature3;
    public BigDecimal temperature4;
    public BigDecimal temperature5;
    public BigDecimal temperature6;
    public BigDecimal mixtureTemperature;
    public BigDecimal collectorTemperature;
    public BigDecimal asphaltTemperature;
    public BigDecimal aggregateTemperature;
    /**
     * totalWeight is stored exactly as passed and is never recomputed from the component
     * quantities, so changing a component afterwards leaves it unchanged; for example, components
     * 10 and 20 with a total of 35 stay at 35.
     */
    public BigDecimal totalWeight;
    /**
     * crewId and crewName are stored separately with no link enforced, so they can disagree after
     * either one is set; the same holds for orgId and orgName.
     */
    public Long crewId;
    public String crewName;
    /**
     * createTime is a mutable java.util.Date held by reference, with no copy made on the way in or
     * out.
     */
    public Date createTime;
    /**
     * diskNumber is an Integer, so reading it into an int while it is null throws
     * NullPointerException through unboxing.
     */
    public Integer diskNumber;
    public String productName;

    /**
     * Because this constructor is declared, Java supplies no implicit no-argument one, so every
     * instance must be built with all forty arguments. Thirty-one of them are BigDecimal and sit
     * side by side, so two swapped quantities or temperatures still compile. Arguments must follow
     * the field declaration order, with productionAggregate1 third and orgId fourth.
     */
    public ProductionData(Long id, String mixtureName, BigDecimal productionAggregate1, Long orgId, String orgName, BigDecimal productionAggregate2, BigDecimal productionAggregate3, BigDecimal productionAggregate4, BigDecimal productionAggregate5, BigDecimal productionAggregate6, BigDecimal productionAggregate7, BigDecimal productionAggregate8, BigDecimal productionAggregate9, BigDecimal productionAggregate10, BigDecimal productionAsphalt, BigDecimal oldMaterial, BigDecimal productionPowder1, BigDecimal productionPowder2, BigDecimal productionRecycledpowder, BigDecimal productionKuangfen, BigDecimal productionCement, BigDecimal productioAdditive1, BigDecimal productionAdditive2, BigDecimal productionAdditive3, BigDecimal temperature1, BigDecimal temperature2, BigDecimal temperature3, BigDecimal temperature4, BigDecimal temperature5, BigDecimal temperature6, BigDecimal mixtureTemperature, BigDecimal collectorTemperature, BigDecimal asphaltTemperature, BigDecimal aggregateTemperature, BigDecimal totalWeight, Long crewId, String crewName, Date createTime, Integer diskNumber, String productName) {
        // Each parameter is assigned straight to its field without null checks or copying, so null
        // is accepted for every value.
        this.id = id;
        this.mixtureName = mixtureName;
        this.productionAggregate1 = productionAggregate1;
        this.orgId = orgId;
        this.orgName = orgName;
        this.productionAggregate2 = productionAggregate2;
        this.productionAggregate3 = productionAggregate3;
        this.productionAggregate4 = productionAggregate4;
        this.productionAggregate5 = productionAggregate5;
        this.productionAggregate6 = productionAggregate6;
        this.productionAggregate7 = productionAggregate7;
        this.productionAggregate8 = productionAggregate8;
        this.productionAggregate9 = productionAggregate9;
        this.productionAggregate10 = productionAggregate10;
        this.productionAsphalt = productionAsphalt;
        this.oldMaterial = oldMaterial;
        this.productionPowder1 = productionPowder1;
        this.productionPowder2 = productionPowder2;
        this.productionRecycledpowder = productionRecycledpowder;
        this.productionKuangfen = productionKuangfen;
        this.productionCement = productionCement;
        this.productioAdditive1 = productioAdditive1;
        this.productionAdditive2 = productionAdditive2;
        this.productionAdditive3 = productionAdditive3;
        this.temperature1 = temperature1;
        this.temperature2 = temperature2;
        this.temperature3 = temperature3;
        this.temperature4 = temperature4;
        this.temperature5 = temperature5;
        this.temperature6 = temperature6;
        this.mixtureTemperature = mixtureTemperature;
        this.collectorTemperature = collectorTemperature;
        this.asphaltTemperature = asphaltTemperature;
        this.aggregateTemperature = aggregateTemperature;
        this.totalWeight = totalWeight;
        this.crewId = crewId;
        this.crewName = crewName;
        // The Date reference passed in is kept, so a caller that later mutates that Date also
        // changes this record's createTime.
        this.createTime = createTime;
        this.diskNumber = diskNumber;
        this.productName = productName;
    }

    /**
     * Each getter returns its field as is and each setter overwrites it without checks; because
     * the fields are public, these accessors are one of two equivalent ways to reach the same
     * state.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMixtureName() {
        return mixtureName;
    }

    public void setMixtureName(String mixtureName) {
        this.mixtureName = mixtureName;
    }

    public BigDecimal getProductionAggregate1() {
        return productionAggregate1;
    }

    /**
     * Replacing one aggregate leaves totalWeight untouched.
     */
    public void setProductionAggregate1(BigDecimal productionAggregate1) {
        this.productionAggregate1 = productionAggregate1;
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

    public BigDecimal getProductionAggregate2() {
        return productionAggregate2;
    }

    public void setProductionAggregate2(BigDecimal productionAggregate2) {
        this.productionAggregate2 = productionAggregate2;
    }

    public BigDecimal getProductionAggregate3() {
        return productionAggregate3;
    }

    public void setProductionAggregate3(BigDecimal productionAggregate3) {
        this.productionAggregate3 = productionAggregate3;
    }

    public BigDecimal getProductionAggregate4() {
        return productionAggregate4;
    }

    public void setProductionAggregate4(BigDecimal productionAggregate4) {
        this.productionAggregate4 = productionAggregate4;
    }

    public BigDecimal getProductionAggregate5() {
        return productionAggregate5;
    }

    public void setProductionAggregate5(BigDecimal productionAggregate5) {
        this.productionAggregate5 = productionAggregate5;
    }

    public BigDecimal getProductionAggregate6() {
        return productionAggregate6;
    }

    public void setProductionAggregate6(BigDecimal productionAggregate6) {
        this.productionAggregate6 = productionAggregate6;
    }

    public BigDecimal getProductionAggregate7() {
        return productionAggregate7;
    }

    public void setProductionAggregate7(BigDecimal productionAggregate7) {
        this.productionAggregate7 = productionAggregate7;
    }

    public BigDecimal getProductionAggregate8() {
        return productionAggregate8;
    }

    public void setProductionAggregate8(BigDecimal productionAggregate8) {
        this.productionAggregate8 = productionAggregate8;
    }

    public BigDecimal getProductionAggregate9() {
        return productionAggregate9;
    }

    public void setProductionAggregate9(BigDecimal productionAggregate9) {
        this.productionAggregate9 = productionAggregate9;
    }

    public BigDecimal getProductionAggregate10() {
        return productionAggregate10;
    }

    public void setProductionAggregate10(BigDecimal productionAggregate10) {
        this.productionAggregate10 = productionAggregate10;
    }

    public BigDecimal getProductionAsphalt() {
        return productionAsphalt;
    }

    public void setProductionAsphalt(BigDecimal productionAsphalt) {
        this.productionAsphalt = productionAsphalt;
    }

    public BigDecimal getOldMaterial() {
        return oldMaterial;
    }

    public void setOldMaterial(BigDecimal oldMaterial) {
        this.oldMaterial = oldMaterial;
    }

    public BigDecimal getProductionPowder1() {
        return productionPowder1;
    }

    public void setProductionPowder1(BigDecimal productionPowder1) {
        this.productionPowder1 = productionPowder1;
    }

    public BigDecimal getProductionPowder2() {
        return productionPowder2;
    }

    public void setProductionPowder2(BigDecimal productionPowder2) {
        this.productionPowder2 = productionPowder2;
    }

    public BigDecimal getProductionRecycledpowder() {
        return productionRecycledpowder;
    }

    public void setProductionRecycledpowder(BigDecimal productionRecycledpowder) {
        this.productionRecycledpowder = productionRecycledpowder;
    }

    public BigDecimal getProductionKuangfen() {
        return productionKuangfen;
    }

    public void setProductionKuangfen(BigDecimal productionKuangfen) {
        this.productionKuangfen = productionKuangfen;
    }

    public BigDecimal getProductionCement() {
        return productionCement;
    }

    public void setProductionCement(BigDecimal productionCement) {
        this.productionCement = productionCement;
    }

    /**
     * The getter and setter keep the field's spelling, so property lookups by JavaBeans naming
     * resolve this pair as productioAdditive1, while the next pair resolves as
     * productionAdditive2.
     */
    public BigDecimal getProductioAdditive1() {
        return productioAdditive1;
    }

    public void setProductioAdditive1(BigDecimal productioAdditive1) {
        this.productioAdditive1 = productioAdditive1;
    }

    public BigDecimal getProductionAdditive2() {
        return productionAdditive2;
    }

    public void setProductionAdditive2(BigDecimal productionAdditive2) {
        this.productionAdditive2 = productionAdditive2;
    }

    public BigDecimal getProductionAdditive3() {
        return productionAdditive3;
    }

    public void setProductionAdditive3(BigDecimal productionAdditive3) {
        this.productionAdditive3 = productionAdditive3;
    }

    /**
     * Temperature setters accept any BigDecimal, including null, and no unit or range is enforced.
     */
    public BigDecimal getTemperature1() {
        return temperature1;
    }

    public void setTemperature1(BigDecimal temperature1) {
        this.temperature1 = temperature1;
    }

    public BigDecimal getTemperature2() {
        return temperature2;
    }

    public void setTemperature2(BigDecimal temperature2) {
        this.temperature2 = temperature2;
    }

    public BigDecimal getTemperature3() {
        return temperature3;
    }

    public void setTemperature3(BigDecimal temperature3) {
        this.temperature3 = temperature3;
    }

    public BigDecimal getTemperature4() {
        return temperature4;
    }

    public void setTemperature4(BigDecimal temperature4) {
        this.temperature4 = temperature4;
    }

    public BigDecimal getTemperature5() {
        return temperature5;
    }

    public void setTemperature5(BigDecimal temperature5) {
        this.temperature5 = temperature5;
    }

    public BigDecimal getTemperature6() {
        return temperature6;
    }

    public void setTemperature6(BigDecimal temperature6) {
        this.temperature6 = temperature6;
    }

    public BigDecimal getMixtureTemperature() {
        return mixtureTemperature;
    }

    public void setMixtureTemperature(BigDecimal mixtureTemperature) {
        this.mixtureTemperature = mixtureTemperature;
    }

    public BigDecimal getCollectorTemperature() {
        return collectorTemperature;
    }

    public void setCollectorTemperature(BigDecimal collectorTemperature) {
        this.collectorTemperature = collectorTemperature;
    }

    public BigDecimal getAsphaltTemperature() {
        return asphaltTemperature;
    }

    public void setAsphaltTemperature(BigDecimal asphaltTemperature) {
        this.asphaltTemperature = asphaltTemperature;
    }

    public BigDecimal getAggregateTemperature() {
        return aggregateTemperature;
    }

    public void setAggregateTemperature(BigDecimal aggregateTemperature) {
        this.aggregateTemperature = aggregateTemperature;
    }

    /**
     * Returns the stored total, not a sum of the component fields.
     */
    public BigDecimal getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(BigDecimal totalWeight) {
        this.totalWeight = totalWeight;
    }

    public Long getCrewId() {
        return crewId;
    }

    public void setCrewId(Long crewId) {
        this.crewId = crewId;
    }

    public String getCrewName() {
        return crewName;
    }

    public void setCrewName(String crewName) {
        this.crewName = crewName;
    }

    /**
     * Returns the same Date object held in the field, so mutating the returned value alters this
     * record.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getDiskNumber() {
        return diskNumber;
    }

    public void setDiskNumber(Integer diskNumber) {
        this.diskNumber = diskNumber;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * As with every setter, passing null simply clears the value.
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    @Override
    public String toString() {
        // Builds a single string with the fields in declaration order. The String fields are
        // wrapped in single quotes, so a null String prints as 'null' and looks the same as the
        // text null, while other null fields print as null unquoted. BigDecimal values use
        // BigDecimal.toString, which can produce exponent notation, so a quantity created from
        // 1E+3 appears as 1E+3 rather than 1000. createTime uses Date.toString, whose output
        // depends on the default time zone.
        return "ProductionData{" +
                "id=" + id +
                ", mixtureName='" + mixtureName + '\'' +
                ", productionAggregate1=" + productionAggregate1 +
                ", orgId=" + orgId +
                ", orgName='" + orgName + '\'' +
                ", productionAggregate2=" + productionAggregate2 +
                ", productionAggregate3=" + productionAggregate3 +
                ", productionAggregate4=" + productionAggregate4 +
                ", productionAggregate5=" + productionAggregate5 +
                ", productionAggregate6=" + productionAggregate6 +
                ", productionAggregate7=" + productionAggregate7 +
                ", productionAggregate8=" + productionAggregate8 +
                ", productionAggregate9=" + productionAggregate9 +
                ", productionAggregate10=" + productionAggregate10 +
                ", productionAsphalt=" + productionAsphalt +
                ", oldMaterial=" + oldMaterial +
                ", productionPowder1=" + productionPowder1 +
                ", productionPowder2=" + productionPowder2 +
                ", productionRecycledpowder=" + productionRecycledpowder +
                ", productionKuangfen=" + productionKuangfen +
                ", productionCement=" + productionCement +
                ", productioAdditive1=" + productioAdditive1 +
                ", productionAdditive2=" + productionAdditive2 +
                ", productionAdditive3=" + productionAdditive3 +
                ", temperature1=" + temperature1 +
                ", temperature2=" + temperature2 +
                ", temperature3=" + temperature3 +
                ", temperature4=" + temperature4 +
                ", temperature5=" + temperature5 +
                ", temperature6=" + temperature6 +
                ", mixtureTemperature=" + mixtureTemperature +
                ", collectorTemperature=" + collectorTemperature +
                ", asphaltTemperature=" + asphaltTemperature +
                ", aggregateTemperature=" + aggregateTemperature +
                ", totalWeight=" + totalWeight +
                ", crewId=" + crewId +
                ", crewName='" + crewName + '\'' +
                ", createTime=" + createTime +
                ", diskNumber=" + diskNumber +
                ", productName='" + productName + '\'' +
                '}';
    }
}
