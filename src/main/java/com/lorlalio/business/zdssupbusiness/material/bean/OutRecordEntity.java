/*
 * Maps an out record header with org and parent org, project, sub-contract, sub employee, sub
 * supplier and supplier operator data, amounts and states. Its child rows sit in outStoreSubList,
 * which is not a column.
 */
package com.lorlalio.business.zdssupbusiness.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * A row of ejc_supbusiness_out_record, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_out_record")
public class OutRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_push_flag")
    private String billPushFlag;

    /**
     * billState, claimType, signStatus and sourceType are boxed Integers, so a null column stays
     * null, and unboxing it into an int throws NullPointerException.
     */
    @TableField("bill_state")
    private Integer billState;

    @TableField("claim_type")
    private Integer claimType;

    /**
     * confirmState is a String while the other states here are Integer, so it must be compared
     * with equals against strings, not numbers.
     */
    @TableField("confirm_state")
    private String confirmState;

    @TableField("employee_name")
    private String employeeName;

    @TableField("org_code")
    private String orgCode;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    /**
     * outDate and supOperateTime are mutable Date objects that the getter hands back as stored, so
     * changing one in place changes the entity.
     */
    @TableField("out_date")
    private Date outDate;

    /**
     * outMny and outTaxMny are kept as given; nothing in this class sums them from
     * outStoreSubList.
     */
    @TableField("out_mny")
    private BigDecimal outMny;

    /**
     * OutRecordSubEntity declares outStoreId, the field name this annotation gives, unlike the pid
     * used by the out store entity. The string is not checked at compile time, so a rename must
     * change both.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "outRecordSubService", pidName = "outStoreId")
    private List<OutRecordSubEntity> outStoreSubList;

    @TableField("out_tax_mny")
    private BigDecimal outTaxMny;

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

    @TableField("sign_status")
    private Integer signStatus;

    @TableField("source_bill_type_code")
    private String sourceBillTypeCode;

    @TableField("source_bill_type_name")
    private String sourceBillTypeName;

    @TableField("source_id")
    private Long sourceId;

    @TableField("source_type")
    private Integer sourceType;

    @TableField("sub_contract_code")
    private String subContractCode;

    @TableField("sub_contract_id")
    private Long subContractId;

    @TableField("sub_contract_name")
    private String subContractName;

    @TableField("sub_employee_id")
    private Long subEmployeeId;

    @TableField("sub_employee_mobile")
    private String subEmployeeMobile;

    @TableField("sub_employee_name")
    private String subEmployeeName;

    @TableField("sub_supplier_id")
    private Long subSupplierId;

    @TableField("sub_supplier_name")
    private String subSupplierName;

    @TableField("sup_operate_time")
    private Date supOperateTime;

    @TableField("sup_operator_name")
    private String supOperatorName;

    @TableField("sup_operator_phone")
    private String supOperatorPhone;

    @TableField("sup_operator_user_code")
    private String supOperatorUserCode;

    @TableField("system_id")
    private String systemId;

    @TableField("use_for")
    private String useFor;
}
