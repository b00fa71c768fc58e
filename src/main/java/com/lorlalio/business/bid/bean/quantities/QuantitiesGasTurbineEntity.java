/*
 * Holds one bill of gas-turbine material quantities as a MyBatis-Plus entity mapped to the table
 * named below, with one field per column. Each getter and setter reads or writes its field
 * directly, with no checks, conversion or defaults, so whatever a caller sets is what gets
 * persisted, and null stays null. Measured quantities are Long and descriptive values such as
 * capacity and unit form are String. Bill, project and org data sit on the same row as the
 * quantities. Anything inherited from BaseEntity is not declared here.
 */
package com.lorlalio.business.bid.bean.quantities;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * Every mapping in this class resolves against this one table, so queries built from it name each
 * mapped column and each column below must exist there.
 */
@TableName("ejc_bid_quantities_gas_turbine")
public class QuantitiesGasTurbineEntity extends BaseEntity {
    /**
     * Fixing the version keeps Java serialization from rejecting stored or transmitted instances
     * after fields change; altering it makes older serialized forms fail to load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The column name is given explicitly, so renaming the Java field does not change which column
     * it binds to.
     */
    @TableField(value = "bill_code")
    private String billCode;
    /**
     * Integer rather than int, so an empty state column reads back as null; unboxing that null
     * into an int throws NullPointerException.
     */
    @TableField(value = "bill_state")
    private Integer billState;
    /**
     * Project id and name are kept side by side with nothing here linking them, so updating one
     * leaves the other unchanged.
     */
    @TableField(value = "project_id")
    private Long projectId;
    @TableField(value = "project_name")
    private String projectName;
    /**
     * Creator and updater names are plain text copies stored on the row itself.
     */
    @TableField(value = "create_user_name")
    private String createUserName;
    @TableField(value = "update_user_name")
    private String updateUserName;

    /**
     * Capacity is free text, so any numeric check or unit handling has to happen wherever the
     * value is set or read.
     */
    @TableField(value = "gas_turbine_capacity")
    private String gasTurbineCapacity;

    @TableField(value = "unit_form")
    private String unitForm;
    /**  余热锅炉厂家 waste_heat_boiler_manufacturers */
    @TableField(value = "waste_heat_boiler_manufacturers")
    private String wasteHeatBoilerManufacturers;


    /**  余热锅炉型号 waste_heat_boiler_model */
    @TableField(value = "waste_heat_boiler_model")
    private String wasteHeatBoilerModel;


    /** 余热锅炉单台重量 水压重量(kg) waste_heat_boiler_weight */
    @TableField(value = "waste_heat_boiler_weight")
    private Long wasteHeatBoilerWeight;

    /**
     * Long holds whole numbers only: a chimney weight of 12.5 cannot be stored and must be rounded
     * before it is set, and the same holds for every Long quantity below.
     */
    @TableField(value = "chimney_weight")
    private Long chimneyWeight;

    /** "4大管道 由制造业供货的部分" part_supplied_by_four_pipeline_plants (MT)   (kg)*/
    @TableField(value = "part_supplied_by_four_pipeline_plants")
    private Long partSuppliedByFourPipelinePlants;

    /** "4大管道 由制造业设计单位的部分" four_major_pipeline_design_institutes (MT)  (kg)*/
    @TableField(value = "four_major_pipeline_design_institutes")
    private Long fourMajorPipelineDesignInstitutes;


    /** "汽水管道 (由其他承包商供货的部分)" low_pressure_piping_in_thermal_system (MT)  (kg)*/
    @TableField(value = "low_pressure_piping_in_thermal_system")
    private Long lowPressurePipingInThermalSystem;


    /** "热力系统保温(米)" thermal_system_insulation (MT) ㎡ */
    @TableField(value = "thermal_system_insulation")
    private Long thermalSystemInsulation;


    /** "保温外保护板" insulation_outer_protection_plate (MT) ㎡*/
    @TableField(value = "insulation_outer_protection_plate")
    private Long insulationOuterProtectionPlate;



    /** 脱硝（SCR）反应器（MT）  (kg)*/
    @TableField(value = "denitration_scr_reactor")
    private Long denitrationScrReactor;


