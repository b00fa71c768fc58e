/*
 * Maps one rent contract record for MyBatis-Plus: fields with @TableField name their column
 * explicitly, the remaining plain fields use the default column mapping from their names, and the
 * three detail lists are not columns at all. Lombok @Data supplies getters, setters and toString.
 * @EqualsAndHashCode(callSuper = true) makes equality include the fields inherited from
 * BaseEntity. The day, month and quantities detail lists each carry @SubEntity, naming a service
 * bean and "pid" as the child field that points back to this contract.
 */
package com.lorlalio.business.proequipmentcorprent.rent.bean;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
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
 * A row of ejc_proequipmentcorp_rent_contract, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_contract")
public class RentContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("signature_state")
    private String signatureState;

    @TableField("filing_ref")
    private Integer filingRef;

    @TableField("effective_date")
    private Date effectiveDate;

    @TableField("signed_date")
    private Date signedDate;

    @TableField("contract_file_id")
    private Long contractFileId;

    @TableField("contract_file_sync_flag")
    private Boolean contractFileSyncFlag;

    @TableField("month_settlement")
    private String monthSettlement;

    @TableField("contract_tax")
    private BigDecimal contractTax;

    @TableField("contract_name")
    private String contractName;

    @TableField("contract_code")
    private String contractCode;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("meter_rent_type")
    private String meterRentType;

    @TableField("meter_rent_type_name")
    private String meterRentTypeName;

    /**
     * exist = false keeps this list out of the SQL for the contract table. Starting it as an empty
     * list lets callers iterate or add rows without a null check, and the same holds for the two
     * lists below.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "rentDayDetailedService", pidName = "pid")
    private List<RentDayDetailedEntity> rentDayDetailedList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "rentMonthDetailedService", pidName = "pid")
    private List<RentMonthDetailedEntity> rentMonthDetailedList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "rentQuantitiesDetailedService", pidName = "pid")
    private List<RentQuantitiesDetailedEntity> rentQuantitiesDetailedList = new ArrayList<>();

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

    @TableField("rent_harbor_type")
    private String rentHarborType;

    @TableField("supplement_flag")
    private Integer supplementFlag;

    @TableField("main_contract_id")
    private Long mainContractId;

    @TableField("main_contract_name")
    private String mainContractName;

    @TableField("main_contract_code")
    private String mainContractCode;

    @TableField("party_id")
    private Long partyId;

    @TableField("party_name")
    private String partyName;

    @TableField("contract_mny")
    private BigDecimal contractMny;

    @TableField("contract_tax_mny")
    private BigDecimal contractTaxMny;

    @TableField("purchase_type")
    private Integer purchaseType;

    @TableField("contract_performance_state")
    private String contractPerformanceState;

    @TableField("project_id")
    private Long projectId;

    @TableField("target_result_id")
    private Long targetResultId;

    @TableField("filing_status")
    private Integer filingStatus;

    @TableField("bill_state")
    private Integer billState;

    @TableField("contract_id")
    private Long contractId;

    private String draftType;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    /**
     * With FieldStrategy.IGNORED, an update by entity writes this column even when the value is
     * null, so setting it to null clears the stored id. Fields on the default strategy are left
     * out of the UPDATE when null.
     */
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private Long watermarkContractFileId;

    private Integer contractState;

    private Long rentProjectId;

    private String rentProjectName;

    private Integer changeStatus;

    private String projectName;
}
