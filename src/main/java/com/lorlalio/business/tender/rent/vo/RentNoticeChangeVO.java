/*
 * Records one change to a notice: old and new time, who changed it, why, and a type code; equals
 * ignores BaseVO's fields.
 */
package com.lorlalio.business.tender.rent.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.rent.bean.RentNoticeChangeEntity} that callers send and receive.
 */
@Data
public class RentNoticeChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long noticeId;
    /**
     * Jackson writes and reads this in GMT+8, so an instant at 00:00 UTC appears as 08:00:00.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date newTime;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date oldTime;
    private Long changePersonId;
    private String changePersonName;
    private String changeCause;
    private Integer changeType;
}
