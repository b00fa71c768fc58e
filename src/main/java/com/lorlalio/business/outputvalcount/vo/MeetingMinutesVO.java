/*
 * Carries one meeting-minutes bill as a Lombok data object on top of BaseVO; the org, project,
 * department and person-liable ids each travel beside a display name, and the creating and
 * updating users appear by name only.
 */
package com.lorlalio.business.outputvalcount.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 会议纪要
 */
@Data
public class MeetingMinutesVO extends BaseVO {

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
