/*
 * MyBatis-Plus maps this entity to the ejc_proequipment_use_record_sub table, each field to the
 * column named by its @TableField, and BaseEntity supplies the inherited columns.
 * UseRecordSubMapper and UseRecordSubServiceImpl serve it with the inherited operations only.
 * Because callSuper is true, the Lombok equals and hashCode also compare the BaseEntity fields.
 */
package com.lorlalio.business.userecord.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipment_use_record_sub, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipment_use_record_sub")
public class UseRecordSubEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * pid is a plain Long column; no annotation here ties it to another table, so nothing in this
     * class enforces a link.
     */
    @TableField("pid")
    private Long pid;

    @TableField("equipment_id")
    private Long equipmentId;

    @TableField("equipment_name")
    private String equipmentName;

    @TableField("equipment_exit_code")
    private String equipmentExitCode;

    @TableField("equipment_type_id")
    private Long equipmentTypeId;

    @TableField("equipment_type")
    private String equipmentType;

    @TableField("spec")
    private String spec;

    @TableField("unit")
    private String unit;

    /**
     * The workload, price and the mny, taxMny and tax values are BigDecimal, so decimal column
     * values stay exact rather than being rounded through a double.
     */
    @TableField("billing_workload")
    private BigDecimal billingWorkload;

    @TableField("contract_tax_price")
    private BigDecimal contractTaxPrice;

    @TableField("contract_price")
    private BigDecimal contractPrice;

    @TableField("billing_unit")
    private String billingUnit;

    @TableField("mny")
    private BigDecimal mny;

    @TableField("tax_mny")
    private BigDecimal taxMny;

    @TableField("tax")
    private BigDecimal tax;
}
