/*
 * Maps one row of ejc_supplier_material_material_info through MyBatis-Plus, each field bound to
 * its column by @TableField. Lombok @Data generates the accessors, and
 * @EqualsAndHashCode(callSuper = true) makes equality include the BaseEntity fields as well as
 * these.
 */
package com.lorlalio.business.zdssupplier.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * 物资供应商的供货材料：材料、材料分类、品牌、属性、所属厂家与项目、认证与有效期，ERP 中的标识
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supplier_material_material_info")
public class MatSupplierMaterialInfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("material_type_id")
    private Long materialTypeId;

    @TableField("material_id")
    private Long materialId;

    /**
     * The material and brand each come as an id plus a separate String sid, and brandId is held as
     * a String while materialId is a Long, so the two are not interchangeable when building
     * queries.
     */
    @TableField("material_sid")
    private String materialSid;

    @TableField("brand_id")
    private String brandId;

    @TableField("brand_sid")
    private String brandSid;

    @TableField("property_value")
    private String propertyValue;

    @TableField("affiliated_manufacturer")
    private String affiliatedManufacturer;

    @TableField("affiliated_project_id")
    private Long affiliatedProjectId;

    @TableField("affiliated_project_name")
    private String affiliatedProjectName;

    @TableField("certification")
    private String certification;

    /**
     * startTime and terminalTime together bound the supply period; nothing in this entity checks
     * that the start is before the end.
     */
    @TableField("start_time")
    private Date startTime;

    @TableField("terminal_time")
    private Date terminalTime;

    /**
     * The Java name infoThirdSourceId differs from its column third_source_id, so queries written
     * with column names must use third_source_id.
     */
    @TableField("third_source_id")
    private String infoThirdSourceId;

    /** On the copy EntityUtil makes from a change bill: the id of the row it was copied from. */
    @TableField(exist = false)
    private Long sourceDetailId;
}
