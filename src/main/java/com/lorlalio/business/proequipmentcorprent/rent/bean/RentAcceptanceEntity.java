/*
 * Maps one acceptance record to the table ejc_proequipmentcorp_rent_acceptance through
 * MyBatis-Plus, with each field bound to the column in its TableField. Its lines live in
 * rentAcceptanceSubList, which is not a column. The SubEntity annotation on that list names
 * rentAcceptanceSubService and pid, the RentAcceptanceSubEntity field of that name. Lombok
 * generates the accessors, and its equality includes the BaseEntity fields.
 */
package com.lorlalio.business.proequipmentcorprent.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.business.promaterial.utils.SupSigned;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_rent_acceptance, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_acceptance")
public class RentAcceptanceEntity extends BaseEntity implements SupSigned {

    private static final long serialVersionUID = 1L;

    @TableField("check_state")
    private Integer checkState;

    /**
     * Marked exist = false, so the mapper neither reads nor writes it with this row. It stays an
     * empty list unless other code fills it.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "rentAcceptanceSubService", pidName = "pid")
    private List<RentAcceptanceSubEntity> rentAcceptanceSubList = new ArrayList<>();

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

    /**
     * java.util.Date is mutable and the generated getter returns the same object, so changing that
     * object changes this entity.
     */
    @TableField("acceptance_date")
    private Date acceptanceDate;

    @TableField("entrance_rent_flag")
    private Integer entranceRentFlag;

    @TableField("bill_push_flag")
    private Integer billPushFlag;

    @TableField("code")
    private String code;

    @TableField("contract_code")
    private String contractCode;

    @TableField("out_contract_id")
    private Long outContractId;

    @TableField("rent_project_code")
    private String rentProjectCode;

    @TableField("rent_project_id")
    private Long rentProjectId;

    @TableField("rent_project_name")
    private String rentProjectName;

    @TableField("store_type")
    private String storeType;

    /**
     * The sup operator time, name, phone and user code are separate columns, and nothing here
     * keeps them in step.
     */
    @TableField("sup_operate_time")
    private Date supOperateTime;

    @TableField("sup_operator_name")
    private String supOperatorName;

    @TableField("sup_operator_phone")
    private String supOperatorPhone;

    @TableField("sup_operator_user_code")
    private String supOperatorUserCode;

    @TableField("sign_status")
    private Integer signStatus;
}
