/*
 * Maps one row of ejc_purchasingmanagement_weighingInfo through MyBatis-Plus, one field per column
 * named in @TableField. A row records a vehicle plate, a weighing time, a weight and a net weight.
 * It links by id to a purchase receipt, a weighbridge room, a camera, a weigher, a material plan,
 * an organization, and another record through firstTimeId. Weighing method, print, send-or-receive
 * and bill state are Integer codes whose values this class neither defines nor checks. Getters
 * return fields and setters store arguments without checks, so every field can be null.
 */
package com.lorlalio.business.purchasingmanagement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The table name contains upper-case letters and goes into generated SQL as written; whether case
 * matters depends on the database's identifier rules.
 */
@TableName("ejc_purchasingmanagement_weighingInfo")
public class WeighingInfoEntity extends BaseEntity {

    /**
     * Fixed serialization version id; changing it breaks reading instances serialized with the old
     * value.
     */
    private static final long serialVersionUID = 1L;

    /** 车牌号 */
    @TableField(value = "number_plate")
    private String numberPlate;
    /** 称重时间 */
    @TableField(value = "weighing_time")
    private Date weighingTime;
    /** 采购收货单 */
    @TableField(value = "purchasereceipt_id")
    private Long purchasereceiptId;
    /** 地磅房 */
    @TableField(value = "pound_room_id")
    private Long poundRoomId;
    /** 抓拍相机 */
    @TableField(value = "camera_id")
    private Long cameraId;
    /**
     * Weigher id stored as given; this class does not resolve or check what it points to.
     */
    @TableField(value = "weigher_id")
    private Long weigherId;
    /** 称重方式 */
    @TableField(value = "weighing_method")
    private Integer weighingMethod;
    /** 打印 */
    @TableField(value = "print")
    private Integer print;
    /** 发货或收货 */
    @TableField(value = "send_or_receive")
    private Integer sendOrReceive;
    /**
     * Long id kept as given; null when no such record is linked.
     */
    @TableField(value = "first_time_id")
    private Long firstTimeId;
    //单据状态
    @TableField(value = "bill_state")
    private Integer billState;
    /**
     * Organization id and the name below are separate columns that are set independently.
     */
    @TableField(value = "org_id")
    private Long orgId;
    @TableField(value = "org_name")
    private String orgName;
    /**
     * Bill code as a free String; no format or uniqueness is checked here.
     */
    @TableField(value = "bill_code")
    private String billCode;
    /**
     * Weight and netWeight are separate columns; no method here subtracts a tare or derives one
     * from the other.
     */
    @TableField(value = "weight")
    private BigDecimal weight;
    /**
     * Material plan id; null while unset.
     */
    @TableField(value = "materialplan_id")
    private Long materialplanId;
    @TableField(value = "net_weight")
    private BigDecimal netWeight;

    public Long getMaterialplanId() {
        return materialplanId;
    }

    public void setMaterialplanId(Long materialplanId) {
        this.materialplanId = materialplanId;
    }

    public BigDecimal getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(BigDecimal netWeight) {
        this.netWeight = netWeight;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    /**
     * Returns the mutable Date by reference, not a copy.
     */
    public Date getWeighingTime() {
        return weighingTime;
    }

    public void setWeighingTime(Date weighingTime) {
        this.weighingTime = weighingTime;
    }

    public Long getPurchasereceiptId() {
        return purchasereceiptId;
    }

    public void setPurchasereceiptId(Long purchasereceiptId) {
        this.purchasereceiptId = purchasereceiptId;
    }

    public Long getPoundRoomId() {
        return poundRoomId;
    }

    public void setPoundRoomId(Long poundRoomId) {
        this.poundRoomId = poundRoomId;
    }

    public Long getCameraId() {
        return cameraId;
    }

    public void setCameraId(Long cameraId) {
        this.cameraId = cameraId;
    }

    public Long getWeigherId() {
        return weigherId;
    }

    public void setWeigherId(Long weigherId) {
        this.weigherId = weigherId;
    }

    /**
     * Returns the raw code, or null; interpretation is left to callers.
     */
    public Integer getWeighingMethod() {
        return weighingMethod;
    }

    public void setWeighingMethod(Integer weighingMethod) {
        this.weighingMethod = weighingMethod;
    }

    public Integer getPrint() {
        return print;
    }

    public void setPrint(Integer print) {
        this.print = print;
    }

    public Integer getSendOrReceive() {
        return sendOrReceive;
    }

    public void setSendOrReceive(Integer sendOrReceive) {
        this.sendOrReceive = sendOrReceive;
    }

    public Long getFirstTimeId() {
        return firstTimeId;
    }

    public void setFirstTimeId(Long firstTimeId) {
        this.firstTimeId = firstTimeId;
    }

    /**
     * Bill state is a raw Integer code; no transition order between states is enforced here.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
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

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }
}
