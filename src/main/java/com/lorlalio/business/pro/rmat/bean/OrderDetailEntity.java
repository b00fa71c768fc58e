/*
 * Holds one row of ejc_prormat_order_detail for MyBatis-Plus, binding each field to its column
 * through @TableField. Alongside material and unit ids with their display texts, it carries
 * several running quantity totals, a price and an amount, all as BigDecimal. The accessors only
 * copy values in and out, and no total, balance or amount is recomputed here, so callers must keep
 * related figures consistent themselves.
 */
package com.lorlalio.business.pro.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * Changing this string changes the table that every generated statement for this entity targets.
 */
@TableName("ejc_prormat_order_detail")
public class OrderDetailEntity extends BaseEntity {

    /**
     * Same fixed serialization version as the other entities in this package.
     */
    private static final long serialVersionUID = 1L;


    /** 进场计划 */
    @TableField(value = "order_id")
    private Long orderId;

    /** 材料id */
    @TableField(value = "material_id")
    private Long materialId;

    /** 资料id */
    @TableField(value = "material_source_id")
    private String materialSourceId;

    /**
     * 材料名称
     */
    @TableField(value = "material_name")
    private String materialName;

    /** 材料类别id */
    @TableField(value = "material_type_id")
    private Long materialTypeId;

    /** 材料类别 */
    @TableField(value = "material_type_name")
    private String materialTypeName;

    /** 材料编码 */
    @TableField(value = "material_code")
    private String materialCode;

    /** 单位id */
    @TableField(value = "unit_id")
    private Long unitId;

    /** 单位 */
    @TableField(value = "unit_name")
    private String unitName;

    /** 规格型号 */
    @TableField(value = "spec")
    private String spec;

    /** 计划数量累计 */
    @TableField(value = "plan_nums_sum")
    private BigDecimal planNumsSum;

    /** 收货数量累计 */
    @TableField(value = "receive_nums_sum")
    private BigDecimal receiveNumsSum;

    /** 合同数量累计 */
    @TableField(value = "contract_nums_sum")
    private BigDecimal contractNumsSum;

    /** 合同剩余数量累计 */
    @TableField(value = "contract_surplus_nums_sum")
    private BigDecimal contractSurplusNumsSum;

    /** 单价 */
    @TableField(value = "price")
    private BigDecimal price;

    /** 金额 */
    @TableField(value = "mny")
    private BigDecimal mny;

    /** 备注 */
    @TableField(value = "memo")
    private String memo;

    /**
     * 未送货数量累计
     */
    @TableField(value = "not_delivered_nums_sum")
    private BigDecimal notDeliveredNumsSum;

    /**
     * 进场明细类型
     */
    @TableField(value = "detail_type")
    private Integer detailType;

    /**
     * 进场计划明细租赁计算方式
     */
    @TableField(value = "rent_calculation_type")
    private String rentCalculationType;

    /**
     * 完成送货数量累计
     */
    @TableField(value = "delivered_nums_sum")
    private BigDecimal deliveredNumsSum;


	public Long getOrderId() {
		return orderId;
	}

	/**
	 * Only the id is stored, not a referenced object, so loading the related row takes a separate
	 * query; the setter does not check that such a row exists.
	 */
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public Long getMaterialId() {
		return materialId;
	}

	public void setMaterialId(Long materialId) {
		this.materialId = materialId;
	}

	public String getMaterialSourceId() {
		return materialSourceId;
	}

	/**
	 * materialSourceId is a String while materialId is a Long, so the two cannot be compared
	 * directly or assumed to share a format.
	 */
	public void setMaterialSourceId(String materialSourceId) {
		this.materialSourceId = materialSourceId;
	}

	public String getMaterialName() {
		return materialName;
	}

	/**
	 * Name, type name, code and unit name are strings kept beside their ids; changing an id here
	 * does not update the matching text field.
	 */
	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public Long getMaterialTypeId() {
		return materialTypeId;
	}

	public void setMaterialTypeId(Long materialTypeId) {
		this.materialTypeId = materialTypeId;
	}

	public String getMaterialTypeName() {
		return materialTypeName;
	}

	public void setMaterialTypeName(String materialTypeName) {
		this.materialTypeName = materialTypeName;
	}

	public String getMaterialCode() {
		return materialCode;
	}

	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}

	public Long getUnitId() {
		return unitId;
	}

	public void setUnitId(Long unitId) {
		this.unitId = unitId;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public BigDecimal getPlanNumsSum() {
		return planNumsSum;
	}

	/**
	 * Each running total is a separate BigDecimal; setting one, such as the receive sum, leaves
	 * the contract surplus and not-delivered sums unchanged.
	 */
	public void setPlanNumsSum(BigDecimal planNumsSum) {
		this.planNumsSum = planNumsSum;
	}

	public BigDecimal getReceiveNumsSum() {
		return receiveNumsSum;
	}

	public void setReceiveNumsSum(BigDecimal receiveNumsSum) {
		this.receiveNumsSum = receiveNumsSum;
	}

	public BigDecimal getContractNumsSum() {
		return contractNumsSum;
	}

	public void setContractNumsSum(BigDecimal contractNumsSum) {
		this.contractNumsSum = contractNumsSum;
	}

	public BigDecimal getContractSurplusNumsSum() {
		return contractSurplusNumsSum;
	}

	public void setContractSurplusNumsSum(BigDecimal contractSurplusNumsSum) {
		this.contractSurplusNumsSum = contractSurplusNumsSum;
	}

	public BigDecimal getPrice() {
		return price;
	}

	/**
	 * Neither setter recalculates the other: with price 2.50 and a stored mny of 10, changing
	 * price to 3 keeps mny at 10 until a caller sets it.
	 */
	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getMny() {
		return mny;
	}

	/**
	 * BigDecimal is immutable, so keeping the caller's reference cannot let later arithmetic on
	 * that object change this field.
	 */
	public void setMny(BigDecimal mny) {
		this.mny = mny;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public BigDecimal getNotDeliveredNumsSum() {
		return notDeliveredNumsSum;
	}

	public void setNotDeliveredNumsSum(BigDecimal notDeliveredNumsSum) {
		this.notDeliveredNumsSum = notDeliveredNumsSum;
	}

    public Integer getDetailType() {
        return detailType;
    }

    /**
     * detailType is an Integer while rentCalculationType is a String, so their codes are compared
     * in different ways; both may be null.
     */
    public void setDetailType(Integer detailType) {
        this.detailType = detailType;
    }

    public String getRentCalculationType() {
        return rentCalculationType;
    }

    public void setRentCalculationType(String rentCalculationType) {
        this.rentCalculationType = rentCalculationType;
    }

    public BigDecimal getDeliveredNumsSum() {
        return deliveredNumsSum;
    }

    /**
     * deliveredNumsSum and notDeliveredNumsSum are stored independently; no rule here keeps their
     * total equal to the plan or contract quantity.
     */
    public void setDeliveredNumsSum(BigDecimal deliveredNumsSum) {
        this.deliveredNumsSum = deliveredNumsSum;
    }
}
