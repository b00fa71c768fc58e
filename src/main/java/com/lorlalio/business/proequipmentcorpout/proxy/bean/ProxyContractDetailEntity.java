/*
 * Maps one detail line of a proxy lease contract onto the table
 * ejc_outequipmentcorp_proxy_contract_detail. MyBatis-Plus @TableField binds each field to the
 * column of the same snake_case name, and the shared columns come from BaseEntity. The row ties
 * back to its contract through proxyId, and to an upstream plan line through sourceId and
 * sourceDetailId. The accessors only read and write fields and run no checks, so any field may be
 * null and callers own validation.
 */
package com.lorlalio.business.proequipmentcorpout.proxy.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 代理租赁合同明细实体类
 **/
@TableName(value = "ejc_outequipmentcorp_proxy_contract_detail")
public class ProxyContractDetailEntity extends BaseEntity{

    /**
     * A fixed serial version keeps serialized instances readable across recompiles, as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    //设备合同Id
    @TableField(value = "proxy_id")
    private Long proxyId;

    //设备类别Id
    @TableField(value = "equipment_type_id")
    private Long equipmentTypeId;

    //设备类别名称
    @TableField(value = "equipment_type_name")
    private String equipmentTypeName;

    //设备Id
    @TableField(value = "equipment_id")
    private Long equipmentId;

    //设备名称
    @TableField(value = "equipment_name")
    private String equipmentName;

    //设备类别编码
    @TableField(value = "equipment_type_code")
    private String equipmentTypeCode;

    //设备编码
    @TableField(value = "equipment_code")
    private String equipmentCode;

    //规格型号
    @TableField(value = "spec")
    private String spec;

    //单位id
    @TableField(value = "unit_id")
    private Long unitId;

    //单位名称
    @TableField(value = "unit_name")
    private String unitName;

    //租赁数量
    @TableField(value = "proxy_num")
    private BigDecimal proxyNum;

    //计划进场时间限制
    @TableField(value = "plan_use_time")
    private Date planUseTime;

    //备注
    @TableField(value = "memo")
    private String memo;

    //进出场单位id
    @TableField(value = "unit_m_id")
    private Long unitMId;

    //进出场单位名称
    @TableField(value = "unit_m_name")
    private String unitMName;

    //委托计划单 或者 需用计划单
    @TableField(value = "source_id")
    private Long sourceId;

    //委托计划单明细 或者 需用计划单明细
    @TableField(value = "source_detail_id")
    private Long sourceDetailId;

    //工程量与费用计算规则
    @TableField(value = "detail_measurement_rules")
    private String detailMeasurementRules;

    //工作内容
    @TableField(value = "job_content")
    private String jobContent;

    /**
     * The calculation rules are held as free text in detail_measurement_rules and nothing here
     * parses them, so their format is whatever callers write.
     */
    public String getDetailMeasurementRules() {
        return detailMeasurementRules;
    }

    public void setDetailMeasurementRules(String detailMeasurementRules) {
        this.detailMeasurementRules = detailMeasurementRules;
    }

    public String getJobContent() {
        return jobContent;
    }

    public void setJobContent(String jobContent) {
        this.jobContent = jobContent;
    }

    /**
     * proxyId holds the id of the contract this line belongs to and is stored in proxy_id; nothing
     * here checks that such a contract exists.
     */
    public Long getProxyId() {
        return proxyId;
    }

    public void setProxyId(Long proxyId) {
        this.proxyId = proxyId;
    }

    /**
     * These accessors use a lowercase letter after get or set, but the JavaBeans property name
     * they yield is still equipmentTypeId, matching the field.
     */
    public Long getequipmentTypeId() {
        return equipmentTypeId;
    }

    public void setequipmentTypeId(Long equipmentTypeId) {
        this.equipmentTypeId = equipmentTypeId;
    }

    public String getequipmentTypeName() {
        return equipmentTypeName;
    }

    public void setequipmentTypeName(String equipmentTypeName) {
        this.equipmentTypeName = equipmentTypeName;
    }

    public Long getequipmentId() {
        return equipmentId;
    }

    public void setequipmentId(Long equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getequipmentName() {
        return equipmentName;
    }

    public void setequipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getequipmentTypeCode() {
        return equipmentTypeCode;
    }

    public void setequipmentTypeCode(String equipmentTypeCode) {
        this.equipmentTypeCode = equipmentTypeCode;
    }

    public String getequipmentCode() {
        return equipmentCode;
    }

    public void setequipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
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

    /**
     * The quantity is a BigDecimal, so fractional amounts such as 2.5 keep their exact decimal
     * value; no sign or scale is enforced here.
     */
    public BigDecimal getProxyNum() {
        return proxyNum;
    }

    public void setProxyNum(BigDecimal proxyNum) {
        this.proxyNum = proxyNum;
    }

    /**
     * The Date is stored and returned as the same object, so changing it after setPlanUseTime or
     * getPlanUseTime also changes this entity's value.
     */
    public Date getPlanUseTime() {
        return planUseTime;
    }

    public void setPlanUseTime(Date planUseTime) {
        this.planUseTime = planUseTime;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * unitMId and unitMName live in their own unit_m_id and unit_m_name columns, separate from
     * unitId and unitName, and nothing here keeps either id and name pair consistent.
     */
    public Long getUnitMId() {
        return unitMId;
    }

    public void setUnitMId(Long unitMId) {
        this.unitMId = unitMId;
    }

    public String getUnitMName() {
        return unitMName;
    }

    public void setUnitMName(String unitMName) {
        this.unitMName = unitMName;
    }

    /**
     * According to the field's note, sourceId may point to either of two kinds of plan, and no
     * field in this entity records which kind it is.
     */
    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * sourceDetailId names a line within the plan given by sourceId; the two are set separately,
     * with no check that they agree.
     */
    public Long getSourceDetailId() {
        return sourceDetailId;
    }

    public void setSourceDetailId(Long sourceDetailId) {
        this.sourceDetailId = sourceDetailId;
    }
}
