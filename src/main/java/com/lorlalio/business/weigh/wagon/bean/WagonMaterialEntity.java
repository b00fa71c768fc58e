/*
 * Maps one row of table ejc_weigh_wagon_material, linking a project and a material to an
 * automatic-weighing flag. Lombok generates the accessors, and its equals and hashCode also
 * compare the BaseEntity fields.
 */
package com.lorlalio.business.weigh.wagon.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A material's automatic weighing setting in a project (automaticWeigh 0 = weighed automatically).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_weigh_wagon_material")
public class WagonMaterialEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long projectId;
    private Long materialId;
    private Integer automaticWeigh;
}
