/*
 * Maps one row of the ejc_purchasingmanagement_purchasedetil table to a mutable Java object
 * through MyBatis-Plus. @TableName names the table, and each @TableField names the column that a
 * field is read from and written to. A row points by id to a freight contract, a material plan, a
 * supplier, a vehicle, a material, a shipper and an organization, and it stores several of those
 * records' names next to the ids. Nothing in this class keeps a stored name in step with the
 * record its id points to. Quantities, weights, distance, rates and prices are BigDecimal, which
 * avoids binary floating-point rounding. The class holds no logic: each getter returns its field
 * and each setter stores its argument without checks, so any field can be null.
 */
package com.lorlalio.business.purchasingmanagement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * MyBatis-Plus uses this string as the table name in the SQL it generates, so it must match the
 * database table; renaming the class does not change it.
 */
@TableName("ejc_purchasingmanagement_purchasedetil")
public class PurchasedetilEntity extends BaseEntity {

    /**
     * Fixed version id for Java serialization; if instances are serialized, changing this value
     * makes copies serialized before the change fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 采购运费合同 */
    @TableField(value = "purchasetransportation_id")
    private Long purchasetransportationId;
    /** 材料计划编号 */
    @TableField(value = "materialplan_id")
    private Long materialplanId;
    /** 货源选择 */
    @TableField(value = "supplierinfo_id")
    private Long supplierinfoId;
    /** 托运车辆 */
    @TableField(value = "shippers_vehicle_id")
    private Long shippersVehicleId;
    /**
     * Vehicle name stored beside shippersVehicleId; each setter changes only its own field, so
     * updating the id leaves this name as it was.
     */
    @TableField(value = "shippers_vehicle_name")
    private String shippersVehicleName;
    /** 发货数量 */
    @TableField(value = "delivery_quantity")
    private BigDecimal deliveryQuantity;
    /** 距离 */
    @TableField(value = "distance")
    private BigDecimal distance;
    /** 材料类别 */
    @TableField(value = "material_id")
    private Long materialId;
    /** 货源名称 */
    @TableField(value = "material_name")
    private String materialName;
    /** 货源来源 */
    @TableField(value = "supplierinfo_name")
    private String supplierinfoName;
    /** 含税单价 */
    @TableField(value = "unit_price")
    private BigDecimal unitPrice;
    /** 托运车牌号 */
    @TableField(value = "number_plate")
    private String numberPlate;
    /** 计划发货时间 */
    @TableField(value = "delivery_time")
    private Date deliveryTime;
    /**
     * Integer code whose allowed values this class neither defines nor checks; a null column reads
     * back as null, not 0.
     */
    @TableField(value = "status")
    private Integer status;
    /**
     * Organization id and the name in the next field are separate columns, and setting one leaves
     * the other unchanged.
     */
    @TableField(value = "org_id")
    private Long orgId;
    @TableField(value = "org_name")
    private String orgName;
    /** 皮重 */
    @TableField(value = "tare_weight")
    private BigDecimal tareWeight;
    /**
     * Contact number kept as a String, so leading zeros and symbols such as "+" survive, and no
     * format is checked here.
     */
    @TableField(value = "phone_number")
    private String phoneNumber;
    /** 司机 */
    @TableField(value = "driver")
    private String driver;
    /**
     * Received quantity, stored apart from deliveryQuantity; no method here compares the two or
     * computes a shortfall.
     */
    @TableField(value = "receipt_quantity")
    private BigDecimal receiptQuantity;
    /**
     * receipt_time and receipts_time further down are separate columns backed by separate fields,
     * and setting one never touches the other.
     */
    @TableField(value = "receipt_time")
    private Date receiptTime;
    /**
     * Shipper id and the name below are stored independently, so a changed id does not update the
     * name.
     */
    @TableField(value = "shippers_id")
    private Long shippersId;
    @TableField(value = "shippers_name")
    private String shippersName;
    /** 扣率 */
    @TableField(value = "deduction_rate")
    private BigDecimal deductionRate;
    /** 小数点 */
    @TableField(value = "decimal_point")
    private BigDecimal decimalPoint;
    // 预计到货时间
    @TableField(value = "estimated_time")
    private Date estimatedTime;

