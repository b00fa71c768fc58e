/*
 * Maps one row of ejc_material_quota_allocation_person, attaching a charge person's id, name and
 * code, a payment type and a memo to a quota allocation through quotaAllocationId; Lombok @Data
 * generates the accessors and BaseEntity supplies common fields such as id.
 */
package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_material_quota_allocation_person")
public class QuotaAllocationPersonEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField(value = "quota_allocation_id")
    private Long quotaAllocationId;

    @TableField(value = "payment_type")
    private Integer paymentType;

    @TableField(value = "charge_person_id")
    private Long chargePersonId;

    @TableField(value = "charge_person_name")
    private String chargePersonName;

    @TableField(value = "charge_person_code")
    private String chargePersonCode;

    @TableField(value = "person_memo")
    private String personMemo;
}
