/*
 * Carries one holiday date and its name.
 */
package com.lorlalio.business.basedata.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.Date;

@Data
public class HolidayVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * The date is sent and read as a day string in the GMT+8 zone, so the time of day is dropped.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date statutoryHoliday;

    private String holidayName;
}
