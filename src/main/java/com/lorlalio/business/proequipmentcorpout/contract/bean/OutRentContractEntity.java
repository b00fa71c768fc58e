/*
 * Maps a rent-out contract to ejc_outequipmentcorp_rent_contract through MyBatis-Plus. The header
 * carries amounts, several org and project references each as id, code and name, signing and
 * filing state, and commit details. Three list fields that are not columns hold the day, month and
 * quantity price lines, and the SubEntity annotation links each to a named service and the child
 * key pid. Lombok supplies accessors and an equals/hashCode that includes BaseEntity's fields.
 */
package com.lorlalio.business.proequipmentcorpout.contract.bean;

import java.util.ArrayList;
import java.util.List;
import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_outequipmentcorp_rent_contract, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outequipmentcorp_rent_contract")
public class OutRentContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;

    @TableField("contract_name")
    private String contractName;

    @TableField("contract_state")
    private Integer contractState;

    /**
     * Stored as a String, while the freeze bill keeps its contract_performance_state as an
     * Integer, so copying a value between the two entities needs a conversion between text and
     * number.
     */
    @TableField("contract_performance_state")
    private String contractPerformanceState;

    @TableField("org_id")
    private Long orgId;

    /**
     * Amounts use BigDecimal so money keeps exact decimal digits; with double, a sum such as 0.1 +
     * 0.2 would come out as 0.30000000000000004.
     */
    @TableField("contract_mny")
    private BigDecimal contractMny;

    @TableField("contract_tax_mny")
    private BigDecimal contractTaxMny;

    @TableField("main_contract_id")
    private Long mainContractId;

    @TableField("main_contract_code")
    private String mainContractCode;

    @TableField("main_contract_name")
    private String mainContractName;

    @TableField("party_id")
    private Long partyId;

    @TableField("party_name")
    private String partyName;

    @TableField("purchase_type")
    private Integer purchaseType;

    @TableField("signed_date")
    private Date signedDate;

    @TableField("supplement_flag")
    private Integer supplementFlag;

    @TableField("bill_state")
    private Integer billState;

    @TableField("contract_code")
    private String contractCode;

    @TableField("contract_file_id")
    private Long contractFileId;

    /**
     * A Boolean wrapper, so a row can hold null as a third value beside true and false.
     */
    @TableField("contract_file_sync_flag")
    private Boolean contractFileSyncFlag;

    @TableField("contract_tax")
    private BigDecimal contractTax;

    @TableField("draft_type")
    private String draftType;

    @TableField("meter_rent_type")
    private String meterRentType;

    @TableField("meter_rent_type_name")
    private String meterRentTypeName;

    @TableField("month_settlement")
    private String monthSettlement;

    @TableField("org_code")
    private String orgCode;

    @TableField("org_name")
    private String orgName;

    @TableField("out_org_code")
    private String outOrgCode;

    @TableField("out_org_id")
    private Long outOrgId;

    @TableField("out_org_name")
    private String outOrgName;

    @TableField("parent_org_code")
    private String parentOrgCode;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("parent_org_name")
    private String parentOrgName;

    @TableField("project_code")
    private String projectCode;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    @TableField("rent_harbor_type")
    private Integer rentHarborType;

    @TableField("rent_org_code")
    private String rentOrgCode;

    @TableField("rent_org_id")
    private Long rentOrgId;

    @TableField("rent_org_name")
    private String rentOrgName;

    @TableField("rent_project_addr")
    private String rentProjectAddr;

    @TableField("rent_project_code")
    private String rentProjectCode;

    @TableField("rent_project_id")
    private Long rentProjectId;

    @TableField("rent_project_name")
    private String rentProjectName;

    @TableField("rent_project_type")
    private String rentProjectType;

    @TableField("signature_state")
    private String signatureState;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    /**
     * With updateStrategy IGNORED this column is written on every update even when the field is
     * null. Updating an entity whose watermark id is null therefore clears the stored value
     * instead of leaving it as it was.
     */
    @TableField(value = "watermark_contract_file_id", updateStrategy = FieldStrategy.IGNORED)
    private Long watermarkContractFileId;

    @TableField("commit_date")
    private Date commitDate;

    @TableField("commit_user_code")
    private String commitUserCode;

    @TableField("commit_user_name")
    private String commitUserName;

    @TableField("effective_date")
    private Date effectiveDate;

    @TableField("filing_status")
    private Integer filingStatus;

    /**
     * Not a column, and empty at construction. The same pattern holds for the month and quantity
     * lists below; each names its own service but shares the child key pid.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "outRentDayDetailedService", pidName = "pid")
    private List<OutRentDayDetailedEntity> rentDayDetailedList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "outRentMonthDetailedService", pidName = "pid")
    private List<OutRentMonthDetailedEntity> rentMonthDetailedList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "outRentQuantitiesDetailedService", pidName = "pid")
    private List<OutRentQuantitiesDetailedEntity> rentQuantitiesDetailedList = new ArrayList<>();
}
