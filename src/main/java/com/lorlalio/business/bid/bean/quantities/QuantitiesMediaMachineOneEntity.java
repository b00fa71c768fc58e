/*
 * Holds one bill of material quantities for the 1000 MW table named below as a MyBatis-Plus
 * entity, one field per column. The fields cover boiler, coal, milling, dust removal, pipelines,
 * insulation, air cooling, denitration, cables, steel structure and coal hopper data, next to
 * bill, project and org columns. Each getter and setter reads or writes its field directly, with
 * no validation or conversion, so null and any whole number pass through unchanged. Many column
 * names match those in the gas-turbine quantities entity, but the two classes share only
 * BaseEntity, so a change to a common column has to be made in each class.
 */
package com.lorlalio.business.bid.bean.quantities;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * Queries built from this class name every mapped column, so each column name given below must
 * exist in this table.
 */
@TableName("ejc_bid_quantities_media_machine_1000mw")
public class QuantitiesMediaMachineOneEntity extends BaseEntity {

    /** 序列化id */
    private static final long serialVersionUID = 1L;

    /**
     * 单据编号
     */
    @TableField(value = "bill_code")
    private String billCode;

    /**
     * 单据状态
     */
    @TableField(value = "bill_state")
    private Integer billState;


    /** 项目id project_id */
    @TableField(value = "project_id")
    private Long projectId;

    /** 项目名称project_name */
    @TableField(value = "project_name")
    private String projectName;
    /**
     * The creator name is stored as plain text on the row; nothing in this class ties it to a user
     * id.
     */
    @TableField(value = "create_user_name")
    private String createUserName;
    /**
     * The updater name changes only when setUpdateUserName is called; this class never refreshes
     * it by itself.
     */
    @TableField(value = "update_user_name")
    private String updateUserName;

    /**  燃气轮机容量 gas_turbine_capacity */
    @TableField(value = "gas_turbine_capacity")
    private String gasTurbineCapacity;

    /**  机组形式(单元制，1炉2机, 2炉1机) unit_form  */
    @TableField(value = "unit_form")
    private String unitForm;
    /**  锅炉厂家 heat_boiler_manufacturers */
    @TableField(value = "heat_boiler_manufacturers")
    private String heatBoilerManufacturers;


    /**  锅炉型号(包含锅炉出力) heat_boiler_model  */
    @TableField(value = "heat_boiler_model")
    private String heatBoilerModel;


    /**  锅炉结构特点(单汽包、塔型、UP型、闭路循环等)  boiler_structure_characteristics */
    @TableField(value = "boiler_structure_characteristics")
    private String boilerStructureCharacteristics;

    /**  煤 coal */
    @TableField(value = "coal")
    private String coal;

    /**  制粉系统(筒仓贮仓式制粉、直吹式制粉等) bunker_form  */
    @TableField(value = "bunker_form")
    private String bunkerForm;

    /**  脱硝(SCR)   denitration_contained  */
    @TableField(value = "denitration_contained")
    private Long denitrationContained;

    /**  锅炉总蒸发量 （t/h）   capacity_of_the_furnace */
    @TableField(value = "capacity_of_the_furnace")
    private Long capacityOfTheFurnace;

    /**  除尘 (电除尘器、布袋/静电复合，布袋除尘器)  */
    @TableField(value = "electric_dust_removal")
    private String electricDustRemoval;
    /**  电除尘器总重量 （吨）   electric_dust_removal_weight*/
    @TableField(value = "electric_dust_removal_weight")
    private Long electricDustRemovalWeight;


    /**  v由制造业供货的部分  (吨)  plant_supply_part */
    @TableField(value = "plant_supply_part")
    private Long plantSupplyPart;
    /**  由设计单位部分 (吨)   design_institute_part */
    @TableField(value = "design_institute_part")
    private Long designInstitutePart;

    /**  六大管道 由制造业供货的部分   six_pipeline_plants_supply_part */
    @TableField(value = "six_pipeline_plants_supply_part")
    private Long sixPipelinePlantsSupplyPart ;
    /**  六大管道 由设计单位部分 (吨)   six_pipeline_design_institute_part */
    @TableField(value = "six_pipeline_design_institute_part")
    private Long sixPipelineDesignInstitutePart  ;

