/*
 * Maps one fee package row of ejc_material_fee_package via MyBatis-Plus on top of BaseEntity. Each
 * package copies the project (id, name, code, sid) and business contract (id, name, code, sid) it
 * belongs to, then adds its package code, charge type, system classification and inventory
 * classification fields, and a scope string. Its contractMoney and executeLimited are Strings,
 * unlike the BigDecimal fields of the same names in BusinessContractEntity, so numeric work on
 * them needs parsing first. All accessors are plain field reads and writes.
 */
package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 收费包实体
 */
@TableName("ejc_material_fee_package")
public class FeePackageEntity extends BaseEntity {
    /**
     * Explicit serial id; serialized instances stay readable only while it is unchanged.
     */
    private static final long serialVersionUID = 4457397519275007688L;
    /**
     * 上游id
     */
    @TableField("source_id")
    private String sourceId;
    /**
     * 项目id
     */
    @TableField("project_id")
    private Long projectId;

    /**
    * 项目名称
    */
    @TableField("project_name")
    private String projectName;
    /**
     * 项目编码
     */
    @TableField("project_code")
    private String projectCode;
    /**
     * 项目sid
     */
    @TableField("project_sid")
    private String projectSid;

    /**
     * 商务合同id
     */
    @TableField("business_contract_id")
    private Long businessContractId;
    /**
     * 商务合同名称
     */
    @TableField("business_contract_name")
    private String businessContractName;
    /**
     * 商务合同编码
     */
    @TableField("business_contract_code")
    private String businessContractCode;
    /**
     * 商务合同sid
     */
    @TableField("business_contract_sid")
    private String businessContractSid;
    /**
     * 收费包编码
     */
    @TableField("material_package_code")
    private String materialPackageCode;
    /**
     * 收费分类名称
     */
    @TableField("inventory_classify_name")
    private String inventoryClassifyName;
    /**
     * 收费包类型
     */
    @TableField("charge_type_name")
    private String chargeTypeName;
    /**
     * 合同金额
     */
    @TableField("contract_money")
    private String contractMoney;
    /**
     * 执行限额
     */
    @TableField("execute_limited")
    private String executeLimited;

    /**
     * 系统分类名称
     */
    @TableField("system_classify_name")
    private String systemClassifyName;
    /**
     * 系统分类编码
     */
    @TableField("system_classify_code")
    private String systemClassifyCode;
    /**
     * 物资分类sid 对应物资的inventoryClassifySid 树形结构id
     */
    @TableField("inventory_classify_sid")
    private String inventoryClassifySid;

    /**
     * 物资分类编码
     */
    @TableField("inventory_classify_code")
    private String inventoryClassifyCode;

    /**
     * 收费包范围
     */
    @TableField("package_scope")
    private String packageScope;

    /**
     * packageScope is free text with no parsing or allowed values in this class.
     */
    public String getPackageScope() {
        return packageScope;
    }

    public void setPackageScope(String packageScope) {
        this.packageScope = packageScope;
    }

    public String getInventoryClassifyCode() {
        return inventoryClassifyCode;
    }

    public void setInventoryClassifyCode(String inventoryClassifyCode) {
        this.inventoryClassifyCode = inventoryClassifyCode;
    }

    /**
     * sourceId is a String while projectId and businessContractId are Longs, so these ids cannot
     * be compared without conversion.
     */
    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectSid() {
        return projectSid;
    }

    public void setProjectSid(String projectSid) {
        this.projectSid = projectSid;
    }

    /**
     * businessContractId, name, code and sid are stored independently; setting one does not update
     * the others, so callers must keep them consistent.
     */
    public Long getBusinessContractId() {
        return businessContractId;
    }

    public void setBusinessContractId(Long businessContractId) {
        this.businessContractId = businessContractId;
    }

    public String getBusinessContractName() {
        return businessContractName;
    }

    public void setBusinessContractName(String businessContractName) {
        this.businessContractName = businessContractName;
    }

    public String getBusinessContractCode() {
        return businessContractCode;
    }

    public void setBusinessContractCode(String businessContractCode) {
        this.businessContractCode = businessContractCode;
    }

    public String getBusinessContractSid() {
        return businessContractSid;
    }

    public void setBusinessContractSid(String businessContractSid) {
        this.businessContractSid = businessContractSid;
    }

    /**
     * materialPackageCode is a plain String with no uniqueness check in this class.
     */
    public String getMaterialPackageCode() {
        return materialPackageCode;
    }

    public void setMaterialPackageCode(String materialPackageCode) {
        this.materialPackageCode = materialPackageCode;
    }

    public String getInventoryClassifyName() {
        return inventoryClassifyName;
    }

    public void setInventoryClassifyName(String inventoryClassifyName) {
        this.inventoryClassifyName = inventoryClassifyName;
    }

    /**
     * chargeTypeName holds a name rather than a code, so matching on it is a text comparison.
     */
    public String getChargeTypeName() {
        return chargeTypeName;
    }

    public void setChargeTypeName(String chargeTypeName) {
        this.chargeTypeName = chargeTypeName;
    }

    /**
     * Returned as the raw String; for example, a stored "1000.50" needs new BigDecimal(...) before
     * arithmetic, and non-numeric text would throw NumberFormatException there.
     */
    public String getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(String contractMoney) {
        this.contractMoney = contractMoney;
    }

    /**
     * Uses the same String storage as contractMoney, so comparing two limits as strings orders
     * "900" after "1000"; parse both before comparing.
     */
    public String getExecuteLimited() {
        return executeLimited;
    }

    public void setExecuteLimited(String executeLimited) {
        this.executeLimited = executeLimited;
    }

    public String getSystemClassifyName() {
        return systemClassifyName;
    }

    public void setSystemClassifyName(String systemClassifyName) {
        this.systemClassifyName = systemClassifyName;
    }

    /**
     * The system classification code and name are kept side by side with no lookup tying one to
     * the other.
     */
    public String getSystemClassifyCode() {
        return systemClassifyCode;
    }

    public void setSystemClassifyCode(String systemClassifyCode) {
        this.systemClassifyCode = systemClassifyCode;
    }

    /**
     * Setting the sid leaves inventoryClassifyCode and inventoryClassifyName unchanged; all three
     * are plain fields.
     */
    public String getInventoryClassifySid() {
        return inventoryClassifySid;
    }

    public void setInventoryClassifySid(String inventoryClassifySid) {
        this.inventoryClassifySid = inventoryClassifySid;
    }
}
