/*
 * Holds one detail line of a temporary equipment use record as a MyBatis-Plus entity, with each
 * field bound to a column of its table through @TableField. The class has no logic of its own:
 * values go in and out only through plain getters and setters, and inherited members such as the
 * id come from BaseEntity. Each row points at its parent record through pid. The settle flag is
 * the one field that the shown service code rewrites in bulk, after loading rows by id.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.userecord.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * MyBatis-Plus reads this table name for every mapper call on the type, so the IN query built in
 * updateSettleFlag filters rows of this table.
 */
@TableName("ejc_proequipmentcorp_temporary_use_record_sub")
public class TemporaryUseRecordSubEntity extends BaseEntity {

    /**
     * Fixed serial version, so serialized instances stay readable as fields are added; changing it
     * makes earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 单据状态
     */
    @TableField(value = "bill_state")
    private Integer billState;
    /** 设备退场编码 */
    @TableField(value = "equipment_exit_code")
    private String equipmentExitCode;
    /** 设备类别 */
    @TableField(value = "equipment_type")
    private String equipmentType;

    /** 设备类别id */
    @TableField(value = "equipment_type_id")
    private Long equipmentTypeId;

    /** 设备名称 */
    @TableField(value = "equipment_name")
    private String equipmentName;

    /** 设备名称id */
    @TableField(value = "equipment_name_id")
    private Long equipmentNameId;

    /** 规格型号 */
    @TableField(value = "spec")
    private String spec;

    /** 计价单位 */
    @TableField(value = "billing_unit")
    private String billingUnit;

    /** 出租类别 */
    @TableField(value = "rent_type")
    private String rentType;
    /** 出租类别id */
    @TableField(value = "rent_type_id")
    private Long rentTypeId;
    /** 采购单日单价 */
    @TableField(value = "purchase_price")
    private BigDecimal purchasePrice;


    /** 计价工作量 */
    @TableField(value = "billing_workload")
    private BigDecimal billingWorkload;

    /** 申请数量 */
    @TableField(value = "apply_num")
    private BigDecimal applyNum;

    /** 本次使用金额 */
    @TableField(value = "use_mny")
    private BigDecimal useMny;

    /** 本次使用数量 */
    @TableField(value = "use_num")
    private BigDecimal useNum;

    /** 备注 */
    @TableField(value = "detail_memo")
    private String detailMemo;

    /** 合同id */
    @TableField(value = "contract_id")
    private Long contractId;
    /** 主表id */
    @TableField(value = "pid")
    private Long pid;
    //设备台账id
    @TableField("equipment_id")
    private Long equipmentId;

    // 是否已经生成结算单
    @TableField("settle_flag")
    private Integer settleFlag;

    //设备档案/设备台账
    @TableField("source_type")
    private Integer sourceType;


    /**
     * Stored as its own column with no check against sourceType in this class, so callers must set
     * the two together.
     */
    @TableField("source_id")
    private Long sourceId;

    /**
     * Set independently of meterRentTypeName, so nothing here keeps the code and the name
     * consistent.
     */
    @TableField("meter_rent_type")
    private String meterRentType;

    @TableField("meter_rent_type_name")
    private String meterRentTypeName;

    public String getMeterRentType() {
        return meterRentType;
    }

    public void setMeterRentType(String meterRentType) {
        this.meterRentType = meterRentType;
    }

    public String getMeterRentTypeName() {
        return meterRentTypeName;
    }

    public void setMeterRentTypeName(String meterRentTypeName) {
        this.meterRentTypeName = meterRentTypeName;
    }

    /**
     * Boxed Integer, so an unset source type reads as null rather than 0, and unboxing it throws
     * NullPointerException.
     */
    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Integer getSettleFlag() {
        return settleFlag;
    }

    /**
     * This is the only setter that the shown service code calls: updateSettleFlag sets the same
     * value on every loaded row before the batch save.
     */
    public void setSettleFlag(Integer settleFlag) {
        this.settleFlag = settleFlag;
    }

    public Long getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(Long equipmentId) {
        this.equipmentId = equipmentId;
    }

    /**
     * The state is an Integer that stays null until it is set; callers comparing it with ==
     * against int constants will unbox it and fail on null.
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
     * Quantities and amounts are BigDecimal to stay exact; compare them with compareTo, since
     * equals also checks scale, so 2.0 and 2.00 are not equal.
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
     * Returns null until the parent id is assigned, which is why rows built before the parent is
     * saved have no link.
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

    public Long getRentTypeId() {
        return rentTypeId;
    }

    public void setRentTypeId(Long rentTypeId) {
        this.rentTypeId = rentTypeId;
    }

    /**
     * The setter for purchasePrice sits apart from its getter, after the rentTypeId pair.
     */
    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }
}
