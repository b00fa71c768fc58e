/*
 * MyBatis-Plus entity for one row of the child table ejc_proequipment_temporary_use_record_sub, a
 * line of a temporary equipment-use record. Each field is bound to its column by @TableField, and
 * the class has only plain getters and setters with no checks or derived values. The parent record
 * is linked only through the pid value.
 */
package com.lorlalio.business.supbusiness.proequipment.use.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_proequipment_temporary_use_record_sub")
public class TemporaryUseRecordDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    //单据状态
    @TableField(value = "bill_state")
    private Integer billState;
    //设备退场编码
    @TableField(value = "equipment_exit_code")
    private String equipmentExitCode;
    //设备类型
    @TableField(value = "equipment_type")
    private String equipmentType;
    //设备类型id
    @TableField(value = "equipment_type_id")
    private Long equipmentTypeId;
    //设备名称
    @TableField(value = "equipment_name")
    private String equipmentName;
    //设备名称id
    @TableField(value = "equipment_name_id")
    private Long equipmentNameId;
    //规格型号
    @TableField(value = "spec")
    private String spec;
    //计量单位
    @TableField(value = "billing_unit")
    private String billingUnit;
    //租赁方式
    @TableField(value = "rent_type")
    private String rentType;
    //周期工作量
    @TableField(value = "billing_workload")
    private BigDecimal billingWorkload;
    //申请数量
    @TableField(value = "apply_num")
    private BigDecimal applyNum;
    //使用金额
    @TableField(value = "use_mny")
    private BigDecimal useMny;
    //使用数量
    @TableField(value = "use_num")
    private BigDecimal useNum;
    //备注
    @TableField(value = "detail_memo")
    private String detailMemo;
    //合同id
    @TableField(value = "contract_id")
    private Long contractId;
    //主表id
    @TableField(value = "pid")
    private Long pid;
    //采购单价
    @TableField(value = "purchase_price")
    private BigDecimal purchasePrice;
    //租赁类型id
    @TableField(value = "rent_type_id")
    private Long rentTypeId;
    //设备id
    @TableField(value = "equipment_id")
    private Long equipmentId;
    //是否结算
    @TableField(value = "settle_flag")
    private Integer settleFlag;


    /**
     * billState is an Integer so it can be null when unset. Under MyBatis-Plus's default field
     * strategy, null fields are left out of updates, so setting null here does not clear the
     * column.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getEquipmentExitCode() {
        return equipmentExitCode;
    }

    public void setEquipmentExitCode(String equipmentExitCode) {
        this.equipmentExitCode = equipmentExitCode;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    /**
     * Equipment type is kept both as text and as an id. Setting one never updates the other, so
     * callers must keep the pair consistent.
     */
    public Long getEquipmentTypeId() {
        return equipmentTypeId;
    }

    public void setEquipmentTypeId(Long equipmentTypeId) {
        this.equipmentTypeId = equipmentTypeId;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    /**
     * Same text-and-id pairing as the equipment type; nothing here checks that the name matches
     * the id.
     */
    public Long getEquipmentNameId() {
        return equipmentNameId;
    }

    public void setEquipmentNameId(Long equipmentNameId) {
        this.equipmentNameId = equipmentNameId;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getBillingUnit() {
        return billingUnit;
    }

    public void setBillingUnit(String billingUnit) {
        this.billingUnit = billingUnit;
    }

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    /**
     * Quantities, workload, amount and price are BigDecimal for exact decimal values. Compare them
     * with compareTo, because equals also checks scale, so 2.0 and 2.00 are not equal.
     */
    public BigDecimal getBillingWorkload() {
        return billingWorkload;
    }

    public void setBillingWorkload(BigDecimal billingWorkload) {
        this.billingWorkload = billingWorkload;
    }

    public BigDecimal getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(BigDecimal applyNum) {
        this.applyNum = applyNum;
    }

    public BigDecimal getUseMny() {
        return useMny;
    }

    /**
     * The use amount is stored exactly as given; it is not computed here from useNum and
     * purchasePrice.
     */
    public void setUseMny(BigDecimal useMny) {
        this.useMny = useMny;
    }

    public BigDecimal getUseNum() {
        return useNum;
    }

    public void setUseNum(BigDecimal useNum) {
        this.useNum = useNum;
    }

    public String getDetailMemo() {
        return detailMemo;
    }

    public void setDetailMemo(String detailMemo) {
        this.detailMemo = detailMemo;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    /**
     * pid holds the parent record's id; to reach the parent, query by this value, as the entity
     * keeps no object reference to it.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    /**
     * The rent type is paired as text with rentType and as an id here, with no link between the
     * two setters.
     */
    public Long getRentTypeId() {
        return rentTypeId;
    }

    public void setRentTypeId(Long rentTypeId) {
        this.rentTypeId = rentTypeId;
    }

    public Long getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(Long equipmentId) {
        this.equipmentId = equipmentId;
    }

    /**
     * settleFlag is stored as an Integer column with no allowed values defined in this class, and
     * null means not set.
     */
    public Integer getSettleFlag() {
        return settleFlag;
    }

    public void setSettleFlag(Integer settleFlag) {
        this.settleFlag = settleFlag;
    }
}
