/*
 * Plain mutable holder for one weighing record: the vehicle and both parties, the material, the
 * three weights with their unit and times, and the keys that tie the record to delivery,
 * weigh-apply and acceptance records. Each field is read and written only through its own accessor
 * pair. The accessors do no checks, conversion or derivation, so whatever a caller stores comes
 * back unchanged, and every field is null until set.
 */
package com.lorlalio.business.wzxt.vo;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class WeighBillVO {

    private static final long serialVersionUID = 1L;

    private String pkWeighBill; //主键Id

    private String weighCode; //称重编号

    private String plateNumber; //车牌号

    private String forwardingUnit; //发货单位

    private String consigneeUnit; //收货单位

    private String pkMaterial; //物料编码

    private String materialName; //物料名称

    private String materialSpec; //物料规格

    private BigDecimal grossWeight; //毛重

    private BigDecimal tareWeight; //皮重

    private BigDecimal netWeight; //净重

    private String weightUnit; //计量单位

    private String grossTime; //毛重时间

    private String tareTime; //皮重时间

    private String remark; //备注

    private String lpId; //车牌颜色

    private String thirdWeighId; //第三方平台唯一编号

    private String pkDelivery; //发货单主键id

    private String pkDeliveryB; //发货单表体id

    private String pkWeighApply; //磅单申请id

    private String pkCheck;//验收单Id

    private Integer checkStatus;//推送验收单状态 0未开始 1进行中 3全部完成

    private String source;//数据来源 1智慧物资

    private Timestamp ts; //时间戳

    public String getPkWeighBill() {
        return pkWeighBill;
    }

    public void setPkWeighBill(String pkWeighBill) {
        this.pkWeighBill = pkWeighBill;
    }

    public String getWeighCode() {
        return weighCode;
    }

    public void setWeighCode(String weighCode) {
        this.weighCode = weighCode;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getForwardingUnit() {
        return forwardingUnit;
    }

    public void setForwardingUnit(String forwardingUnit) {
        this.forwardingUnit = forwardingUnit;
    }

    public String getConsigneeUnit() {
        return consigneeUnit;
    }

    public void setConsigneeUnit(String consigneeUnit) {
        this.consigneeUnit = consigneeUnit;
    }

    public String getPkMaterial() {
        return pkMaterial;
    }

    public void setPkMaterial(String pkMaterial) {
        this.pkMaterial = pkMaterial;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialSpec() {
        return materialSpec;
    }

    public void setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
    }

    /**
     * BigDecimal equals also compares scale, so 12.5 and 12.50 returned from here are not equal
     * under equals; use compareTo when matching weights.
     */
    public BigDecimal getGrossWeight() {
        return grossWeight;
    }

    public void setGrossWeight(BigDecimal grossWeight) {
        this.grossWeight = grossWeight;
    }

    public BigDecimal getTareWeight() {
        return tareWeight;
    }

    public void setTareWeight(BigDecimal tareWeight) {
        this.tareWeight = tareWeight;
    }

    public BigDecimal getNetWeight() {
        return netWeight;
    }

    /**
     * Stored as given, never computed from gross and tare here. A caller that changes either of
     * those must also set this value, e.g. gross 30.50 and tare 12.20 give 18.30 only if the
     * caller stores 18.30.
     */
    public void setNetWeight(BigDecimal netWeight) {
        this.netWeight = netWeight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    /**
     * Kept as text with no parsing or format check, unlike ts. Sorting these strings matches time
     * order only when every caller writes one fixed-width format.
     */
    public String getGrossTime() {
        return grossTime;
    }

    public void setGrossTime(String grossTime) {
        this.grossTime = grossTime;
    }

    public String getTareTime() {
        return tareTime;
    }

    public void setTareTime(String tareTime) {
        this.tareTime = tareTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLpId() {
        return lpId;
    }

    public void setLpId(String lpId) {
        this.lpId = lpId;
    }

    public String getThirdWeighId() {
        return thirdWeighId;
    }

    public void setThirdWeighId(String thirdWeighId) {
        this.thirdWeighId = thirdWeighId;
    }

    public String getPkDelivery() {
        return pkDelivery;
    }

    public void setPkDelivery(String pkDelivery) {
        this.pkDelivery = pkDelivery;
    }

    public String getPkDeliveryB() {
        return pkDeliveryB;
    }

    public void setPkDeliveryB(String pkDeliveryB) {
        this.pkDeliveryB = pkDeliveryB;
    }

    public String getPkWeighApply() {
        return pkWeighApply;
    }

    public void setPkWeighApply(String pkWeighApply) {
        this.pkWeighApply = pkWeighApply;
    }

    public String getPkCheck() {
        return pkCheck;
    }

    public void setPkCheck(String pkCheck) {
        this.pkCheck = pkCheck;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    /**
     * Accepts any Integer, including null and codes outside those listed on the field; unboxing a
     * null result into an int throws NullPointerException.
     */
    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Returns the same mutable Timestamp instance that was stored, so a caller that calls setTime
     * on it also changes this object's value.
     */
    public Timestamp getTs() {
        return ts;
    }

    public void setTs(Timestamp ts) {
        this.ts = ts;
    }
}
