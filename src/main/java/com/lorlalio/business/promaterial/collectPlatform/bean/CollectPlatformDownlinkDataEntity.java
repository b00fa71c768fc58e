/*
 * Persistent record of one downlinked purchase line, mapped by MyBatis-Plus annotations onto one
 * table column per field. Each row carries a bidding code, purchase quantity and price, material
 * description, supplier, project, plan links and the occupied and remaining quantities. The
 * collect-platform controller groups these rows by bidding code and totals quantity times price.
 * It filters reference queries by project, supplier and a positive remaining quantity. Creation
 * time and id come from the inherited base entity; the list endpoint sorts on that creation time.
 */
package com.lorlalio.business.promaterial.collectPlatform.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_promaterial_collect_platform_downlink_data")
public class CollectPlatformDownlinkDataEntity extends BaseEntity {
    /**
     * The fixed version id keeps serialized instances compatible while the class shape stays the
     * same.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "code")
    private String code;

    @TableField(value = "name")
    private String name;

    @TableField(value = "bill_state")
    private Integer billState;

    /**
     * Grouping key for the summary list: rows sharing this value collapse into one summary row.
     * Rows where it is null are left out of both the grouping and the money totals.
     */
    @TableField(value = "bidding_code")
    private String biddingCode;

    @TableField(value = "bidding_way")
    private String biddingWay;

    @TableField(value = "purchase_type")
    private String purchaseType;

    /**
     * Multiplied by purchasePrice, with the product rounded half-up to two decimals, to build the
     * per-bidding-code collected money; a null here counts as zero.
     */
    @TableField(value = "purchase_num")
    private BigDecimal purchaseNum;

    /**
     * A null price counts as zero in that product. Example: quantity 3 at price 1.255 gives 3.765,
     * stored in the total as 3.77.
     */
    @TableField(value = "purchase_price")
    private BigDecimal purchasePrice;

    @TableField(value = "special_purchase_require")
    private String specialPurchaseRequire;

    /**
     * Numeric material key, kept alongside materialCode and materialName so lists can show the
     * material without a further lookup.
     */
    @TableField(value = "material_id")
    private Long materialId;

    /**
     * Second sort key after bidding code, descending, in both list queries. It is also a
     * fuzzy-search field in the reference query.
     */
    @TableField(value = "material_code")
    private String materialCode;

    @TableField(value = "material_name")
    private String materialName;

    @TableField(value = "spec")
    private String spec;

    @TableField(value = "model")
    private String model;

    /**
     * Used as stored, with no interpretation in this class. The reference query matches it fuzzily
     * together with code, spec and model.
     */
    @TableField(value = "def1")
    private String def1;

    @TableField(value = "standard_no")
    private String standardNo;

    @TableField(value = "unit")
    private String unit;

    @TableField(value = "demand_num")
    private BigDecimal demandNum;

    /**
     * The reference query narrows rows to one supplier when the request condition carries a
     * supplierId.
     */
    @TableField(value = "supplier_id")
    private Long supplierId;

    @TableField(value = "supplier_name")
    private String supplierName;

    @TableField(value = "pic_no")
    private String picNo;

    @TableField(value = "predict_aog_date")
    private Date predictAogDate;

    @TableField(value = "brand_and_model_explain")
    private String brandAndModelExplain;

