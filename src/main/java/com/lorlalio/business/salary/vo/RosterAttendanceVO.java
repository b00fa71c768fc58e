/*
 * Attendance view keyed by one idCard, adding nothing else to BaseVO.
 */
package com.lorlalio.business.salary.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 花名册考勤
 */
@Data
public class RosterAttendanceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String idCard;
}
