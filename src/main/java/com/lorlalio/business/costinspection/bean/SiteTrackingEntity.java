/*
 * Maps a 现场巡视记录 to ejc_costinspection_site_tracking. It holds the project, the organisation, the
 * inspecting person and a memo. Its rectify rows are SiteTrackingRectifyContentEntity records
 * whose pid holds this bill's id.
 */
package com.lorlalio.business.costinspection.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 现场巡视记录 with its rectify rows; approval pushes the rows into exception records.
 */
@Data
@TableName("ejc_costinspection_site_tracking")
public class SiteTrackingEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long projectId;

    private String projectName;

    private Long orgId;

    private String orgCode;

    private String orgName;

    private Long inspectionPersonId;

    private String inspectionPersonName;

    private String memo;

    /**
     * Not stored in this table because exist is false; SubEntity names the
     * siteTrackingRectifyContentService bean and the pid field that link the rows to this bill,
     * and the list starts empty.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "siteTrackingRectifyContentService", pidName = "pid")
    private List<SiteTrackingRectifyContentEntity> siteTrackingRectifyContentList = new ArrayList<>();
}
