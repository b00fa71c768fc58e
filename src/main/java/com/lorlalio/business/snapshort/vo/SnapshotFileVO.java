package com.lorlalio.business.snapshort.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A photo of a snapshot; upDate is its day of upload (yyyy-MM-dd), which a project's list groups by.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SnapshotFileVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;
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
    private String upDate;
}
