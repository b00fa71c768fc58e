/*
 * Carries one change of a talk's time as plain data. The @Data equality uses only the fields
 * declared here.
 */
package com.lorlalio.business.tender.other.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.other.bean.OtherTalkDetailEntity} that callers send and receive.
 */
@Data
public class OtherTalkDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long talkId;
    /**
     * Jackson uses "yyyy-MM-dd HH:mm:ss" in GMT+8 for this and for oldTime. For example, 00:00 UTC
     * shows as 08:00.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date newTime;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date oldTime;
    private String reason;
    private Long employeeId;
    private String employeeName;
    private Integer changeType;
}
