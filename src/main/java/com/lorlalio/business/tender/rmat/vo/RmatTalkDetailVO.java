/*
 * A change of a talk's end time. extendTalk overwrites oldTime with the talk's current end time,
 * whatever the caller sends, and moves the talk to newTime. Equality includes BaseVO's fields.
 */
package com.lorlalio.business.tender.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RmatTalkDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long talkId;

    private Date newTime;

    private Date oldTime;

    private String reason;

    private Long employeeId;

    private String employeeName;

    private Integer changeType;
}
