/*
 * Maps one row of the ejc_promaterial_material_summary table through MyBatis-Plus: project
 * identifiers, a start and end date, a monthly value and two organization ids. Lombok generates
 * accessors, an equals/hashCode that includes BaseEntity's fields, and constructors.
 */
package com.lorlalio.business.promaterial.report.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.Date;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_material_summary")
@AllArgsConstructor
@NoArgsConstructor
public class MaterialSummaryEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "project_code")
    private String projectCode;

    @TableField(value = "project_name")
    private String projectName;

    /**
     * Lombok's getter and setter pass this mutable java.util.Date by reference, so changing a
     * returned Date changes the entity.
     */
    @TableField(value = "start_tab_date")
    private Date startTabDate;

    @TableField(value = "end_tab_date")
    private Date endTabDate;

    /**
     * Held as a String, so no date format is checked here.
     */
    @TableField(value = "monthly_date")
    private String monthlyDate;

    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "parent_org_id")
    private Long parentOrgId;
}