    /**  汽水管道 (低压系统由制造业供货的部分)   low_pressure_piping_in_thermal_system */
    @TableField(value = "low_pressure_piping_in_thermal_system")
    private Long lowPressurePipingInThermalSystem ;

    /**  炉墙砌筑（立方米） furnace_body_masonry */
    @TableField(value = "furnace_body_masonry")
    private Long furnaceBodyMasonry  ;


    /**  热力系统保温(米) thermal_system_insulation */
    @TableField(value = "thermal_system_insulation")
    private Long thermalSystemInsulation  ;

    /**  保温外保护板 insulation_outer_protection_plate */
    @TableField(value = "insulation_outer_protection_plate")
    private Long insulationOuterProtectionPlate  ;


    /**  蒸汽冷却散热器设备钢制 (MT)  steel_cooling_radiator_equipment*/
    @TableField(value = "steel_cooling_radiator_equipment")
    private Long steelCoolingRadiatorEquipment ;


    /**  冷却散热器设备 (MT)  cooling_radiator_equipment*/
    @TableField(value = "cooling_radiator_equipment")
    private Long coolingRadiatorEquipment  ;


    /**  冷却三角支架 (MT)   cooling_triangle_support*/

    @TableField(value = "cooling_triangle_support")
    private Long coolingTriangleSupport ;

    /**  空冷钢结构 (MT)    air_cooled_steel_structure*/
    @TableField(value = "air_cooled_steel_structure")
    private Long airCooledSteelStructure ;


    /**  脱硝（SCR）反应器（MT）   denitration_scr_reactor*/
    @TableField(value = "denitration_scr_reactor")
    private Long denitrationScrReactor  ;


    /** 烟气脱硝（MT） denitration_flue  */
    @TableField(value = "denitration_flue")
    private Long denitrationFlue ;


    /**  电力电缆上面部分(MT)  power_cables_above*/
    @TableField(value = "power_cables_above")
    private Long powerCablesAbove ;




    /**  电力电缆下面部分(MT) power_cable_below */
    @TableField(value = "power_cable_below")
    private Long powerCableBelow ;



    /**  包括计算机电缆在内的电缆(MT) cable_including_computer_cable */
    @TableField(value = "cable_including_computer_cable")
    private Long cableIncludingComputerCable ;


    /**  电缆桥架钢制 (MT)  cable_bridge_steel*/
    @TableField(value = "cable_bridge_steel")
    private Long cableBridgeSteel  ;


    /**  电缆桥架铝合金 (MT)  aluminum_alloy_for_cable_bridge*/
    @TableField(value = "aluminum_alloy_for_cable_bridge")
    private Long aluminumAlloyForCableBridge ;


    /**  电缆支架 (MT)  cable_support */
    @TableField(value = "cable_support")
    private Long cableSupport  ;


    /**  主厂房钢结构采购量 (MT)  main_plant_steel_structure*/
    @TableField(value = "main_plant_steel_structure")
    private Long mainPlantSteelStructure ;


    /**  钢煤斗重量（吨）、 weight_of_steel_and_coal_hopper */
    @TableField(value = "weight_of_steel_and_coal_hopper")
    private Long weightOfSteelAndCoalHopper ;


    /**  钢煤斗衬里面积（平方米）  steel_coal_hopper_lining*/
    @TableField(value = "steel_coal_hopper_lining")
    private Long steelCoalHopperLining  ;


    /**
     * Unlike the quantities around it, the designing institute is free text and has no descriptive
     * comment of its own.
     */
    @TableField(value = "designing_institute")
    private String designingInstitute;

    /**
     * orgId, orgName and orgCode are three separate columns with nothing keeping them in step, so
     * setting orgId alone leaves the name and code as they were.
     */
    @TableField(value = "org_id")
    private Long orgId;

    /**
     * Returns orgCode, which is declared further down; Java fields are visible to methods wherever
     * they appear in the class.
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

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * Declared after its accessors; moving it elsewhere in the class changes nothing at runtime.
     */
    @TableField(value = "org_name")
    private String orgName;

    @TableField(value = "org_code")
    private String orgCode;

