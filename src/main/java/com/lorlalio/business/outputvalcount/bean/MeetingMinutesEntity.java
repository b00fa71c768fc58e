/*
 * Meeting minutes bill row that stores its org, project, department and person liable each as an
 * id and a name. IMeetingMinutesService and MeetingMinutesServiceImpl add no operations beyond the
 * base service.
 */
package com.lorlalio.business.outputvalcount.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 会议纪要
 */
@Data
@TableName("t_outputvalcount_meeting_minutes")
public class MeetingMinutesEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long projectId;

    private String projectName;

    private Long departmentId;

    private String departmentName;

    private Long personLiableId;

    private String personLiableName;

    private String createUserName;

    private String updateUserName;
}
