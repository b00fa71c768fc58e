/*
 * Maps one appearance bill to the table ejc_outequipmentcorp_appearance through MyBatis-Plus, and
 * binds each annotated field to the column it names. Lombok generates the accessors and an
 * equals/hashCode that also compares the fields of BaseEntity. Two list fields are marked exist =
 * false, so they travel on the object but are never read from or written to that table.
 */
package com.lorlalio.business.proequipmentcorpout.appearance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_outequipmentcorp_appearance, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outequipmentcorp_appearance")
public class OutAppearanceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("system_id")
    private String systemId;

    @TableField("not_signature")
    private Boolean notSignature;

    @TableField("sup_operate_time")
    private Date supOperateTime;

    @TableField("sup_operator_name")
    private String supOperatorName;

    @TableField("sup_operator_phone")
    private String supOperatorPhone;

    @TableField("sup_operator_user_code")
    private String supOperatorUserCode;

    /**
     * Not a column. It starts as an empty list, so a newly built entity reports no attachments
     * rather than null, though the generated setter can still replace it with null.
     */
    @TableField(exist = false)
    private List<Long> attachIds = new ArrayList<>();

    @TableField("bill_code")
    private String billCode;

    /**
     * Also not a column. The SubEntity annotation links these child rows by naming the service
     * outAppearanceSubService and the child key pid, and the list starts empty.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "outAppearanceSubService", pidName = "pid")
    private List<OutAppearanceSubEntity> appearanceSubList = new ArrayList<>();

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("bill_push_flag")
    private Integer billPushFlag;

    @TableField("contract_id")
    private Long contractId;

    @TableField("appearance_date")
    private Date appearanceDate;

    @TableField("rent_end_date")
    private Date rentEndDate;

    @TableField("signature_name")
    private String signatureName;

    @TableField("bill_state")
    private Integer billState;

    @TableField("bill_state_name")
    private String billStateName;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    @TableField("contract_name")
    private String contractName;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("employee")
    private String employee;
}
