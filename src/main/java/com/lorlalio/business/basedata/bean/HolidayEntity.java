/*
 * Persistence record for one statutory holiday, mapped to table ejc_tcx_holiday, holding the
 * holiday's date and its name on top of the shared BaseEntity columns.
 */
package com.lorlalio.business.basedata.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 法定假日
 */
@TableName("ejc_tcx_holiday")
public class HolidayEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 法定假日
     */
    @TableField(value = "statutory_holiday")
    private Date statutoryHoliday;

    /**
     * 假日名称
     */
    @TableField(value = "holiday_name")
    private String holidayName;

    public Date getStatutoryHoliday() {
        return statutoryHoliday;
    }

    /**
     * Accepts any Date, null included; uniqueness of the date is enforced by HolidayController
     * before saving, not here.
     */
    public void setStatutoryHoliday(Date statutoryHoliday) {
        this.statutoryHoliday = statutoryHoliday;
    }

    public String getHolidayName() {
        return holidayName;
    }

    public void setHolidayName(String holidayName) {
        this.holidayName = holidayName;
    }
}
