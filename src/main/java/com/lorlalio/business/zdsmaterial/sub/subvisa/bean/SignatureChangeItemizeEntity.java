/*
 * Maps one itemized line of a visa signature change to the table
 * ejc_material_sub_visa_signature_change_itemize through MyBatis-Plus, binding each field to the
 * column named in its @TableField. It has no logic: each accessor reads or writes its field
 * directly, quantities, prices and amounts are BigDecimal, and signatureId, sourceId and
 * sourceMainId are Long.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * MyBatis-Plus builds its SQL against this table name, so renaming the table means changing this
 * string too.
 */
@TableName("ejc_material_sub_visa_signature_change_itemize")
public class SignatureChangeItemizeEntity extends BaseEntity {
    /**
     * The fixed 1L keeps Java serialization compatible across builds. Changing it makes previously
     * serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * All fields use boxed types, so an unset column stays null rather than 0. Under MyBatis-Plus
     * default field strategy, null fields are left out of updateById statements.
     */
    @TableField(value = "signature_id")
    private Long signatureId;
    @TableField(value = "project_name")
    private String projectName;

    @TableField(value = "model")
    private String model;

    @TableField(value = "unit")
    private String unit;

    /**
     * BigDecimal keeps exact decimal values. Compare with compareTo rather than equals, because
     * equals also checks scale: 2.0 and 2.00 are equal by compareTo but not by equals.
     */
    @TableField(value = "num")
    private BigDecimal num;

    @TableField(value = "material_price")
    private BigDecimal materialPrice;

    @TableField(value = "machinery_price")
    private BigDecimal machineryPrice;

    @TableField(value = "composite_price")
    private BigDecimal compositePrice;

    /**
     * Nothing in this class derives allMny from num or the prices. Its value is whatever the
     * caller passes to setAllMny.
     */
    @TableField(value = "all_mny")
    private BigDecimal allMny;

    @TableField(value = "itemize_memo")
    private String itemizeMemo;

    /**
     * The allowed codes for sourceType are not defined here. Any Integer, or null, is stored as
     * given.
     */
    @TableField(value = "source_type")
    private Integer sourceType;

    /**
     * The zygcssh group has only a quantity and an amount, with no price fields, unlike the two
     * groups that follow.
     */
    @TableField(value = "zygcssh_num")
    private BigDecimal zygcsshNum;

    @TableField(value = "zygcssh_mny")
    private BigDecimal zygcsshMny;

    /**
     * The swgcssh group has a quantity, three prices with the cl, gj and zh suffixes, and an
     * amount. The zzsh group follows the same layout.
     */
    @TableField(value = "swgcssh_num")
    private BigDecimal swgcsshNum;

    @TableField(value = "swgcsshcl_price")
    private BigDecimal swgcsshclPrice;

    @TableField(value = "swgcsshgj_price")
    private BigDecimal swgcsshgjPrice;

    @TableField(value = "swgcsshzh_price")
    private BigDecimal swgcsshzhPrice;

    @TableField(value = "swgcssh_mny")
    private BigDecimal swgcsshMny;

    /**
     * The zzsh fields mirror the swgcssh group one for one, each mapped to its own zzsh column.
     */
    @TableField(value = "zzsh_num")
    private BigDecimal zzshNum;

    @TableField(value = "zzshcl_price")
    private BigDecimal zzshclPrice;

    @TableField(value = "zzshgj_price")
    private BigDecimal zzshgjPrice;

    @TableField(value = "zzshzh_price")
    private BigDecimal zzshzhPrice;

    @TableField(value = "zzsh_mny")
    private BigDecimal zzshMny;

    /**
     * sourceId and sourceMainId are plain Long columns set only through their setters. No check
     * ties them to any other row.
     */
    @TableField(value = "source_id")
    private Long sourceId;

    @TableField(value = "source_main_id")
    private Long sourceMainId;

    public Long getSignatureId() {
        return signatureId;
    }

