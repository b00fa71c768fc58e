/*
 * Builds the order header of a push payload for an outside system: the third party's order id,
 * project sync code, supplier, contract, orderer and delivery details. Its material lines travel
 * with it as PushGLDOrderDetailVO objects in orderMaterials. optFlag tells the receiver whether
 * the record is added or changed (0) or deleted (2). Apart from the material list, which starts
 * empty, every field starts null and is set through plain setters that do no checks.
 */
package com.lorlalio.business.weigh.weighbill.gldVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: PushGLDOrderVO
 * @Description: 推送数据-订单主表
 */
@ApiModel(value = "推送数据-订单主表")
public class PushGLDOrderVO {
    private static final long serialVersionUID = 1L;

    /**
     * The third party's id for this order; detail lines refer back to it through their unitPid.
     */
    @ApiModelProperty(value = "第三方订单id")
    private String unitId;

    /**
     * Sync code that ties the order to a project on the receiving side.
     */
    @ApiModelProperty(value = "项目同步编码")
    private String syncCode;

    @ApiModelProperty(value = "订单编号")
    private String orderNum;

    /**
     * Supplier id on the third-party side; name, code and credit code below describe the same
     * supplier.
     */
    @ApiModelProperty(value = "三方供应商ID")
    private String providerUnitId;

    @ApiModelProperty(value = "供应商名称")
    private String providerName;

    @ApiModelProperty(value = "供应商编码")
    private String providerCode;

    /**
     * Supplier's unified social credit code, sent as text.
     */
    @ApiModelProperty(value = "供应商统一信用代码")
    private String providerCreditCode;

    /**
     * Third-party contract id; contractName and contractCode describe the same contract.
     */
    @ApiModelProperty(value = "三方合同id")
    private String contractUnitId;

    @ApiModelProperty(value = "合同名称")
    private String contractName;

    @ApiModelProperty(value = "合同编码")
    private String contractCode;

    /**
     * Third-party id of the person who placed the order, paired with the display name in creater.
     */
    @ApiModelProperty(value = "三方下单人Id")
    private String createrUnitId;

    @ApiModelProperty(value = "下单人")
    private String creater;

    /**
     * Despite its name, this field carries the receiving unit, shown alongside the delivery
     * address below.
     */
    @ApiModelProperty(value = "收货单位")
    private String projectName;

    @ApiModelProperty(value = "收货地址")
    private String address;

    /**
     * Only 0 (add or modify) and 2 (delete) are defined by the annotation; the field is a nullable
     * Integer with no check against other values.
     */
    @ApiModelProperty(value = "操作。新增或修改：0，删除：2")
    private Integer optFlag;

    /**
     * Package-private and set to an empty ArrayList, so getOrderMaterials returns an empty list,
     * not null, until setOrderMaterials replaces it.
     */
    List<PushGLDOrderDetailVO> orderMaterials = new ArrayList<>();

    public String getContractUnitId() {
        return contractUnitId;
    }

    public void setContractUnitId(String contractUnitId) {
        this.contractUnitId = contractUnitId;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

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

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getProviderUnitId() {
        return providerUnitId;
    }

    public void setProviderUnitId(String providerUnitId) {
        this.providerUnitId = providerUnitId;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public String getProviderCreditCode() {
        return providerCreditCode;
    }

    public void setProviderCreditCode(String providerCreditCode) {
        this.providerCreditCode = providerCreditCode;
    }

    public String getCreaterUnitId() {
        return createrUnitId;
    }

    public void setCreaterUnitId(String createrUnitId) {
        this.createrUnitId = createrUnitId;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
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
     * Returns the live list, so adding a detail to the returned list adds it to this order.
     */
    public List<PushGLDOrderDetailVO> getOrderMaterials() {
        return orderMaterials;
    }

    /**
     * Stores the given reference as it is; passing null makes getOrderMaterials return null.
     */
    public void setOrderMaterials(List<PushGLDOrderDetailVO> orderMaterials) {
        this.orderMaterials = orderMaterials;
    }
}
