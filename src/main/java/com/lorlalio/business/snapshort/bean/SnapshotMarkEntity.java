package com.lorlalio.business.snapshort.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A mark that snapshots are tagged with (by id, ejc_snapshot_relation); nothing reads its other
 * columns.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_snapshot_mark")
public class SnapshotMarkEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
