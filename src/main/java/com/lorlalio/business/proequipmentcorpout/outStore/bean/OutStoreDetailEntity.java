/*
 * Holds one line of an equipment out-store document as a MyBatis-Plus entity mapped to table
 * ejc_outequipmentcorp_outstore_detail, with each field bound to its column through @TableField. A
 * line points to its header through deliveryId, and to the document it came from through sourceId
 * and sourceDetailId. It carries material and unit data, rent figures, weights and offset rates,
 * rent date and type, equipment details, cumulative and ordered quantities, and prices with a tax
 * rate. Accessors only read or write their own field, with no checks, conversion or derived
 * values, so callers keep any relation between fields.
 */
package com.lorlalio.business.proequipmentcorpout.outStore.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @ClassName OutStoreDetailEntity
 */
@TableName("ejc_outequipmentcorp_outstore_detail")
public class OutStoreDetailEntity extends BaseEntity {

    /**
     * Fixed serial version for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 设备出库单主表id
     */
    @TableField(value = "delivery_id")
    private Long deliveryId;

    /**
     * 来源单据id
     */
    @TableField(value = "source_id")
    private Long sourceId;

    /**
     * 来源单据详细id
     */
    @TableField(value = "source_detail_id")
    private Long sourceDetailId;

    /**
     * 物料id
     */
    @TableField(value = "material_id")
    private Long materialId;


    /**
     * 物料名称
     */
    @TableField(value = "material_name")
    private String materialName;

    /**
     * 物料类别id
     */
    @TableField(value = "material_type_id")
    private Long materialTypeId;


    /**
     * 物料类别名称
     */
    @TableField(value = "material_type_name")
    private String materialTypeName;


    /**
     * 物料编码
     */
    @TableField(value = "material_code")
    private String materialCode;

    /**
     * 计量单位名称
     */
    @TableField(value = "calculate_unit_name")
    private String calculateUnitName;

    /**
     * 计量单位id
     */
    @TableField(value = "calculate_unit_id")
    private Long calculateUnitId;

    /**
     * 租赁单位id
     */
    @TableField(value = "rent_unit_id")
    private Long rentUnitId;

    /**
     * 租赁单位名称
     */
    @TableField(value = "rent_unit_name")
    private String rentUnitName;

    /**
     * 规格型号
     */
    @TableField(value = "spec")
    private String spec;

    /**
     * 计价数量
     */
    @TableField(value = "calculate_num")
    private BigDecimal calculateNum;

    /**
     * 租赁台数
     */
    @TableField(value = "rent_num")
    private BigDecimal rentNum;

    /**
     * 消耗桩数
     */
    @TableField(value = "use_num")
    private BigDecimal useNum;

    /**
     * 理论重量
     */
    @TableField(value = "theory_weight")
    private BigDecimal theoryWeight;

    /**
     * 路磅重量
     */
    @TableField(value = "rough_weight")
    private BigDecimal roughWeight;

    /**
     * 皮重
     */
    @TableField(value = "tare_weight")
    private BigDecimal tareWeight;

    /**
     * 净重
     */
    @TableField(value = "net_weight")
    private BigDecimal netWeight;

    /**
     * 约定偏差倍率
     */
    @TableField(value = "standard_offset_rate")
    private BigDecimal standardOffsetRate;

    /**
     * 实际偏差倍率
     */
    @TableField(value = "actual_offset_rate")
    private BigDecimal actualOffsetRate;

    /**
     * 是否必须填写进退场记录（0：否，1：是）
     */
    @TableField(value = "require_detail_flag")
    private Integer requireDetailFlag;

    /**
     * 租赁进退场日期
     */
    @TableField(value = "rent_detail_date")
    private Date rentDetailDate;

    /**
     * 租赁类型 0：停用 1：正常 2：暂退
     */
    @TableField(value = "rent_type")
    private Integer rentType;

    /**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;

    /**
     * rent_calculation_type
     */
    @TableField(value = "rent_calculation_type")
    private String rentCalculationType;

    /**
     * 运输比例
     */
    @TableField(value = "trans_scale")
    private BigDecimal transScale;

    /**
     * 设备出厂编号
     */
    @TableField(value = "equip_leave_factory_code")
    private String equipLeaveFactoryCode;

    /**
     * 设备状态
     */
    @TableField(value = "equipment_state")
    private Integer equipmentState;

    /**
     * 产权公司
     */
    @TableField(value = "property_right_company")
    private String propertyRightCompany;

    /**
     * 安装位置
     */
    @TableField(value = "install_location")
    private String installLocation;

    /**
     * Plain text in column production_manufactor; no length or format check happens in this class.
     */
    @TableField(value = "production_manufactor")
    private String productionManufactor;

