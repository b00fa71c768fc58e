/*
 * Maps one row of ejc_snapshot_relation, a link table where each row pairs a snapshot with one
 * mark. Both ids are Long columns, and Lombok supplies the accessors and equality.
 */
package com.lorlalio.business.snapshort.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A mark (markId) of a snapshot (pid).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_snapshot_relation")
public class SnapshotRelationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("pid")
    private Long pid;

    @TableField("mark_id")
    private Long markId;
}
