/*
 * Maps one row of table ejc_scene_equipment_manage to a Java object through MyBatis-Plus. Each
 * private field is bound to the column named in its @TableField annotation, and the remaining
 * columns come from BaseEntity. The accessors are plain pass-throughs with no validation,
 * defaulting or conversion, so whatever a caller sets, including null, is what gets persisted and
 * read back. Flags are kept as String and amounts as BigDecimal, which leaves their encoding and
 * scale to the callers that fill them.
 */
package com.lorlalio.business.scene.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @ClassNameEquipmentManageEntity
 * @Descriptin 起重机台账
 */

@TableName("ejc_scene_equipment_manage")
public class EquipmentManageEntity extends BaseEntity {

    /**
     * Fixed serialization version; change it only when the serialized form must stop being
     * compatible with earlier ones.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 企业id
     */
    @TableField("org_id")
    private Long orgId;
    /**
     * 单据状态
     */
    @TableField("bill_state")
    private Integer billState;
    /**
     * 类型
     */
    @TableField("category_name")
    private String categoryName;
    /**
     * 备案名称
     */
    @TableField("name")
    private String name;
    /**
     * 备案编码
     */
    @TableField("code")
    private String code;
    /**
     * 进场日期
     */
    @TableField("deliver_date")
    private Date deliverDate;
    /**
     * 备案开始时间
     */
    @TableField("warranty_start_date")
    private Date warrantyStartDate;
    /**
     * 备案结束时间
     */
    @TableField("warranty_end_date")
    private Date warrantyEndDate;
    /**
     * 是否固定资产
     */
    @TableField("asset_flag")
    private String assetFlag;
    /**
     * 产品原值
     */
    @TableField("original_mny")
    private BigDecimal originalMny;
    /**
     * 产品残值
     */
    @TableField("residual_mny")
    private BigDecimal residualMny;
    /**
     * 设备地址
     */
    @TableField("address")
    private String address;
    /**
     * 合同名称
     */
    @TableField("contract_name")
    private String contractName;
    /**
     * 是否备案
     */
    @TableField("regist_flag")
    private String registFlag;
    /**
     * 是否是管理部门
     */
    @TableField("manage_flag")
    private String manageFlag;
    /**
     * 供应商
     */
    @TableField("deliver_company")
    private String deliverCompany;
    /**
     * 使用单位
     */
    @TableField("link_company")
    private String linkCompany;
    /**
     * 关系
     */
    @TableField("relationship")
    private String relationship;
    /**
     * 股权
     */
    @TableField("nature")
    private String nature;
    /**
     * 联系电话
     */
    @TableField("link_user")
    private String linkUser;
    /**
     * 备注
     */
    @TableField("memo")
    private String memo;
    /**
     * 优惠金额
     */
    @TableField("discount_mny")
    private BigDecimal discountMny;

    /**
     * Null until set; nothing here checks the id against any organization.
     */
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    /**
     * Stored as an Integer with no range check, so the meaning of each state value is defined
     * outside this class.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored Date reference itself rather than a copy, so changing the returned object
     * also changes this entity's value.
     */
    public Date getDeliverDate() {
        return deliverDate;
    }

    public void setDeliverDate(Date deliverDate) {
        this.deliverDate = deliverDate;
    }

    public Date getWarrantyStartDate() {
        return warrantyStartDate;
    }

    /**
     * Start and end dates are set independently; nothing keeps warrantyStartDate before
     * warrantyEndDate.
     */
    public void setWarrantyStartDate(Date warrantyStartDate) {
        this.warrantyStartDate = warrantyStartDate;
    }

    public Date getWarrantyEndDate() {
        return warrantyEndDate;
    }

    public void setWarrantyEndDate(Date warrantyEndDate) {
        this.warrantyEndDate = warrantyEndDate;
    }

    /**
     * Any string is accepted here, as it is for registFlag and manageFlag; their allowed values
     * are not fixed in this class.
     */
    public String getAssetFlag() {
        return assetFlag;
    }

    public void setAssetFlag(String assetFlag) {
        this.assetFlag = assetFlag;
    }

    public BigDecimal getOriginalMny() {
        return originalMny;
    }

    /**
     * Kept exactly as given, with no rounding or scale adjustment.
     */
    public void setOriginalMny(BigDecimal originalMny) {
        this.originalMny = originalMny;
    }

    public BigDecimal getResidualMny() {
        return residualMny;
    }

    /**
     * Not derived from or checked against originalMny; the two amounts are stored independently.
     */
    public void setResidualMny(BigDecimal residualMny) {
        this.residualMny = residualMny;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Holds only the contract name as text; this entity keeps no id linking it to a contract row.
     */
    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getRegistFlag() {
        return registFlag;
    }

    public void setRegistFlag(String registFlag) {
        this.registFlag = registFlag;
    }

    public String getManageFlag() {
        return manageFlag;
    }

    public void setManageFlag(String manageFlag) {
        this.manageFlag = manageFlag;
    }

    public String getDeliverCompany() {
        return deliverCompany;
    }

    public void setDeliverCompany(String deliverCompany) {
        this.deliverCompany = deliverCompany;
    }

    public String getLinkCompany() {
        return linkCompany;
    }

    public void setLinkCompany(String linkCompany) {
        this.linkCompany = linkCompany;
    }

    /**
     * Free-form strings mapped to the columns relationship and nature; no list of allowed values
     * is enforced.
     */
    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getLinkUser() {
        return linkUser;
    }

    /**
     * Maps to column link_user and holds whatever string the caller supplies.
     */
    public void setLinkUser(String linkUser) {
        this.linkUser = linkUser;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public BigDecimal getDiscountMny() {
        return discountMny;
    }

    /**
     * Stored independently of originalMny and residualMny; no amount in this class is computed
     * from another.
     */
    public void setDiscountMny(BigDecimal discountMny) {
        this.discountMny = discountMny;
    }
}