    /**
     * Returns the institute as stored, which is null when the column is empty.
     */
    public String getDesigningInstitute() {
        return designingInstitute;
    }

    public void setDesigningInstitute(String designingInstitute) {
        this.designingInstitute = designingInstitute;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Check a null state before unboxing, because unboxing null throws NullPointerException.
     * Comparing two Integer objects with == tests identity, which is reliable only inside the
     * cached range -128 to 127.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * Returns the project id with no check that it matches projectName.
     */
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

    /**
     * This capacity uses the same column name as in the gas-turbine entity and is free text here
     * too, even though the other fields here describe boiler, coal and milling data.
     */
    public String getGasTurbineCapacity() {
        return gasTurbineCapacity;
    }

    public void setGasTurbineCapacity(String gasTurbineCapacity) {
        this.gasTurbineCapacity = gasTurbineCapacity;
    }

    /**
     * Unit form is a plain String, so the choices listed in its field comment are not enforced and
     * any text is accepted.
     */
    public String getUnitForm() {
        return unitForm;
    }

    public void setUnitForm(String unitForm) {
        this.unitForm = unitForm;
    }

    public String getHeatBoilerManufacturers() {
        return heatBoilerManufacturers;
    }

    public void setHeatBoilerManufacturers(String heatBoilerManufacturers) {
        this.heatBoilerManufacturers = heatBoilerManufacturers;
    }

    public String getHeatBoilerModel() {
        return heatBoilerModel;
    }

    public void setHeatBoilerModel(String heatBoilerModel) {
        this.heatBoilerModel = heatBoilerModel;
    }

    /**
     * Structure characteristics, coal and bunker form are free text, and their getters return
     * exactly what was set.
     */
    public String getBoilerStructureCharacteristics() {
        return boilerStructureCharacteristics;
    }

    public void setBoilerStructureCharacteristics(String boilerStructureCharacteristics) {
        this.boilerStructureCharacteristics = boilerStructureCharacteristics;
    }

    public String getCoal() {
        return coal;
    }

    public void setCoal(String coal) {
        this.coal = coal;
    }

    public String getBunkerForm() {
        return bunkerForm;
    }

    public void setBunkerForm(String bunkerForm) {
        this.bunkerForm = bunkerForm;
    }

    /**
     * Stored as a Long rather than a Boolean, so the column can hold any whole number and the
     * caller decides what each value means.
     */
    public Long getDenitrationContained() {
        return denitrationContained;
    }

    public void setDenitrationContained(Long denitrationContained) {
        this.denitrationContained = denitrationContained;
    }

    /**
     * Evaporation capacity is whole numbers only: 3033.5 t/h would have to be rounded, for example
     * to 3034, before it is set.
     */
    public Long getCapacityOfTheFurnace() {
        return capacityOfTheFurnace;
    }

    public void setCapacityOfTheFurnace(Long capacityOfTheFurnace) {
        this.capacityOfTheFurnace = capacityOfTheFurnace;
    }

    /**
     * The dust-removal type is text and its weight is a separate Long, so changing the type leaves
     * the weight as it was.
     */
    public String getElectricDustRemoval() {
        return electricDustRemoval;
    }

    public void setElectricDustRemoval(String electricDustRemoval) {
        this.electricDustRemoval = electricDustRemoval;
    }

    public Long getElectricDustRemovalWeight() {
        return electricDustRemovalWeight;
    }

    public void setElectricDustRemovalWeight(Long electricDustRemovalWeight) {
        this.electricDustRemovalWeight = electricDustRemovalWeight;
    }

    /**
     * The plant-supplied and design-institute parts are separate columns with no stored total; a
     * total such as 800 + 200 = 1000 tonnes is computed by the caller.
     */
    public Long getPlantSupplyPart() {
        return plantSupplyPart;
    }

    public void setPlantSupplyPart(Long plantSupplyPart) {
        this.plantSupplyPart = plantSupplyPart;
    }

    public Long getDesignInstitutePart() {
        return designInstitutePart;
    }

    public void setDesignInstitutePart(Long designInstitutePart) {
        this.designInstitutePart = designInstitutePart;
    }

    /**
     * The six-pipeline split follows the same pattern as the plant and design parts above, in its
     * own pair of columns with no total.
     */
    public Long getSixPipelinePlantsSupplyPart() {
        return sixPipelinePlantsSupplyPart;
    }

    public void setSixPipelinePlantsSupplyPart(Long sixPipelinePlantsSupplyPart) {
        this.sixPipelinePlantsSupplyPart = sixPipelinePlantsSupplyPart;
    }

    public Long getSixPipelineDesignInstitutePart() {
        return sixPipelineDesignInstitutePart;
    }

    public void setSixPipelineDesignInstitutePart(Long sixPipelineDesignInstitutePart) {
        this.sixPipelineDesignInstitutePart = sixPipelineDesignInstitutePart;
    }

    public Long getLowPressurePipingInThermalSystem() {
        return lowPressurePipingInThermalSystem;
    }

    public void setLowPressurePipingInThermalSystem(Long lowPressurePipingInThermalSystem) {
        this.lowPressurePipingInThermalSystem = lowPressurePipingInThermalSystem;
    }

    /**
     * Masonry volume is a Long, so fractional cubic metres are lost unless they are rounded or
     * scaled before being set.
     */
    public Long getFurnaceBodyMasonry() {
        return furnaceBodyMasonry;
    }

    public void setFurnaceBodyMasonry(Long furnaceBodyMasonry) {
        this.furnaceBodyMasonry = furnaceBodyMasonry;
    }

    /**
     * Insulation length and outer protection plate are independent values; neither is derived from
     * the other.
     */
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

    /**
     * Each of the four air-cooling columns that follow, the steel radiator, radiator, triangle
     * support and steel structure, is set separately, and none is computed from another.
     */
    public Long getSteelCoolingRadiatorEquipment() {
        return steelCoolingRadiatorEquipment;
    }

    public void setSteelCoolingRadiatorEquipment(Long steelCoolingRadiatorEquipment) {
        this.steelCoolingRadiatorEquipment = steelCoolingRadiatorEquipment;
    }

    public Long getCoolingRadiatorEquipment() {
        return coolingRadiatorEquipment;
    }

    public void setCoolingRadiatorEquipment(Long coolingRadiatorEquipment) {
        this.coolingRadiatorEquipment = coolingRadiatorEquipment;
    }

    public Long getCoolingTriangleSupport() {
        return coolingTriangleSupport;
    }

    public void setCoolingTriangleSupport(Long coolingTriangleSupport) {
        this.coolingTriangleSupport = coolingTriangleSupport;
    }

    public Long getAirCooledSteelStructure() {
        return airCooledSteelStructure;
    }

    public void setAirCooledSteelStructure(Long airCooledSteelStructure) {
        this.airCooledSteelStructure = airCooledSteelStructure;
    }

    /**
     * The SCR reactor and flue denitration are two columns, and denitrationContained above is a
     * third with no link to them in code.
     */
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

    public Long getPowerCablesAbove() {
        return powerCablesAbove;
    }

    public void setPowerCablesAbove(Long powerCablesAbove) {
        this.powerCablesAbove = powerCablesAbove;
    }

    /**
     * Power cables above and below are held apart, so 150 and 90 give 240 only when the caller
     * adds them.
     */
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
     * Steel and aluminium-alloy cable bridges are separate columns with no combined value kept
     * here.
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

    public void setMainPlantSteelStructure(Long mainPlantSteelStructure) {
        this.mainPlantSteelStructure = mainPlantSteelStructure;
    }

    /**
     * Hopper weight and lining area measure different things, tonnes and square metres according
     * to their field comments, and are set independently.
     */
    public Long getWeightOfSteelAndCoalHopper() {
        return weightOfSteelAndCoalHopper;
    }

    public void setWeightOfSteelAndCoalHopper(Long weightOfSteelAndCoalHopper) {
        this.weightOfSteelAndCoalHopper = weightOfSteelAndCoalHopper;
    }

    public Long getSteelCoalHopperLining() {
        return steelCoalHopperLining;
    }

    /**
     * Each setter overwrites its field with the given value, including null, instead of adding to
     * the previous amount.
     */
    public void setSteelCoalHopperLining(Long steelCoalHopperLining) {
        this.steelCoalHopperLining = steelCoalHopperLining;
    }
}
