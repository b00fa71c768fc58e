/*
 * Maps one row of ejc_conbase_contract_filing through MyBatis-Plus: a filed document of a
 * contract. Besides their ids, it stores copies of the contract code and name, the filing type,
 * the attached file, the bill and filing states, and the project, org and parent org names. Every
 * field names its column explicitly through @TableField, so renaming a Java field does not move it
 * to another column.
 */
package com.lorlalio.business.contractbase.filing.entity;

import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同归档
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_conbase_contract_filing")
public class ContractFilingEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("source_id")
    private Long sourceId;

    @TableField("contract_id")
    private Long contractId;

    @TableField("contract_code")
    private String contractCode;

    @TableField("contract_name")
    private String contractName;

    @TableField("update_bill_type")
    private String updateBillType;

    @TableField("filing_type_id")
    private Long filingTypeId;

    @TableField("filing_type_name")
    private String filingTypeName;

    /**
     * The filing type is stored three ways (id, name, inner code), and none of them is derived
     * from the others in this class.
     */
    @TableField("filing_type_inner_code")
    private String filingTypeInnerCode;

    @TableField("file_id")
    private Long fileId;

    @TableField("file_name")
    private String fileName;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    /**
     * Held as a Date; ContractFilingVO adds filingDateStr for a text form of it.
     */
    @TableField("filing_date")
    private Date filingDate;

    /**
     * A state code; FilingStatusEnum defines 0 未归档, 1 已归档 and 2 归档中.
     */
    @TableField("filing_status")
    private Integer filingStatus;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("memo")
    private String memo;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("parent_org_name")
    private String parentOrgName;

    @TableField("supplier_name")
    private String supplierName;
}
