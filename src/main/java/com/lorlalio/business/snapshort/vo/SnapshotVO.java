/*
 * Carries a snapshot to the client with its photos as SnapshotFileVO in fileList. Unlike
 * SnapshotEntity it has no table mapping, and its Lombok equality also includes BaseVO's fields.
 */
package com.lorlalio.business.snapshort.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A snapshot with its photos; in a project's list (queryProjectList) one row a day of upload.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SnapshotVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long projectId;
    private String projectName;
    private Long orgId;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgName;
    private String description;
    private String markId;
    private String markName;
    private Long uploadUserId;
    private String uploadUserName;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date uploadTime;
    /**
     * Each element carries its own upDate; this class has no day field, so grouping by day rests
     * on the files.
     */
    private List<SnapshotFileVO> fileList;
}
