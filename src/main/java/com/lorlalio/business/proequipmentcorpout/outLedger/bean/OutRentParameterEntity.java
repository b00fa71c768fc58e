/*
 * Maps one rent-out ledger row through MyBatis-Plus, with every field except
 * rentParameterDetailList bound to its column by @TableField. The row gathers the equipment's
 * identity and category, the contract, project, supplier and organisations involved, the rent type
 * and prices, the current state, and the dates the equipment entered, started, stopped and left.
 * Its history rows sit beneath it in rentParameterDetailList, which the framework loads and saves
 * through outRentParameterDetailService, keyed on parameterId.
 */
package com.lorlalio.business.proequipmentcorpout.outLedger.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_outequipmentcorp_rent_parameter, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outequipmentcorp_rent_parameter")
public class OutRentParameterEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("operation_date")
    private Date operationDate;

    @TableField("equipment_state")
    private Integer equipmentState;

    @TableField(exist = false)
    @SubEntity(serviceName = "outRentParameterDetailService", pidName = "parameterId")
    private List<OutRentParameterDetailEntity> rentParameterDetailList = new ArrayList<>();

    @TableField("start_date")
    private Date startDate;

    @TableField("acceptance_id")
    private Long acceptanceId;

    @TableField("source_id")
    private Long sourceId;

    @TableField("rent_harbor_type")
    private Integer rentHarborType;

    @TableField("acceptance_detail_id")
    private Long acceptanceDetailId;

    @TableField("quantities_num")
    private BigDecimal quantitiesNum;

    @TableField("rent_type_id")
    private Long rentTypeId;

    @TableField("meter_rent_date")
    private Date meterRentDate;

    @TableField("stop_date")
    private Date stopDate;

    @TableField("out_date")
    private Date outDate;

    @TableField("equipment_name")
    private String equipmentName;

    @TableField("contract_id")
    private Long contractId;

    @TableField("contract_name")
    private String contractName;

    @TableField("engineering_id")
    private Long engineeringId;

    @TableField("engineering_name")
    private String engineeringName;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_code")
    private String projectCode;

    @TableField("project_name")
    private String projectName;

    @TableField("acceptance_date")
    private Date acceptanceDate;

    /**
     * The org, parent org, out org and use org are each kept as separate id, code and name columns
     * on the row rather than reached through a join.
     */
    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("parent_org_code")
    private String parentOrgCode;

    @TableField("parent_org_name")
    private String parentOrgName;

    @TableField("factory_code")
    private String factoryCode;

    @TableField("category_id")
    private Long categoryId;

    @TableField("category_name")
    private String categoryName;

    @TableField("spec")
    private String spec;

    @TableField("unit_name")
    private String unitName;

    @TableField("plan_into_date")
    private Date planIntoDate;

    @TableField("plan_out_date")
    private Date planOutDate;

    @TableField("production_manufactor")
    private String productionManufactor;

    @TableField("memo")
    private String memo;

    @TableField("equipment_code")
    private String equipmentCode;

    @TableField("equipment_id")
    private Long equipmentId;

    @TableField("name")
    private String name;

    /**
     * Quantities and prices are BigDecimal, so compare them with compareTo, not equals: equals
     * also weighs scale, and 2.0 differs from 2.00.
     */
    @TableField("num")
    private BigDecimal num;

    @TableField("rent_num")
    private BigDecimal rentNum;

    @TableField("rent_type_name")
    private String rentTypeName;

    /**
     * price and notTaxPrice are stored side by side. Nothing in this class derives one from the
     * other or from contractTaxRate, so code that changes one sets the other too.
     */
    @TableField("price")
    private BigDecimal price;

    @TableField("not_tax_price")
    private BigDecimal notTaxPrice;

    @TableField("code")
    private String code;

    @TableField("meter_rent_type")
    private String meterRentType;

    @TableField("property_right_company")
    private String propertyRightCompany;

    @TableField("use_org_code")
    private String useOrgCode;

    @TableField("use_org_id")
    private Long useOrgId;

    @TableField("use_org_name")
    private String useOrgName;

    /**
     * billState is an Integer, while sourceBillType and meterRentType are Strings, so each is
     * compared in its own type.
     */
    @TableField("bill_state")
    private Integer billState;

    /**
     * This is a column apart from factory_code, so the ledger card's factory code and the row's
     * own factoryCode can differ.
     */
    @TableField("equip_ledger_factory_code")
    private String equipLedgerFactoryCode;

    /** The fixed-asset card of equipment bought and rented out at once. */
    @TableField("equip_ledger_id")
    private Long equipLedgerId;

    @TableField("equipment_state_name")
    private String equipmentStateName;

    @TableField("first_party_id")
    private Long firstPartyId;

    @TableField("first_party_name")
    private String firstPartyName;

    @TableField("outstore_date")
    private Date outstoreDate;

    @TableField("source_bill_type")
    private String sourceBillType;

    @TableField("use_project_code")
    private String useProjectCode;

    @TableField("use_project_id")
    private Long useProjectId;

    @TableField("use_project_name")
    private String useProjectName;

    @TableField("use_type")
    private Integer useType;

    /**
     * rentEndDate has no counterpart in OutRentParameterVO, so copying this entity into that VO by
     * field name leaves it out.
     */
    @TableField("rent_end_date")
    private Date rentEndDate;

    @TableField("contract_code")
    private String contractCode;

    @TableField("contract_tax_rate")
    private BigDecimal contractTaxRate;

    @TableField("org_code")
    private String orgCode;

    @TableField("out_org_code")
    private String outOrgCode;

    @TableField("out_org_id")
    private Long outOrgId;

    @TableField("out_org_name")
    private String outOrgName;
}