    /** 烟气脱硝（MT）  (kg)*/
    @TableField(value = "denitration_flue")
    private Long denitrationFlue;


    /** 电力电缆上面部分(MT) (kg)*/
    @TableField(value = "power_cables_above")
    private Long powerCablesAbove;



    /** 电力电缆下面部分(MT) (kg)*/
    @TableField(value = "power_cable_below")
    private Long powerCableBelow;


    /** 包括计算机电缆在内的电缆(MT) (kg)*/
    @TableField(value = "cable_including_computer_cable")
    private Long cableIncludingComputerCable;


    /** 电缆桥架钢制 (MT) (kg)*/
    @TableField(value = "cable_bridge_steel")
    private Long cableBridgeSteel;


    /** 电缆桥架铝合金 (MT) (kg)*/
    @TableField(value = "aluminum_alloy_for_cable_bridge")
    private Long aluminumAlloyForCableBridge;


    /** "电缆支架 (MT)" cable_support (MT) (kg)*/
    @TableField(value = "cable_support")
    private Long cableSupport;


    /** 主厂房钢结构采购量 (MT) (kg) */
    @TableField(value = "main_plant_steel_structure")
    private Long mainPlantSteelStructure;

    /** 设计院 */
    @TableField(value = "designing_institute")
    private String designingInstitute;


    /**
     * 余热锅炉单台重量(吨)
     */
    @TableField(value = "weight_of_waste_heat_boiler")
    private Long weightOfWasteHeatBoiler;

    /**
     * The org fields are split around their accessors, with orgName and orgCode declared after the
     * methods that use them; Java allows this, so the order has no runtime effect.
     */
    @TableField(value = "org_id")
    private Long orgId;

    /**
     * Returns the stored org code, which is null if it was never set or the column is empty.
     */
    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    /**
     * Org name, id and code are independent columns; setting one does not update the others.
     */
    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    @TableField(value = "org_name")
    private String orgName;

    @TableField(value = "org_code")
    private String orgCode;
    /**
     * Unlike the numeric quantities around it, the designing institute is stored as free text.
     */
    public String getDesigningInstitute() {
        return designingInstitute;
    }

    public void setDesigningInstitute(String designingInstitute) {
        this.designingInstitute = designingInstitute;
    }

    /**
     * This column and wasteHeatBoilerWeight are separate in code. Setting one never changes the
     * other, so a caller that fills both must keep them consistent, for example 250 tonnes here
     * against 250000 kg there.
     */
    public Long getWeightOfWasteHeatBoiler() {
        return weightOfWasteHeatBoiler;
    }

