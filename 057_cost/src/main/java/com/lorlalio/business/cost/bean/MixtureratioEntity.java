/*
 * Holds one mixture-ratio design record that MyBatis-Plus reads from and writes to the
 * ejc_production_mixture_ratio table, mapping each scalar field to the column named in its
 * @TableField. Alongside those columns it carries fifteen child lists, one per material kind:
 * admixture, Aggregate1 through Aggregate10, two asphalt types, old material and powder. Each list
 * is flagged exist = false, so MyBatis-Plus leaves it out of the table's SQL. Each list also
 * names, via @SubEntity, a service bean and mid as the parent-id field. The class has no logic
 * beyond plain getters and setters, so the lists stay empty until a caller sets or fills them.
 */
package com.lorlalio.business.cost.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 级配设计
 */
@TableName("ejc_production_mixture_ratio")
public class MixtureratioEntity extends BaseEntity {

    /**
     * Pinned serialization version; if it were absent, the JVM would derive one from the class
     * shape, and that value would shift whenever fields are added or removed.
     */
    private static final long serialVersionUID = 1L;
    //单据编号
    @TableField(value = "bill_code")
    private String billCode;
    //产品id
    @TableField(value = "product_id")
    private Long productId;
    //产品
    @TableField(value = "product_name")
    private String productName;
    //单位id
    @TableField(value = "unit_id")
    private Long unitId;
    //单位
    @TableField(value = "unit_name")
    private String unitName;
    //配料单名称
    @TableField(value = "name")
    private String name;
    //沥青混合料产品名称
    @TableField(value = "production_mixture_product_name")
    private String productionMixtureProductName;
    //组织ID
    @TableField(value = "org_id")
    private Long orgId;
    //组织
    @TableField(value = "org_name")
    private String orgName;
    //单据状态
    @TableField(value = "bill_state")
    private Integer billState;

    @TableField(exist = false)
    @SubEntity(serviceName = "admixtureDetailService", pidName = "mid")
    private List<AdmixtureDetailEntity> admixtureDetailEntities = new ArrayList<>();

    /**
     * Same pattern for the first numbered aggregate: not a column, empty by default, tied to
     * aggregate1DetailService with mid as the parent-id field name.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "aggregate1DetailService", pidName = "mid")
    private List<Aggregate1DetailEntity> aggregate1DetailEntities = new ArrayList<>();

    /**
     * Second aggregate list; same column exclusion and empty default as above.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "aggregate2DetailService", pidName = "mid")
    private List<Aggregate2DetailEntity> aggregate2DetailEntities = new ArrayList<>();

    /**
     * Third aggregate; serviceName is a plain string the compiler never checks.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "aggregate3DetailService", pidName = "mid")
    private List<Aggregate3DetailEntity> aggregate3DetailEntities = new ArrayList<>();

    /**
     * Fourth aggregate; every list in this class uses mid as pidName.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "aggregate4DetailService", pidName = "mid")
    private List<Aggregate4DetailEntity> aggregate4DetailEntities = new ArrayList<>();

    /**
     * Fifth aggregate list, excluded from SQL and empty until filled.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "aggregate5DetailService", pidName = "mid")
    private List<Aggregate5DetailEntity> aggregate5DetailEntities = new ArrayList<>();

    /**
     * Sixth aggregate list; element type Aggregate6DetailEntity matches its service digit.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "aggregate6DetailService", pidName = "mid")
    private List<Aggregate6DetailEntity> aggregate6DetailEntities = new ArrayList<>();

    /**
     * Seventh aggregate list, same annotations with its own service name.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "aggregate7DetailService", pidName = "mid")
    private List<Aggregate7DetailEntity> aggregate7DetailEntities = new ArrayList<>();

    /**
     * Eighth aggregate list; default empty ArrayList, never null unless set so.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "aggregate8DetailService", pidName = "mid")
    private List<Aggregate8DetailEntity> aggregate8DetailEntities = new ArrayList<>();

    /**
     * Ninth aggregate list, not a table column.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "aggregate9DetailService", pidName = "mid")
    private List<Aggregate9DetailEntity> aggregate9DetailEntities = new ArrayList<>();

    /**
     * Tenth and last numbered aggregate list.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "aggregate10DetailService", pidName = "mid")
    private List<Aggregate10DetailEntity> aggregate10DetailEntities = new ArrayList<>();

    /**
     * Asphalt detail rows; not stored in the mixture-ratio table itself.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "asphaltDetailService", pidName = "mid")
    private List<AsphaltDetailEntity> asphaltDetailEntities = new ArrayList<>();

    /**
     * Separate list typed AsphaltsDetailEntity, distinct from the one above despite the
     * near-identical name.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "asphaltsDetailService", pidName = "mid")
    private List<AsphaltsDetailEntity> asphaltsDetailEntities = new ArrayList<>();

    /**
     * Old-material detail rows, with the same exclusion and the same mid link name.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "oldMaterialDetailService", pidName = "mid")
    private List<OldMaterialDetailEntity> oldMaterialDetailEntities = new ArrayList<>();

    /**
     * Powder detail rows; last of the fifteen child lists.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "powderDetailService", pidName = "mid")
    private List<PowderDetailEntity> powderDetailEntities = new ArrayList<>();


    /**
     * Plain accessors follow; none validate, trim or copy, so what a setter stores is exactly what
     * the matching getter returns.
     */
    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Returns a boxed Long that is null until set or loaded; unboxing it into a long throws
     * NullPointerException.
     */
    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductionMixtureProductName() {
        return productionMixtureProductName;
    }

