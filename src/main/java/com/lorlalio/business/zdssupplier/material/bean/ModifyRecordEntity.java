/*
 * Maps one row of ejc_supplier_modify_record through MyBatis-Plus, each field bound to its column
 * by @TableField. Lombok @Data generates the accessors and equality includes the BaseEntity
 * fields.
 */
package com.lorlalio.business.zdssupplier.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 供应商修改记录：哪家供应商（物资 mat / 分包）、修改类型、修改前后的数据与 JSON、操作人
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supplier_modify_record")
public class ModifyRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_code")
    private String supplierCode;

    @TableField("supplier_name")
    private String supplierName;

    /**
     * supplierType is a String code telling which kind of supplier supplierId points to, so the id
     * alone does not say which table it belongs to.
     */
    @TableField("supplier_type")
    private String supplierType;

    @TableField("modify_type")
    private String modifyType;

    @TableField("modify_type_name")
    private String modifyTypeName;

    /**
     * Before and after values are kept twice, as display data and as JSON, each in its own text
     * column.
     */
    @TableField("before_modify_data")
    private String beforeModifyData;

    @TableField("after_modify_data")
    private String afterModifyData;

    @TableField("before_modify_json")
    private String beforeModifyJson;

    @TableField("after_modify_json")
    private String afterModifyJson;

    /**
     * The operator is stored by id, code and name, so the record still shows who made the change
     * without a lookup.
     */
    @TableField("employee_id")
    private Long employeeId;

    @TableField("employee_code")
    private String employeeCode;

    @TableField("employee_name")
    private String employeeName;
}
