/*
 * Holds one weighbridge-type integration record for API transfer: a bill code, memo, type code and
 * display name, plus the names of the interfaces and classes that carry out that type. It inherits
 * the common fields of BaseVO. Every accessor is a plain get/set pair with no validation or
 * conversion.
 */
package com.lorlalio.business.weigh.wagon.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("地磅类别集成")
public class WagonIntegrateVO extends BaseVO {

    private static final long serialVersionUID=1L;

    @ApiModelProperty(value = "单据编号")
    private String billCode;

    @ApiModelProperty(value = "备注")
    private String memo;

    /**
     * Type code, shown to users through wagonTypeName below.
     */
    @ApiModelProperty(value = "地磅类别")
    private String wagonType;

    @ApiModelProperty(value = "地磅类别名称")
    private String wagonTypeName;

    /**
     * Several interface names share this one string, separated by commas, so readers must split
     * it; nothing here checks that its entries line up with realizationClass.
     */
    @ApiModelProperty(value = "实现接口（多个用逗号隔开）")
    private String realizationInterface;

    /**
     * Comma-separated like realizationInterface, and split the same way by whoever reads it.
     */
    @ApiModelProperty(value = "实现类（多个用逗号隔开）")
    private String realizationClass;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getWagonType() {
        return wagonType;
    }

    public void setWagonType(String wagonType) {
        this.wagonType = wagonType;
    }

    public String getWagonTypeName() {
        return wagonTypeName;
    }

    public void setWagonTypeName(String wagonTypeName) {
        this.wagonTypeName = wagonTypeName;
    }

    public String getRealizationInterface() {
        return realizationInterface;
    }

    public void setRealizationInterface(String realizationInterface) {
        this.realizationInterface = realizationInterface;
    }

    public String getRealizationClass() {
        return realizationClass;
    }

    public void setRealizationClass(String realizationClass) {
        this.realizationClass = realizationClass;
    }
}
