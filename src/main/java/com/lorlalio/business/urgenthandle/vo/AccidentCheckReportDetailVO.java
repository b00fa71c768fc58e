/*
 * Holds one reported hazard's name, place, time and note for returning as JSON.
 */
package com.lorlalio.business.urgenthandle.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * Lombok generates accessors; Jackson writes accidentTime in GMT+8, so an instant at 00:30 UTC
 * appears as 08:30:00 that day.
 */
@Getter
@Setter
public class AccidentCheckReportDetailVO extends BaseVO{
    /**
     * Fixed serialization version for Java serialization compatibility.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 险情检查上报id
     */
    private Long accidentCheckReportId;
    /**
     * 险情名称
     */
    private String accidentName;
    /**
     * 险情发生地点
     */
    private String accidentPlace;
    /**
     * 险情发生时间
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date accidentTime;
    /**
     * 备注
     */
    private String memo;
}