    /**
     * Second receipt timestamp, independent of receiptTime; the two may differ or either may be
     * null.
     */
    @TableField(value = "receipts_time")
    private Date receiptsTime;


    /**
     * Returns the stored Date itself, not a copy, so a caller that calls setTime on the result
     * also changes this entity.
     */
    public Date getEstimatedTime() {
        return estimatedTime;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that object show through this entity.
     */
    public void setEstimatedTime(Date estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public BigDecimal getDecimalPoint() {
        return decimalPoint;
    }

    public void setDecimalPoint(BigDecimal decimalPoint) {
        this.decimalPoint = decimalPoint;
    }

    public BigDecimal getDeductionRate() {
        return deductionRate;
    }

    public void setDeductionRate(BigDecimal deductionRate) {
        this.deductionRate = deductionRate;
    }

    public Long getShippersId() {
        return shippersId;
    }

    public void setShippersId(Long shippersId) {
        this.shippersId = shippersId;
    }

    public String getShippersName() {
        return shippersName;
    }

    public void setShippersName(String shippersName) {
        this.shippersName = shippersName;
    }

    /**
     * Read-only access; no check here relates this value to the delivered quantity.
     */
    public BigDecimal getReceiptQuantity() {
        return receiptQuantity;
    }

    public void setReceiptQuantity(BigDecimal receiptQuantity) {
        this.receiptQuantity = receiptQuantity;
    }

    public Date getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(Date receiptTime) {
        this.receiptTime = receiptTime;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Tare is stored as given; nothing in this class derives a net weight from it.
     */
    public BigDecimal getTareWeight() {
        return tareWeight;
    }

    public void setTareWeight(BigDecimal tareWeight) {
        this.tareWeight = tareWeight;
    }

    public BigDecimal getDeliveryQuantity() {
        return deliveryQuantity;
    }

    public void setDeliveryQuantity(BigDecimal deliveryQuantity) {
        this.deliveryQuantity = deliveryQuantity;
    }

    public BigDecimal getDistance() {
        return distance;
    }

    public void setDistance(BigDecimal distance) {
        this.distance = distance;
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

    public String getShippersVehicleName() {
        return shippersVehicleName;
    }

    public void setShippersVehicleName(String shippersVehicleName) {
        this.shippersVehicleName = shippersVehicleName;
    }

    public Long getPurchasetransportationId() {
        return purchasetransportationId;
    }

    public void setPurchasetransportationId(Long purchasetransportationId) {
        this.purchasetransportationId = purchasetransportationId;
    }

    public Long getMaterialplanId() {
        return materialplanId;
    }

    public void setMaterialplanId(Long materialplanId) {
        this.materialplanId = materialplanId;
    }

    public Long getSupplierinfoId() {
        return supplierinfoId;
    }

    public void setSupplierinfoId(Long supplierinfoId) {
        this.supplierinfoId = supplierinfoId;
    }

    public Long getShippersVehicleId() {
        return shippersVehicleId;
    }

    public void setShippersVehicleId(Long shippersVehicleId) {
        this.shippersVehicleId = shippersVehicleId;
    }

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public String getSupplierinfoName() {
        return supplierinfoName;
    }

    public void setSupplierinfoName(String supplierinfoName) {
        this.supplierinfoName = supplierinfoName;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    /**
     * Returns the BigDecimal as stored. Compare prices with compareTo rather than equals, because
     * equals also compares scale: 2.0 and 2.00 are not equal under equals but compareTo returns 0.
     */
    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    public Date getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Date deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Same rule as the other Date getters: the returned object is shared with this entity.
     */
    public Date getReceiptsTime() {
        return receiptsTime;
    }

    public void setReceiptsTime(Date receiptsTime) {
        this.receiptsTime = receiptsTime;
    }
}
