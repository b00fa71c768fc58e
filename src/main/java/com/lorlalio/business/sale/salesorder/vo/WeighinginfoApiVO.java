/*
 * Carries one weighing record for an outside interface. It holds the vehicle plate and weighing
 * time, the weighbridge room, camera and weigher IDs, and integer codes for method, printing and
 * send/receive direction. It also holds a first-weighing marker, task and organization IDs, and
 * tare, gross and net weights. Getters and setters only store and return values, so no weight is
 * computed or checked here.
 */
package com.lorlalio.business.sale.salesorder.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 计量信息明细 第三方接口用
 *
 */
public class WeighinginfoApiVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String numberPlate;

    /**
     * 计量时间
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")

    private Date weighingTime;
    /**
     * 地磅间
     */
    private Long poundRoomId;
    /**
     * 摄像头
     */
    private Long cameraId;
    /**
     * 司磅员
     */
    private Long weigherId;
    /**
     * 称量方式
     */
    private Integer weighingMethod;
    /**
     * 是否打印
     */
    private Integer print;
    /**
     * 发货/收货
     */
    private Integer sendOrReceive;
    /**
     * 首次计量标识
     */
    private Long firstTimeId;
    /**
     * 生产任务ID
     */
    private Long productiontaskId;
    /**
     * 组织ID
     */
    private Long orgId;

    /**
     * 皮重
     */
    private BigDecimal tare;

    /**
     * 毛重
     */
    private BigDecimal weight;

    /*
     * 净重
     */
    private BigDecimal netweight;

    /**
     * Tare, weight (gross) and netweight are set on their own; nothing here keeps netweight equal
     * to weight minus tare. For example, weight 30.5 and tare 12.0 may arrive with any netweight,
     * not only 18.5.
     */
    public BigDecimal getTare() {
        return tare;
    }

    public void setTare(BigDecimal tare) {
        this.tare = tare;
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    /**
     * Jackson applies the field's JsonFormat to this property, so the Date is written as a
     * yyyy-MM-dd HH:mm:ss string in GMT+8 rather than as a timestamp, and incoming text is parsed
     * with that same pattern. The getter returns the stored Date itself, so changing it changes
     * this record.
     */
    public Date getWeighingTime() {
        return weighingTime;
    }

    public void setWeighingTime(Date weighingTime) {
        this.weighingTime = weighingTime;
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
     * weighingMethod, print and sendOrReceive are nullable Integer codes whose values are not
     * checked here.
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
     * firstTimeId is a Long and may be null when unset.
     */
    public Long getFirstTimeId() {
        return firstTimeId;
    }

    public void setFirstTimeId(Long firstTimeId) {
        this.firstTimeId = firstTimeId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getProductiontaskId() {
        return productiontaskId;
    }

    public void setProductiontaskId(Long productiontaskId) {
        this.productiontaskId = productiontaskId;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    /**
     * Returns whatever was last set, which may be null when a caller sets only tare and weight.
     */
    public BigDecimal getNetweight() {
        return netweight;
    }

    public void setNetweight(BigDecimal netweight) {
        this.netweight = netweight;
    }
}
