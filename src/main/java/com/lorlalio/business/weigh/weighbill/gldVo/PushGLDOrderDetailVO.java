/*
 * Carries one material line of an order in a push payload for an outside system, keyed by that
 * system's own ids; PushGLDOrderVO keeps a list of these in orderMaterials. Every field except the
 * BigDecimal quantity is a String. Accessors store and return values unchanged, with no checks.
 */
package com.lorlalio.business.weigh.weighbill.gldVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * @ClassName: PushGLDOrderDetailVO
 * @Description: 推送数据-订单子表
 */
@ApiModel(value = "推送数据-订单子表")
public class PushGLDOrderDetailVO {
    private static final long serialVersionUID = 1L;

    /**
     * Per the annotation, the third party's line id is sent as -1 when there is none; nothing here
     * fills that in, so an unset field stays null until the caller sets it.
     */
    @ApiModelProperty(value = "第三方唯一细表id（如果没值传-1）")
    private String unitId;

    /**
     * Names the parent order by its third-party id, the same kind of id that PushGLDOrderVO holds
     * in unitId.
     */
    @ApiModelProperty(value = "第三方主表订单id")
    private String unitPid;

    /**
     * Third-party material id, sent next to the readable materialName and materialCode.
     */
    @ApiModelProperty(value = "第三方材料id")
    private String materialUnitId;

    @ApiModelProperty(value = "材料名称")
    private String materialName;

    @ApiModelProperty(value = "材料编码")
    private String materialCode;

    /**
     * Specification and model are joined into this one string rather than kept in two fields.
     */
    @ApiModelProperty(value = "规格+型号")
    private String specification;

    @ApiModelProperty(value = "单位")
    private String unit;

    /**
     * BigDecimal keeps the quantity exact, so 12.5 is sent as 12.5 without binary floating-point
     * rounding.
     */
    @ApiModelProperty(value = "订单数量")
    private BigDecimal orderQuantity;

    /**
     * Arrival time is kept as text; no date format is enforced here, so the caller decides the
     * form.
     */
    @ApiModelProperty(value = "到长时间")
    private String incomeDate;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitPid() {
        return unitPid;
    }

    public void setUnitPid(String unitPid) {
        this.unitPid = unitPid;
    }

    public String getMaterialUnitId() {
        return materialUnitId;
    }

    public void setMaterialUnitId(String materialUnitId) {
        this.materialUnitId = materialUnitId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public BigDecimal getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(BigDecimal orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public String getIncomeDate() {
        return incomeDate;
    }

    public void setIncomeDate(String incomeDate) {
        this.incomeDate = incomeDate;
    }
}
