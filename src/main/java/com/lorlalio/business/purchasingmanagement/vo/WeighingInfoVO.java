/*
 * Carries one weighing record as the body of WeighinginfoApi.saveWeighinginfo: the vehicle plate,
 * when it was weighed, the ids it points to (receipt, pound room, camera, weigher, first weighing,
 * organisation, material plan), integer codes for method, printing and direction, and several
 * weights. All weights use BigDecimal, so decimal values stay exact. Nothing in the class computes
 * one value from another; each getter returns what its setter stored.
 */
package com.lorlalio.business.purchasingmanagement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

public class WeighingInfoVO extends BaseVO {

    /**
     * Keeping this id fixed lets serialized objects stay compatible when the class is recompiled.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 车牌号
     */
    private String numberPlate;

    /**
     * 称重日期
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date weighingTime;

    /**
     * 小票id
     */
    private Long purchasereceiptId;

    /**
     * 磅房
     */
    private Long poundRoomId;

    /**
     * 摄像头id
     */
    private Long cameraId;

    /**
     * 称重人员
     */
    private Long weigherId;

    /**
     * 称重方式
     */
    private Integer weighingMethod;

    /**
     * 是否打印
     */
    private Integer print;
    /**
     * 发货还是收货
     */
    private Integer sendOrReceive;

    /**
     * 首次称重
     */
    private Long firstTimeId;

    /**
     * 组织
     */
    private Long orgId;
    /**
     * 重量
     */
    private BigDecimal weight;
    /**
     * 物料计划
     */
    private Long materialplanId;
    /**
     * 净重
     */
    private BigDecimal netWeight;
    /**
     * 打印毛重
     */
    private BigDecimal printGrossWeight;

    /**
     * The printed gross weight is kept apart from weight and netWeight, and nothing here makes
     * them agree, so the sender has to supply values that match.
     */
    public BigDecimal getPrintGrossWeight() {
        return printGrossWeight;
    }

    public void setPrintGrossWeight(BigDecimal printGrossWeight) {
        this.printGrossWeight = printGrossWeight;
    }

    /**
     * netWeight is not derived from weight in this class; if it is never set, it stays null.
     */
    public BigDecimal getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(BigDecimal netWeight) {
        this.netWeight = netWeight;
    }

    public Long getMaterialplanId() {
        return materialplanId;
    }

    public void setMaterialplanId(Long materialplanId) {
        this.materialplanId = materialplanId;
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

    public Date getWeighingTime() {
        return weighingTime;
    }

    public void setWeighingTime(Date weighingTime) {
        this.weighingTime = weighingTime;
    }

    /**
     * The receipt id is a numeric id reference; the receipt itself is not held in this object.
     */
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
     * weighingMethod, print and sendOrReceive are Integer wrappers, so null means the value was
     * never set, which is different from a code of 0.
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

    /**
     * firstTimeId is a numeric id reference to an earlier weighing, not a copy of that weighing's
     * data.
     */
    public Long getFirstTimeId() {
        return firstTimeId;
    }

    public void setFirstTimeId(Long firstTimeId) {
        this.firstTimeId = firstTimeId;
    }

    /**
     * The organisation id is sent with the rest of the record just as it was set; this class never
     * checks or fills it in.
     */
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

}
