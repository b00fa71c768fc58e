/*
 * MyBatis-Plus entity for table ejc_probuilddiary_project_log_schedule: one schedule row, copied
 * from a personal log into a project log. Lombok's equals/hashCode include BaseEntity's fields.
 */
package com.lorlalio.business.probuilddiary.project.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A schedule row of a project log, gathered from the personal logs of its project and day (personId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_probuilddiary_project_log_schedule")
public class ProjectLogScheduleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * projectLogId and personId are set by name through a BeanWrapper when rows are copied, so
     * renaming either makes that copy throw.
     */
    private Long projectLogId;
    private Long personId;
    private String scheduleMemo;
    private Long commitUserId;
    private String commitUserCode;
    private String commitUserName;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date commitDate;
    private String fileType;
    private String logNumber;
    private Integer projectManagerFlag;
}
