/*
 * MyBatis-Plus entity for one row of ejc_conbase_settle_pool, with each field bound to its column
 * by @TableField. Lombok @Data with callSuper = true makes equals and hashCode include
 * BaseEntity's fields as well as these. A row carries the pushed bill's identity, its contract and
 * mai contract references, current and previous amounts, and the project, org, department and
 * party context.
 */
package com.lorlalio.business.contractbase.pool.settlepool.bean;

import java.math.BigDecimal;
import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 结算池中的一笔结算
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_conbase_settle_pool")
public class SettlePoolEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the pushed bill; the API controller passes this value, not the row id, to
     * delBySourceId and getBySourceIds.
     */
    @TableField("source_id")
    private Long sourceId;

    @TableField("source_type")
    private String sourceType;

    @TableField("source_type_name")
    private String sourceTypeName;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("contract_id")
    private Long contractId;

    @TableField("contract_code")
    private String contractCode;

    @TableField("contract_name")
    private String contractName;

    @TableField("contract_type")
    private String contractType;

    @TableField("contract_type_name")
    private String contractTypeName;

    /**
     * Integer flag; ContractFlagEnum defines only code 1, named for a settlement that has a
     * contract.
     */
    @TableField("contract_flag")
    private Integer contractFlag;

    @TableField("contract_url")
    private String contractUrl;

    @TableField("bill_code_url")
    private String billCodeUrl;

    @TableField("settle_property")
    private Integer settleProperty;

    /**
     * Integer column; SettleUltimateFlagEnum offers codes 0 and 1 of the same type.
     */
    @TableField("ultimate_flag")
    private Integer ultimateFlag;

    @TableField("handle_type")
    private Integer handleType;

    @TableField("supplement_flag")
    private Integer supplementFlag;

    @TableField("settle_date")
    private Date settleDate;

    @TableField("sign_date")
    private Date signDate;

    /**
     * The cur_ and last_ groups each hold an amount, a tax and a tax-inclusive figure. As object
     * fields they start null, so code that sums them must handle missing values.
     */
    @TableField("cur_mny")
    private BigDecimal curMny;

    @TableField("cur_tax")
    private BigDecimal curTax;

    @TableField("cur_tax_mny")
    private BigDecimal curTaxMny;

    @TableField("last_mny")
    private BigDecimal lastMny;

    @TableField("last_tax")
    private BigDecimal lastTax;

    @TableField("last_tax_mny")
    private BigDecimal lastTaxMny;

    @TableField("total_node_tax_difference")
    private BigDecimal totalNodeTaxDifference;

    @TableField("total_process_tax_difference")
    private BigDecimal totalProcessTaxDifference;

    /**
     * Stored as pushed; nothing in this entity keeps the residue and already-applied amounts
     * consistent with each other or with curTaxMny.
     */
    @TableField("residue_apply_mny")
    private BigDecimal residueApplyMny;

    @TableField("already_apply_mny")
    private BigDecimal alreadyApplyMny;

    @TableField("mai_contract_id")
    private Long maiContractId;

    @TableField("mai_contract_code")
    private String maiContractCode;

    @TableField("mai_contract_name")
    private String maiContractName;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_code")
    private String projectCode;

    @TableField("project_name")
    private String projectName;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_code")
    private String orgCode;

    @TableField("org_name")
    private String orgName;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("parent_org_code")
    private String parentOrgCode;

    @TableField("parent_org_name")
    private String parentOrgName;

    @TableField("department_id")
    private Long departmentId;

    @TableField("department_name")
    private String departmentName;

    @TableField("partya_id")
    private Long partyaId;

    @TableField("partya_name")
    private String partyaName;

    @TableField("partyb_id")
    private Long partybId;

    @TableField("partyb_name")
    private String partybName;

    @TableField("settle_source_type_name")
    private String settleSourceTypeName;

    @TableField("create_user_name")
    private String createUserName;

    @TableField("pay_type_no_contract_id")
    private Long payTypeNoContractId;

    @TableField("pay_type_no_contract_code")
    private String payTypeNoContractCode;

    @TableField("pay_type_no_contract_name")
    private String payTypeNoContractName;

    @TableField("memo")
    private String memo;
}
