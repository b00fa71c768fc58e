/*
 * Builds the waybill header of a push payload for an outside system: the third party's waybill id,
 * sync code, waybill number, plate number, linked order and supplier, ship time, status and
 * delivery address. The shipped materials travel with it as PushGLDWayBillDetailVO objects in
 * waybillMaterials. optFlag marks the record as added or changed (0) or deleted (2). Every field
 * but the material list starts null, and all setters store values unchanged.
 */
package com.lorlalio.business.weigh.weighbill.gldVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: PushGLDWayBillVO
 * @Description: 推送数据-运单主表
 */
@ApiModel(value = "推送数据-运单主表")
public class PushGLDWayBillVO {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "第三方运单Id")
    private String unitId;

    @ApiModelProperty(value = "项目同步编码")
    private String syncCode;

    @ApiModelProperty(value = "运单编号")
    private String waybillNum;

    @ApiModelProperty(value = "车牌号")
    private String carNum;

    /**
     * Links the waybill to its order by the same third-party id held in PushGLDOrderVO.unitId.
     */
    @ApiModelProperty(value = "三方订单id")
    private String orderUnitId;

    @ApiModelProperty(value = "三方供应商ID")
    private String providerUnitId;

    /**
     * Ship time is kept as text, with no format enforced here.
     */
    @ApiModelProperty(value = "发货时间")
    private String waybillSubmitTime;

    /**
     * The annotation defines only 1 (shipped); nothing here restricts other values.
     */
    @ApiModelProperty(value = "运单状态：1已发货")
    private Integer status;

    @ApiModelProperty(value = "收货地址")
    private String address;

    /**
     * Uses the same 0 for add or modify and 2 for delete as PushGLDOrderVO.
     */
    @ApiModelProperty(value = "操作。新增或修改：0，删除：2")
    private Integer optFlag;

    /**
     * Starts as an empty ArrayList, so getWaybillMaterials returns an empty list, not null, until
     * setWaybillMaterials replaces it.
     */
    List<PushGLDWayBillDetailVO> waybillMaterials = new ArrayList<>();

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getSyncCode() {
        return syncCode;
    }

    public void setSyncCode(String syncCode) {
        this.syncCode = syncCode;
    }

    public String getWaybillNum() {
        return waybillNum;
    }

    public void setWaybillNum(String waybillNum) {
        this.waybillNum = waybillNum;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getOrderUnitId() {
        return orderUnitId;
    }

    public void setOrderUnitId(String orderUnitId) {
        this.orderUnitId = orderUnitId;
    }

    public String getProviderUnitId() {
        return providerUnitId;
    }

    public void setProviderUnitId(String providerUnitId) {
        this.providerUnitId = providerUnitId;
    }

    public String getWaybillSubmitTime() {
        return waybillSubmitTime;
    }

    public void setWaybillSubmitTime(String waybillSubmitTime) {
        this.waybillSubmitTime = waybillSubmitTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getOptFlag() {
        return optFlag;
    }

    public void setOptFlag(Integer optFlag) {
        this.optFlag = optFlag;
    }

    /**
     * Returns the live list, so adding to it changes this waybill directly.
     */
    public List<PushGLDWayBillDetailVO> getWaybillMaterials() {
        return waybillMaterials;
    }

    /**
     * Stores the given reference without copying; passing null makes getWaybillMaterials return
     * null.
     */
    public void setWaybillMaterials(List<PushGLDWayBillDetailVO> waybillMaterials) {
        this.waybillMaterials = waybillMaterials;
    }
}
