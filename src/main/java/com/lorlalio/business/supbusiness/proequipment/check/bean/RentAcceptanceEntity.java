/*
 * MyBatis-Plus mapping of the ejc_proequipment_rent_acceptance header table, with the equipment
 * lines held in rentAcceptanceDetailList. Each field maps to the column named in its @TableField.
 * @EqualsAndHashCode(callSuper = true) makes equality include BaseEntity's fields as well.
 */
package com.lorlalio.business.supbusiness.proequipment.check.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 设备验收（供方接收施工方推送的验收单）
 */
@TableName(value = "ejc_proequipment_rent_acceptance")
@Data
@EqualsAndHashCode(callSuper = true)
public class RentAcceptanceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;
    @TableField(value = "bill_state")
    private Integer billState;
    @TableField(value = "org_id")
    private Long orgId;
    @TableField(value = "org_name")
    private String orgName;
    @TableField(value = "project_id")
    private Long projectId;
    @TableField(value = "project_name")
    private String projectName;
    @TableField(value = "contract_id")
    private Long contractId;
    @TableField(value = "contract_name")
    private String contractName;
    @TableField(value = "supplier_id")
    private Long supplierId;
    @TableField(value = "supplier_name")
    private String supplierName;
    @TableField(value = "system_id")
    private String systemId;
    @TableField(value = "source_id")
    private Long sourceId;
    @TableField(value = "supplier_sign_status")
    private Integer supplierSignStatus;
    @TableField(value = "sup_operate_time")
    private Date supOperateTime;
    @TableField(value = "sup_operator_name")
    private String supOperatorName;
    @TableField(value = "sup_operator_phone")
    private String supOperatorPhone;
    @TableField(value = "sup_operator_user_code")
    private String supOperatorUserCode;
    @TableField(exist = false)
    @SubEntity(serviceName = "rentAcceptanceDetailService", pidName = "pid")
    private List<RentAcceptanceDetailEntity> rentAcceptanceDetailList = new ArrayList<>();
}
