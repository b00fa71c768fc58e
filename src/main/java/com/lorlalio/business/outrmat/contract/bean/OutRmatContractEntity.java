/*
 * Maps a rent-out contract row of ejc_outrmat_contract through MyBatis-Plus and carries its daily,
 * monthly and quantity rent lines as three non-column lists. Each list is annotated with
 * SubEntity, naming the service that holds its rows and contractId as the field linking a line to
 * this contract. Beyond project, org and supplier columns, the row keeps file, watermark and
 * status fields.
 */
package com.lorlalio.business.outrmat.contract.bean;

import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outrmat_contract")
public class OutRmatContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("change_status")
    private Integer changeStatus;

    @TableField("contract_category_id")
    private Long contractCategoryId;

    @TableField("contract_file_id")
    private Long contractFileId;

    @TableField("contract_file_path")
    private String contractFilePath;

    /**
     * A Boolean wrapper, so null, true and false are three distinct stored states.
     */
    @TableField("contract_file_sync_flag")
    private Boolean contractFileSyncFlag;

    /**
     * contractMny and contractTaxMny are BigDecimal columns with exact decimal scale.
     */
    @TableField("contract_mny")
    private BigDecimal contractMny;

    @TableField("contract_name")
    private String contractName;

    @TableField("contract_tax_mny")
    private BigDecimal contractTaxMny;

    /**
     * Not a column: MyBatis-Plus skips it in generated SQL, and its rows point back through
     * contractId on OutRmatContractDailyRentEntity.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "outRmatContractDailyRentService", pidName = "contractId")
    private List<OutRmatContractDailyRentEntity> dailyRentList;

    @TableField("draft_type")
    private String draftType;

    @TableField("filing_status")
    private Integer filingStatus;

    /**
     * Same pattern as dailyRentList, linking OutRmatContractMonthRentEntity rows by contractId.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "outRmatContractMonthRentService", pidName = "contractId")
    private List<OutRmatContractMonthRentEntity> monthRentList;

    /**
     * An Integer day column; no range is checked here.
     */
    @TableField("month_settlement_day")
    private Integer monthSettlementDay;

    @TableField("org_code")
    private String orgCode;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("parent_org_code")
    private String parentOrgCode;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("parent_org_name")
    private String parentOrgName;

    @TableField("performance_status")
    private String performanceStatus;

    @TableField("project_code")
    private String projectCode;

    @TableField("project_dept_code")
    private String projectDeptCode;

    @TableField("project_dept_id")
    private Long projectDeptId;

    @TableField("project_dept_name")
    private String projectDeptName;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    @TableField("project_org_code")
    private String projectOrgCode;

    @TableField("project_org_id")
    private Long projectOrgId;

    @TableField("project_org_name")
    private String projectOrgName;

    @TableField("rent_calculation_type")
    private String rentCalculationType;

    @TableField("rent_type")
    private String rentType;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("sign_date")
    private Date signDate;

    /**
     * signatureStatus, filingStatus, changeStatus and billState are Integer status columns; this
     * class defines none of their values.
     */
    @TableField("signature_status")
    private Integer signatureStatus;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    /** cleared when the watermarked copy is deleted on abstaining, so a null is written too */
    @TableField(value = "watermark_contract_file_id", updateStrategy = FieldStrategy.IGNORED)
    private Long watermarkContractFileId;

    /**
     * Same pattern for quantity rent lines, held by outRmatContractNumRentService.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "outRmatContractNumRentService", pidName = "contractId")
    private List<OutRmatContractNumRentEntity> numRentList;

    @TableField("supplement_flag")
    private Integer supplementFlag;

    @TableField("contract_code")
    private String contractCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("main_contract_create_date")
    private Date mainContractCreateDate;

    @TableField("first_party_name")
    private String firstPartyName;
}
