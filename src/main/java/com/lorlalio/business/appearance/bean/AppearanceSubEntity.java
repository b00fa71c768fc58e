/*
 * Maps a row of ejc_proequipment_appearance_sub for MyBatis-Plus, naming the source_id and pid
 * columns outright; Lombok's @Data writes the accessors, and callSuper makes equals and hashCode
 * include BaseEntity's fields.
 */
package com.lorlalio.business.appearance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipment_appearance_sub, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipment_appearance_sub")
public class AppearanceSubEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("source_id")
    private Long sourceId;

    @TableField("pid")
    private Long pid;
}