    /**
     * Id in column store_equip_id; storeEquipName and storeEquipCode are not kept in step with it
     * here.
     */
    @TableField(value = "store_equip_id")
    private Long storeEquipId;

    /**
     * Name in column store_equip_name, set independently of storeEquipId.
     */
    @TableField(value = "store_equip_name")
    private String storeEquipName;

    /**
     * Code in column store_equip_code; like the name, nothing here checks it against storeEquipId.
     */
    @TableField(value = "store_equip_code")
    private String storeEquipCode;

    /**
     * 来源类型
     */
    @TableField(value = "source_type")
    private Integer sourceType;

    /**
     * 累计出库数量
     */
    @TableField(value = "has_out_store_num")
    private BigDecimal hasOutStoreNum;

    /**
     * 需求数量
     */
    @TableField(value = "order_num")
    private BigDecimal orderNum;

    /**
     * 不含税单价
     */
    @TableField(value = "price")
    private BigDecimal price;

    /**
     * 含税单价
     */
    @TableField(value = "tax_price")
    private BigDecimal taxPrice;

    /**
     * 税率（0-1）
     */
    @TableField(value = "tax_rate")
    private BigDecimal taxRate;

    /**
     * Returns the cumulative out-store quantity exactly as stored; null when the column was null
     * or the value was never set.
     */
    public BigDecimal getHasOutStoreNum() {
        return hasOutStoreNum;
    }

    /**
     * Stores the value as given; nothing here compares it with orderNum, so this class does not
     * reject a total above the ordered quantity.
     */
    public void setHasOutStoreNum(BigDecimal hasOutStoreNum) {
        this.hasOutStoreNum = hasOutStoreNum;
    }