    public void setSignatureId(Long signatureId) {
        this.signatureId = signatureId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * BigDecimal is immutable, so a caller holding the returned value cannot change the stored
     * quantity through it.
     */
    public BigDecimal getNum() {
        return num;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }

    public BigDecimal getMaterialPrice() {
        return materialPrice;
    }

    public void setMaterialPrice(BigDecimal materialPrice) {
        this.materialPrice = materialPrice;
    }

    public BigDecimal getMachineryPrice() {
        return machineryPrice;
    }

    public void setMachineryPrice(BigDecimal machineryPrice) {
        this.machineryPrice = machineryPrice;
    }

    public BigDecimal getCompositePrice() {
        return compositePrice;
    }

    public void setCompositePrice(BigDecimal compositePrice) {
        this.compositePrice = compositePrice;
    }

    public BigDecimal getAllMny() {
        return allMny;
    }

    public void setAllMny(BigDecimal allMny) {
        this.allMny = allMny;
    }

    public String getItemizeMemo() {
        return itemizeMemo;
    }

    public void setItemizeMemo(String itemizeMemo) {
        this.itemizeMemo = itemizeMemo;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public BigDecimal getZygcsshNum() {
        return zygcsshNum;
    }

    public void setZygcsshNum(BigDecimal zygcsshNum) {
        this.zygcsshNum = zygcsshNum;
    }

    public BigDecimal getZygcsshMny() {
        return zygcsshMny;
    }

    public void setZygcsshMny(BigDecimal zygcsshMny) {
        this.zygcsshMny = zygcsshMny;
    }

    public BigDecimal getSwgcsshNum() {
        return swgcsshNum;
    }

    public void setSwgcsshNum(BigDecimal swgcsshNum) {
        this.swgcsshNum = swgcsshNum;
    }

    public BigDecimal getSwgcsshclPrice() {
        return swgcsshclPrice;
    }

    public void setSwgcsshclPrice(BigDecimal swgcsshclPrice) {
        this.swgcsshclPrice = swgcsshclPrice;
    }

    public BigDecimal getSwgcsshgjPrice() {
        return swgcsshgjPrice;
    }

    public void setSwgcsshgjPrice(BigDecimal swgcsshgjPrice) {
        this.swgcsshgjPrice = swgcsshgjPrice;
    }

    public BigDecimal getSwgcsshzhPrice() {
        return swgcsshzhPrice;
    }

    public void setSwgcsshzhPrice(BigDecimal swgcsshzhPrice) {
        this.swgcsshzhPrice = swgcsshzhPrice;
    }

    public BigDecimal getSwgcsshMny() {
        return swgcsshMny;
    }

    public void setSwgcsshMny(BigDecimal swgcsshMny) {
        this.swgcsshMny = swgcsshMny;
    }

    public BigDecimal getZzshNum() {
        return zzshNum;
    }

    public void setZzshNum(BigDecimal zzshNum) {
        this.zzshNum = zzshNum;
    }

    public BigDecimal getZzshclPrice() {
        return zzshclPrice;
    }

    public void setZzshclPrice(BigDecimal zzshclPrice) {
        this.zzshclPrice = zzshclPrice;
    }

    public BigDecimal getZzshgjPrice() {
        return zzshgjPrice;
    }

    public void setZzshgjPrice(BigDecimal zzshgjPrice) {
        this.zzshgjPrice = zzshgjPrice;
    }

    public BigDecimal getZzshzhPrice() {
        return zzshzhPrice;
    }

    public void setZzshzhPrice(BigDecimal zzshzhPrice) {
        this.zzshzhPrice = zzshzhPrice;
    }

    public BigDecimal getZzshMny() {
        return zzshMny;
    }

    public void setZzshMny(BigDecimal zzshMny) {
        this.zzshMny = zzshMny;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Long getSourceMainId() {
        return sourceMainId;
    }

    public void setSourceMainId(Long sourceMainId) {
        this.sourceMainId = sourceMainId;
    }
}