    /**
     * The reference query narrows rows to one project when the request condition carries a
     * projectId; the value is converted to a Long first.
     */
    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "project_name")
    private String projectName;

    @TableField(value = "cite_flag")
    private String citeFlag;

    @TableField(value = "remark")
    private String remark;

    /**
     * 计划id
     */
    @TableField(value = "purchase_plan_id")
    private String purchasePlanId;

    /**
     * 计划证明明细id
     */
    @TableField(value = "purchase_plan_detail_id")
    private String purchasePlanDetailId;

    /**
     * 中台单据id
     */
    @TableField(value = "source_id")
    private String sourceId;

    /**
     * 采购组织类型
     */
    @TableField(value = "pur_org_type")
    private String purOrgType;

    /**
     * 采购组织类型名
     */
    @TableField(value = "pur_org_type_name")
    private String purOrgTypeName;

    /**
     * 占用数量
     */
    @TableField(value = "occupy_nums")
    private BigDecimal occupyNums;

    /**
     * 剩余数量
     */
    @TableField(value = "surplus_nums")
    private BigDecimal surplusNums;

    /**
     * 采购编号
     */
    @TableField(value = "purchase_code")
    private String purchaseCode;

    /**
     * The accessors below only read and write their field, with no validation or defaulting. Nulls
     * pass straight through to the mapper and to VO copying by property name.
     */
    public String getPurchaseCode() {
        return purchaseCode;
    }

    public void setPurchaseCode(String purchaseCode) {
        this.purchaseCode = purchaseCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getBiddingCode() {
        return biddingCode;
    }

    public void setBiddingCode(String biddingCode) {
        this.biddingCode = biddingCode;
    }

    public String getBiddingWay() {
        return biddingWay;
    }

    public void setBiddingWay(String biddingWay) {
        this.biddingWay = biddingWay;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public BigDecimal getPurchaseNum() {
        return purchaseNum;
    }

    public void setPurchaseNum(BigDecimal purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getSpecialPurchaseRequire() {
        return specialPurchaseRequire;
    }

    public void setSpecialPurchaseRequire(String specialPurchaseRequire) {
        this.specialPurchaseRequire = specialPurchaseRequire;
    }

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDef1() {
        return def1;
    }

    public void setDef1(String def1) {
        this.def1 = def1;
    }

    public String getStandardNo() {
        return standardNo;
    }

    public void setStandardNo(String standardNo) {
        this.standardNo = standardNo;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public BigDecimal getDemandNum() {
        return demandNum;
    }

    public void setDemandNum(BigDecimal demandNum) {
        this.demandNum = demandNum;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getPicNo() {
        return picNo;
    }

    public void setPicNo(String picNo) {
        this.picNo = picNo;
    }

    public Date getPredictAogDate() {
        return predictAogDate;
    }

    public void setPredictAogDate(Date predictAogDate) {
        this.predictAogDate = predictAogDate;
    }

    public String getBrandAndModelExplain() {
        return brandAndModelExplain;
    }

    public void setBrandAndModelExplain(String brandAndModelExplain) {
        this.brandAndModelExplain = brandAndModelExplain;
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

    public String getCiteFlag() {
        return citeFlag;
    }

    public void setCiteFlag(String citeFlag) {
        this.citeFlag = citeFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The plan and plan-detail ids are held as strings, unlike the numeric material, supplier and
     * project ids.
     */
    public String getPurchasePlanId() {
        return purchasePlanId;
    }

    public void setPurchasePlanId(String purchasePlanId) {
        this.purchasePlanId = purchasePlanId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getPurchasePlanDetailId() {
        return purchasePlanDetailId;
    }

    public void setPurchasePlanDetailId(String purchasePlanDetailId) {
        this.purchasePlanDetailId = purchasePlanDetailId;
    }

    public String getPurOrgType() {
        return purOrgType;
    }

    public void setPurOrgType(String purOrgType) {
        this.purOrgType = purOrgType;
    }

    public String getPurOrgTypeName() {
        return purOrgTypeName;
    }

    public void setPurOrgTypeName(String purOrgTypeName) {
        this.purOrgTypeName = purOrgTypeName;
    }

    /**
     * Returned unchanged. Any link between occupied and remaining quantities is not enforced in
     * this class.
     */
    public BigDecimal getOccupyNums() {
        return occupyNums;
    }

    public void setOccupyNums(BigDecimal occupyNums) {
        this.occupyNums = occupyNums;
    }

    public BigDecimal getSurplusNums() {
        return surplusNums;
    }

    public void setSurplusNums(BigDecimal surplusNums) {
        this.surplusNums = surplusNums;
    }
}
