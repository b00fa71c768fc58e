/*
 * Maps one line of a purchase acceptance bill to its table through MyBatis-Plus. Each field names
 * its column in @TableField, and the id and other shared columns come from BaseEntity. Lombok
 * generates the accessors, and equals/hashCode include BaseEntity's fields.
 * PurchaseAcceptanceSubVO has the same eleven fields, with the same names and types.
 */
package com.lorlalio.business.proequipmentcorppur.acceptance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_purchase_acceptance_sub, one accepted piece of equipment, with the
 * columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_purchase_acceptance_sub")
public class PurchaseAcceptanceSubEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("pid")
    private Long pid;

    @TableField("contract_id")
    private Long contractId;

    @TableField("equipment_type_id")
    private Long equipmentTypeId;

    @TableField("equipment_type")
    private String equipmentType;

    @TableField("equipment_id")
    private Long equipmentId;

    @TableField("equipment_code")
    private String equipmentCode;

    @TableField("equipment_name")
    private String equipmentName;

    @TableField("company")
    private String company;

    @TableField("manufacturer")
    private String manufacturer;

    @TableField("equipment_factory_code")
    private String equipmentFactoryCode;

    @TableField("cur_accept_standard_section_num")
    private Integer curAcceptStandardSectionNum;
}
