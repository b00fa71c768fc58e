/*
 * Maps one row of ejc_snapshot_file with MyBatis-Plus. Apart from pid, its columns repeat those of
 * ejc_snapshot. If a snapshot's description, marks or uploader change, these copies keep their old
 * values unless they are updated too. Lombok @Data with callSuper equality includes BaseEntity's
 * fields.
 */
package com.lorlalio.business.snapshort.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A photo of a snapshot (pid): it carries its snapshot's project, orgs, description, marks and
 * uploader, so that a project's photos are read by day without their snapshots.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_snapshot_file")
public class SnapshotFileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("pid")
    private Long pid;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("parent_org_name")
    private String parentOrgName;

    @TableField("description")
    private String description;

    /**
     * Uses the same comma-separated string form as the snapshot's markId, not the single Long that
     * relation rows use.
     */
    @TableField("mark_id")
    private String markId;

    @TableField("mark_name")
    private String markName;

    @TableField("upload_user_id")
    private Long uploadUserId;

    @TableField("upload_user_name")
    private String uploadUserName;

    /**
     * Rendered as yyyy-MM-dd HH:mm:ss in GMT+8, matching the snapshot's uploadTime.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @TableField("upload_time")
    private Date uploadTime;
}
