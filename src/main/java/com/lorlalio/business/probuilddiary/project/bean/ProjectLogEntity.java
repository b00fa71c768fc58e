/*
 * MyBatis-Plus entity for table ejc_probuilddiary_project_log, with Lombok generating accessors
 * and an equals/hashCode that include BaseEntity's fields. The project log service finds a row by
 * projectId and fillDate, or creates one from a personal log, and the row tables point back to it
 * through projectLogId.
 */
package com.lorlalio.business.probuilddiary.project.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A project log: the diary of one project and day (projectId, fillDate), gathered from its personal logs.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_probuilddiary_project_log")
public class ProjectLogEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private String billName;
    /**
     * When the service creates a log, it sets this to BillStateEnum's uncommitted code and puts
     * that state's description in billStateName.
     */
    private Integer billState;
    private String billStateName;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date effectiveDate;
    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String sourceType;
    /**
     * JSON carries only the date part. The value comes from the personal log's informantDate, and
     * lookups match it against fill_date.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date fillDate;
    private String week;
    private String weather;
    private String windPower;
    private String temperature;
    private String humidity;
    private Long airQuality;
    private Long commitUserId;
    private String commitUserCode;
    private String commitUserName;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date commitDate;
}
