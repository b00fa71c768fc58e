/*
 * Holds one material line of an order as a row of the ejc_prormat_order_detail table, mapped by
 * MyBatis-Plus through a TableField annotation on each field on top of what BaseEntity provides.
 * It carries the material's identity and descriptive copies of it (name, type, code, unit, spec),
 * several quantity totals, price and mny. The getters and setters are plain with no checks or
 * derived values.
 */
package com.lorlalio.business.supbusiness.prormat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * The explicit serialVersionUID below fixes the serialized form; the annotation only silences the
 * serial warning.
 */
@SuppressWarnings("serial")
@TableName("ejc_prormat_order_detail")
public class OrderDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Links this line to its order; nothing here checks that the order exists.
     */
    @TableField(value = "order_id")
    private Long orderId;

    /**
     * materialId is a Long while materialSourceId below is a String, so the two cannot be compared
     * directly.
     */
    @TableField(value = "material_id")
    private Long materialId;

    @TableField(value = "material_source_id")
    private String materialSourceId;

    /**
     * Name, type, code, unit and spec are kept as columns on the line itself rather than looked up
     * through materialId.
     */
    @TableField(value = "material_name")
    private String materialName;

    @TableField(value = "material_type_id")
    private Long materialTypeId;

    @TableField(value = "material_type_name")
    private String materialTypeName;

    @TableField(value = "material_code")
    private String materialCode;

    @TableField(value = "unit_id")
    private Long unitId;

    @TableField(value = "unit_name")
    private String unitName;

    @TableField(value = "spec")
    private String spec;

    /**
     * Quantity totals are BigDecimal and may be null when a column is empty; arithmetic on them
     * needs a zero default first, which CommonUtils.setBigDecimalDefaultValue supplies.
     */
    @TableField(value = "plan_nums_sum")
    private BigDecimal planNumsSum;

    @TableField(value = "receive_nums_sum")
    private BigDecimal receiveNumsSum;

    @TableField(value = "contract_nums_sum")
    private BigDecimal contractNumsSum;

    /**
     * No relation between the contract total and this surplus, or between the delivered and
     * not-delivered totals, is computed or checked here; each is set on its own.
     */
    @TableField(value = "contract_surplus_nums_sum")
    private BigDecimal contractSurplusNumsSum;

    @TableField(value = "price")
    private BigDecimal price;

    /**
     * mny is stored, not derived from price and a quantity, so it changes only through setMny.
     */
    @TableField(value = "mny")
    private BigDecimal mny;

    @TableField(value = "memo")
    private String memo;

    /**
     * 已送货数量
     * */
    @TableField(value = "delivered_nums_sum")
    private BigDecimal deliveredNumsSum;

    @TableField(value = "not_delivered_nums_sum")
    private BigDecimal notDeliveredNumsSum;

    /**
     * 物资需求类型
     */
    @TableField(value = "detail_type")
    private Integer detailType;

    /**
     * 租赁计算类型
     * 	0-日租
     * 	1-月租
     * 	2-工程量租
     */
    @TableField(value = "rent_calculation_type")
    private String rentCalculationType;

    /**
     * Accessors do no conversion or validation, and null passes through in both directions.
     */
    public Long getOrderId(){
        return this.orderId;
    }

    public void setOrderId(Long orderId){
        this.orderId = orderId;
    }

    public Long getMaterialId(){
        return this.materialId;
    }

    public void setMaterialId(Long materialId){
        this.materialId = materialId;
    }

    public String getMaterialSourceId() {
        return materialSourceId;
    }

    public void setMaterialSourceId(String materialSourceId) {
        this.materialSourceId = materialSourceId;
    }

    public String getMaterialName() {
        return materialName;
    }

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

    public Long getUnitId(){
        return this.unitId;
    }

    public void setUnitId(Long unitId){
        this.unitId = unitId;
    }

    public String getUnitName(){
        return this.unitName;
    }

    public void setUnitName(String unitName){
        this.unitName = unitName;
    }


    public String getSpec(){
        return this.spec;
    }

    public void setSpec(String spec){
        this.spec = spec;
    }

    public BigDecimal getPlanNumsSum(){
        return this.planNumsSum;
    }

    public void setPlanNumsSum(BigDecimal planNumsSum){
        this.planNumsSum = planNumsSum;
    }

    public BigDecimal getReceiveNumsSum(){
        return this.receiveNumsSum;
    }

    public void setReceiveNumsSum(BigDecimal receiveNumsSum){
        this.receiveNumsSum = receiveNumsSum;
    }

    public BigDecimal getContractNumsSum(){
        return this.contractNumsSum;
    }

    public void setContractNumsSum(BigDecimal contractNumsSum){
        this.contractNumsSum = contractNumsSum;
    }

    public BigDecimal getContractSurplusNumsSum() {
        return contractSurplusNumsSum;
    }

    public void setContractSurplusNumsSum(BigDecimal contractSurplusNumsSum) {
        this.contractSurplusNumsSum = contractSurplusNumsSum;
    }

    public BigDecimal getPrice(){
        return this.price;
    }

    public void setPrice(BigDecimal price){
        this.price = price;
    }

    public BigDecimal getMny(){
        return this.mny;
    }

    public void setMny(BigDecimal mny){
        this.mny = mny;
    }

    public String getMemo(){
        return this.memo;
    }

    public void setMemo(String memo){
        this.memo = memo;
    }

    public BigDecimal getNotDeliveredNumsSum() {
        return notDeliveredNumsSum;
    }

    public void setNotDeliveredNumsSum(BigDecimal notDeliveredNumsSum) {
        this.notDeliveredNumsSum = notDeliveredNumsSum;
    }

    /**
     * An Integer that may be null, so unboxing it into an int without a check throws
     * NullPointerException.
     */
    public Integer getDetailType() {
        return detailType;
    }

    public void setDetailType(Integer detailType) {
        this.detailType = detailType;
    }

    /**
     * The codes listed on the field are the keys of
     * RmatCommonConstant.CONTRACT_RENT_CALCULATION_TYPE, so a get on that map with this value
     * gives its label, or null for any other string.
     */
    public String getRentCalculationType() {
        return rentCalculationType;
    }

    public void setRentCalculationType(String rentCalculationType) {
        this.rentCalculationType = rentCalculationType;
    }

    /**
     * This pair belongs to deliveredNumsSum, which is declared before notDeliveredNumsSum even
     * though its accessors come last.
     */
    public BigDecimal getDeliveredNumsSum() {
        return deliveredNumsSum;
    }

    public void setDeliveredNumsSum(BigDecimal deliveredNumsSum) {
        this.deliveredNumsSum = deliveredNumsSum;
    }
}