    public void setWeightOfWasteHeatBoiler(Long weightOfWasteHeatBoiler) {
        this.weightOfWasteHeatBoiler = weightOfWasteHeatBoiler;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Returns the state exactly as stored; this class checks it against no set of allowed values.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    public String getGasTurbineCapacity() {
        return gasTurbineCapacity;
    }

    public void setGasTurbineCapacity(String gasTurbineCapacity) {
        this.gasTurbineCapacity = gasTurbineCapacity;
    }

    public String getUnitForm() {
        return unitForm;
    }

    public void setUnitForm(String unitForm) {
        this.unitForm = unitForm;
    }

    public String getWasteHeatBoilerManufacturers() {
        return wasteHeatBoilerManufacturers;
    }

    public void setWasteHeatBoilerManufacturers(String wasteHeatBoilerManufacturers) {
        this.wasteHeatBoilerManufacturers = wasteHeatBoilerManufacturers;
    }

    public String getWasteHeatBoilerModel() {
        return wasteHeatBoilerModel;
    }

    public void setWasteHeatBoilerModel(String wasteHeatBoilerModel) {
        this.wasteHeatBoilerModel = wasteHeatBoilerModel;
    }

    /**
     * May return null, so callers doing arithmetic with the boiler weight must check for null
     * first.
     */
    public Long getWasteHeatBoilerWeight() {
        return wasteHeatBoilerWeight;
    }

    public void setWasteHeatBoilerWeight(Long wasteHeatBoilerWeight) {
        this.wasteHeatBoilerWeight = wasteHeatBoilerWeight;
    }

    public Long getChimneyWeight() {
        return chimneyWeight;
    }

    public void setChimneyWeight(Long chimneyWeight) {
        this.chimneyWeight = chimneyWeight;
    }

    /**
     * The manufacturer-supplied and design-institute parts of the four pipelines are separate
     * columns with no total kept here.
     */
    public Long getPartSuppliedByFourPipelinePlants() {
        return partSuppliedByFourPipelinePlants;
    }

    public void setPartSuppliedByFourPipelinePlants(Long partSuppliedByFourPipelinePlants) {
        this.partSuppliedByFourPipelinePlants = partSuppliedByFourPipelinePlants;
    }

    public Long getFourMajorPipelineDesignInstitutes() {
        return fourMajorPipelineDesignInstitutes;
    }

    public void setFourMajorPipelineDesignInstitutes(Long fourMajorPipelineDesignInstitutes) {
        this.fourMajorPipelineDesignInstitutes = fourMajorPipelineDesignInstitutes;
    }

    public Long getLowPressurePipingInThermalSystem() {
        return lowPressurePipingInThermalSystem;
    }

    public void setLowPressurePipingInThermalSystem(Long lowPressurePipingInThermalSystem) {
        this.lowPressurePipingInThermalSystem = lowPressurePipingInThermalSystem;
    }

    public Long getThermalSystemInsulation() {
        return thermalSystemInsulation;
    }

    public void setThermalSystemInsulation(Long thermalSystemInsulation) {
        this.thermalSystemInsulation = thermalSystemInsulation;
    }

    public Long getInsulationOuterProtectionPlate() {
        return insulationOuterProtectionPlate;
    }

    public void setInsulationOuterProtectionPlate(Long insulationOuterProtectionPlate) {
        this.insulationOuterProtectionPlate = insulationOuterProtectionPlate;
    }

    public Long getDenitrationScrReactor() {
        return denitrationScrReactor;
    }

    public void setDenitrationScrReactor(Long denitrationScrReactor) {
        this.denitrationScrReactor = denitrationScrReactor;
    }

    public Long getDenitrationFlue() {
        return denitrationFlue;
    }

    public void setDenitrationFlue(Long denitrationFlue) {
        this.denitrationFlue = denitrationFlue;
    }

    /**
     * Power cables above and below are held apart, so 150 and 90 give 240 only when the caller
     * adds them.
     */
    public Long getPowerCablesAbove() {
        return powerCablesAbove;
    }

    public void setPowerCablesAbove(Long powerCablesAbove) {
        this.powerCablesAbove = powerCablesAbove;
    }

    public Long getPowerCableBelow() {
        return powerCableBelow;
    }

    public void setPowerCableBelow(Long powerCableBelow) {
        this.powerCableBelow = powerCableBelow;
    }

    public Long getCableIncludingComputerCable() {
        return cableIncludingComputerCable;
    }

    public void setCableIncludingComputerCable(Long cableIncludingComputerCable) {
        this.cableIncludingComputerCable = cableIncludingComputerCable;
    }

    /**
     * Steel and aluminium-alloy cable bridge quantities are separate columns; a combined bridge
     * figure, such as 1200 + 300 = 1500, must be summed by the caller.
     */
    public Long getCableBridgeSteel() {
        return cableBridgeSteel;
    }

    public void setCableBridgeSteel(Long cableBridgeSteel) {
        this.cableBridgeSteel = cableBridgeSteel;
    }

    public Long getAluminumAlloyForCableBridge() {
        return aluminumAlloyForCableBridge;
    }

    public void setAluminumAlloyForCableBridge(Long aluminumAlloyForCableBridge) {
        this.aluminumAlloyForCableBridge = aluminumAlloyForCableBridge;
    }

    public Long getCableSupport() {
        return cableSupport;
    }

    public void setCableSupport(Long cableSupport) {
        this.cableSupport = cableSupport;
    }

    public Long getMainPlantSteelStructure() {
        return mainPlantSteelStructure;
    }

    /**
     * Replaces the stored value outright, including with null, rather than adding to the previous
     * amount.
     */
    public void setMainPlantSteelStructure(Long mainPlantSteelStructure) {
        this.mainPlantSteelStructure = mainPlantSteelStructure;
    }
}
