/*
 * A change to a notice's time, from oldTime to newTime, with the person who made it, the cause and
 * a change type code. Equality includes BaseVO's fields.
 */
package com.lorlalio.business.tender.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RmatNoticeChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long noticeId;

    private Date newTime;

    private Date oldTime;

    private Long changePersonId;

    private String changePersonName;

    private String changeCause;

    private Integer changeType;
}
