/*
 * Maps one examiner-to-category row of ejc_material_invalid_mat_examiner through MyBatis-Plus, and
 * @TableField binds each field to its column.
 */
package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 无效物资的审核人：一个人员负责审核的一个末级物资分类
 */
@Data
@TableName("ejc_material_invalid_mat_examiner")
public class InvalidMatExaminerEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("employee_id")
    private Long employeeId;

    @TableField("employee_name")
    private String employeeName;

    @TableField("category_id")
    private Long categoryId;

    @TableField("category_name")
    private String categoryName;
}