    public void setProductionMixtureProductName(String productionMixtureProductName) {
        this.productionMixtureProductName = productionMixtureProductName;
    }

    /**
     * orgId and orgName are stored separately and setting one never updates the other, so a caller
     * changing the organisation must set both.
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
     * Returns a boxed Integer that is null until set; compare it with equals or after a null check
     * rather than unboxing.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * Returns the live list, not a copy: adding or removing through it changes this entity's own
     * child rows.
     */
    public List<AdmixtureDetailEntity> getAdmixtureDetailEntities() {
        return admixtureDetailEntities;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes show through; passing
     * null makes the getter return null instead of an empty list.
     */
    public void setAdmixtureDetailEntities(List<AdmixtureDetailEntity> admixtureDetailEntities) {
        this.admixtureDetailEntities = admixtureDetailEntities;
    }

    /**
     * The aggregate accessors below follow the same rule: the getter hands out the live list and
     * the setter keeps the caller's reference.
     */
    public List<Aggregate1DetailEntity> getAggregate1DetailEntities() {
        return aggregate1DetailEntities;
    }

    public void setAggregate1DetailEntities(List<Aggregate1DetailEntity> aggregate1DetailEntities) {
        this.aggregate1DetailEntities = aggregate1DetailEntities;
    }

    public List<Aggregate2DetailEntity> getAggregate2DetailEntities() {
        return aggregate2DetailEntities;
    }

    public void setAggregate2DetailEntities(List<Aggregate2DetailEntity> aggregate2DetailEntities) {
        this.aggregate2DetailEntities = aggregate2DetailEntities;
    }

    public List<Aggregate3DetailEntity> getAggregate3DetailEntities() {
        return aggregate3DetailEntities;
    }

    public void setAggregate3DetailEntities(List<Aggregate3DetailEntity> aggregate3DetailEntities) {
        this.aggregate3DetailEntities = aggregate3DetailEntities;
    }

    public List<Aggregate4DetailEntity> getAggregate4DetailEntities() {
        return aggregate4DetailEntities;
    }

    public void setAggregate4DetailEntities(List<Aggregate4DetailEntity> aggregate4DetailEntities) {
        this.aggregate4DetailEntities = aggregate4DetailEntities;
    }

    public List<Aggregate5DetailEntity> getAggregate5DetailEntities() {
        return aggregate5DetailEntities;
    }

    public void setAggregate5DetailEntities(List<Aggregate5DetailEntity> aggregate5DetailEntities) {
        this.aggregate5DetailEntities = aggregate5DetailEntities;
    }

    public List<Aggregate6DetailEntity> getAggregate6DetailEntities() {
        return aggregate6DetailEntities;
    }

    public void setAggregate6DetailEntities(List<Aggregate6DetailEntity> aggregate6DetailEntities) {
        this.aggregate6DetailEntities = aggregate6DetailEntities;
    }

    public List<Aggregate7DetailEntity> getAggregate7DetailEntities() {
        return aggregate7DetailEntities;
    }

    public void setAggregate7DetailEntities(List<Aggregate7DetailEntity> aggregate7DetailEntities) {
        this.aggregate7DetailEntities = aggregate7DetailEntities;
    }

    public List<Aggregate8DetailEntity> getAggregate8DetailEntities() {
        return aggregate8DetailEntities;
    }

    public void setAggregate8DetailEntities(List<Aggregate8DetailEntity> aggregate8DetailEntities) {
        this.aggregate8DetailEntities = aggregate8DetailEntities;
    }

    public List<Aggregate9DetailEntity> getAggregate9DetailEntities() {
        return aggregate9DetailEntities;
    }

    public void setAggregate9DetailEntities(List<Aggregate9DetailEntity> aggregate9DetailEntities) {
        this.aggregate9DetailEntities = aggregate9DetailEntities;
    }

    public List<Aggregate10DetailEntity> getAggregate10DetailEntities() {
        return aggregate10DetailEntities;
    }

    public void setAggregate10DetailEntities(List<Aggregate10DetailEntity> aggregate10DetailEntities) {
        this.aggregate10DetailEntities = aggregate10DetailEntities;
    }

    public List<AsphaltDetailEntity> getAsphaltDetailEntities() {
        return asphaltDetailEntities;
    }

    public void setAsphaltDetailEntities(List<AsphaltDetailEntity> asphaltDetailEntities) {
        this.asphaltDetailEntities = asphaltDetailEntities;
    }

    public List<AsphaltsDetailEntity> getAsphaltsDetailEntities() {
        return asphaltsDetailEntities;
    }

    public void setAsphaltsDetailEntities(List<AsphaltsDetailEntity> asphaltsDetailEntities) {
        this.asphaltsDetailEntities = asphaltsDetailEntities;
    }

    public List<OldMaterialDetailEntity> getOldMaterialDetailEntities() {
        return oldMaterialDetailEntities;
    }

    public void setOldMaterialDetailEntities(List<OldMaterialDetailEntity> oldMaterialDetailEntities) {
        this.oldMaterialDetailEntities = oldMaterialDetailEntities;
    }

    /**
     * Returns the live powder list; an entity built with the no-arg constructor starts with it
     * empty.
     */
    public List<PowderDetailEntity> getPowderDetailEntities() {
        return powderDetailEntities;
    }

    /**
     * Stores the given reference as is; null is accepted and not replaced with an empty list.
     */
    public void setPowderDetailEntities(List<PowderDetailEntity> powderDetailEntities) {
        this.powderDetailEntities = powderDetailEntities;
    }

}