    public BigDecimal getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(BigDecimal orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Returns the stored BigDecimal reference; BigDecimal is immutable, so sharing it cannot
     * change the entity.
     */
    public BigDecimal getPrice() {
        return price;
    }

    /**
     * Stores the tax-excluded price with no rounding or scale change; taxPrice and taxRate are not
     * recalculated from it.
     */
    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getTaxPrice() {
        return taxPrice;
    }

    /**
     * Kept separately from price; the entity never derives one from the other, so updating one
     * leaves the other as it was.
     */
    public void setTaxPrice(BigDecimal taxPrice) {
        this.taxPrice = taxPrice;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    /**
     * No range check happens here: the 0-1 range in the field comment, for example 0.13 for
     * thirteen percent, is kept only by callers.
     */
    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getProductionManufactor() {
        return productionManufactor;
    }

    public void setProductionManufactor(String productionManufactor) {
        this.productionManufactor = productionManufactor;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    /**
     * Takes the source type as an Integer; no validation of allowed codes happens here.
     */
    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public BigDecimal getTransScale() {
        return transScale;
    }

    /**
     * Stores the transport scale as given, with no bounds or scaling applied.
     */
    public void setTransScale(BigDecimal transScale) {
        this.transScale = transScale;
    }

    public String getRentCalculationType() {
        return rentCalculationType;
    }

    /**
     * Keeps the calculation type as a raw string, which this class never compares or parses.
     */
    public void setRentCalculationType(String rentCalculationType) {
        this.rentCalculationType = rentCalculationType;
    }

    public Long getDeliveryId() {
        return deliveryId;
    }

    /**
     * Links this line to its out-store header; the class does not check that the header exists.
     */
    public void setDeliveryId(Long deliveryId) {
        this.deliveryId = deliveryId;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Long getSourceDetailId() {
        return sourceDetailId;
    }

    /**
     * Source ids are stored as given; nothing checks that sourceDetailId belongs to sourceId.
     */
    public void setSourceDetailId(Long sourceDetailId) {
        this.sourceDetailId = sourceDetailId;
    }

    public Long getMaterialId() {
        return materialId;
    }

    /**
     * The material id, name, code and type fields are set one by one, so copying from a material
     * record needs each setter called.
     */
    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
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

    public String getCalculateUnitName() {
        return calculateUnitName;
    }

    public void setCalculateUnitName(String calculateUnitName) {
        this.calculateUnitName = calculateUnitName;
    }

    public Long getCalculateUnitId() {
        return calculateUnitId;
    }

    /**
     * Unit id and name are independent fields; changing the id does not refresh calculateUnitName.
     */
    public void setCalculateUnitId(Long calculateUnitId) {
        this.calculateUnitId = calculateUnitId;
    }

    public Long getRentUnitId() {
        return rentUnitId;
    }

    /**
     * As with the calculate unit, rent unit id and name are set separately.
     */
    public void setRentUnitId(Long rentUnitId) {
        this.rentUnitId = rentUnitId;
    }

    public String getRentUnitName() {
        return rentUnitName;
    }

    public void setRentUnitName(String rentUnitName) {
        this.rentUnitName = rentUnitName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    /**
     * BigDecimal equals compares scale too, so a stored 2.50 is not equal to 2.5; compareTo treats
     * them as the same.
     */
    public BigDecimal getCalculateNum() {
        return calculateNum;
    }

    /**
     * Stores the pricing quantity without rounding, keeping whatever scale the caller passed.
     */
    public void setCalculateNum(BigDecimal calculateNum) {
        this.calculateNum = calculateNum;
    }

    public BigDecimal getRentNum() {
        return rentNum;
    }

    public void setRentNum(BigDecimal rentNum) {
        this.rentNum = rentNum;
    }

    public BigDecimal getUseNum() {
        return useNum;
    }

    public void setUseNum(BigDecimal useNum) {
        this.useNum = useNum;
    }

    public BigDecimal getTheoryWeight() {
        return theoryWeight;
    }

    public void setTheoryWeight(BigDecimal theoryWeight) {
        this.theoryWeight = theoryWeight;
    }

    public BigDecimal getRoughWeight() {
        return roughWeight;
    }

    public void setRoughWeight(BigDecimal roughWeight) {
        this.roughWeight = roughWeight;
    }

    public BigDecimal getTareWeight() {
        return tareWeight;
    }

    public void setTareWeight(BigDecimal tareWeight) {
        this.tareWeight = tareWeight;
    }

    public BigDecimal getNetWeight() {
        return netWeight;
    }

    /**
     * Weights are stored independently: setting rough and tare weights does not fill netWeight, so
     * for rough 12.5 and tare 2.5 the caller sets a net of 10.
     */
    public void setNetWeight(BigDecimal netWeight) {
        this.netWeight = netWeight;
    }

    public BigDecimal getStandardOffsetRate() {
        return standardOffsetRate;
    }

    public void setStandardOffsetRate(BigDecimal standardOffsetRate) {
        this.standardOffsetRate = standardOffsetRate;
    }

    public BigDecimal getActualOffsetRate() {
        return actualOffsetRate;
    }

    /**
     * Nothing here compares actualOffsetRate with standardOffsetRate or flags a gap between them.
     */
    public void setActualOffsetRate(BigDecimal actualOffsetRate) {
        this.actualOffsetRate = actualOffsetRate;
    }

    public Integer getRequireDetailFlag() {
        return requireDetailFlag;
    }

    /**
     * Accepts any Integer, not just the documented 0 and 1; null is stored as null.
     */
    public void setRequireDetailFlag(Integer requireDetailFlag) {
        this.requireDetailFlag = requireDetailFlag;
    }

    public Date getRentDetailDate() {
        return rentDetailDate;
    }

    /**
     * Stores the given Date reference itself, with no copy and no truncation of the time part.
     */
    public void setRentDetailDate(Date rentDetailDate) {
        this.rentDetailDate = rentDetailDate;
    }

    /**
     * Returns the boxed Integer, which may be null, so unboxing it into an int would throw
     * NullPointerException.
     */
    public Integer getRentType() {
        return rentType;
    }

    /**
     * Accepts any Integer; the documented codes 0, 1 and 2 are not enforced here.
     */
    public void setRentType(Integer rentType) {
        this.rentType = rentType;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getEquipLeaveFactoryCode() {
        return equipLeaveFactoryCode;
    }

    /**
     * The factory code is stored verbatim, with no trimming or format check.
     */
    public void setEquipLeaveFactoryCode(String equipLeaveFactoryCode) {
        this.equipLeaveFactoryCode = equipLeaveFactoryCode;
    }

    public Long getStoreEquipId() {
        return storeEquipId;
    }

    public void setStoreEquipId(Long storeEquipId) {
        this.storeEquipId = storeEquipId;
    }

    public Integer getEquipmentState() {
        return equipmentState;
    }

    /**
     * Equipment state is a raw Integer; this class defines no codes for it.
     */
    public void setEquipmentState(Integer equipmentState) {
        this.equipmentState = equipmentState;
    }

    public String getStoreEquipName() {
        return storeEquipName;
    }

    public void setStoreEquipName(String storeEquipName) {
        this.storeEquipName = storeEquipName;
    }

    public String getStoreEquipCode() {
        return storeEquipCode;
    }

    public void setStoreEquipCode(String storeEquipCode) {
        this.storeEquipCode = storeEquipCode;
    }

    public String getPropertyRightCompany() {
        return propertyRightCompany;
    }

    /**
     * Company name is free text stored as given.
     */
    public void setPropertyRightCompany(String propertyRightCompany) {
        this.propertyRightCompany = propertyRightCompany;
    }

    public String getInstallLocation() {
        return installLocation;
    }

    /**
     * Install location is free text stored as given, like the other descriptive strings.
     */
    public void setInstallLocation(String installLocation) {
        this.installLocation = installLocation;
    }
}
