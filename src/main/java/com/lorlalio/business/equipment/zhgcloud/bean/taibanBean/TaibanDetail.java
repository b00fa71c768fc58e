/*
 * Holds one detail row of a TaibanRoot record: a shift_detail_key, a work_state, the begin and end
 * times, several time counts, a shift_number and an accounting object code. The two timestamps are
 * Date fields bound through a Jackson format, and all other fields are plain values.
 */
package com.lorlalio.business.equipment.zhgcloud.bean.taibanBean;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

public class TaibanDetail {
    private String shift_detail_key;
    private String work_state;

    /**
     * Jackson reads and writes this field with the pattern and the fixed GMT+8 zone, whatever the
     * server's zone; for example, a time of 08:30:00 in the text is 00:30 UTC.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date begin_at;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date end_at;
    /**
     * work_time and the terminal_ and actual_work_time counts are boxed Integers with no stated
     * unit, and nothing here checks how they relate to one another.
     */
    private Integer work_time;
    private Integer terminal_total_time;
    private Integer terminal_work_time;
    private Integer terminal_idle_time;
    private Integer actual_work_time;
    /**
     * A Double, so it can hold a fractional shift count; the other counts are whole numbers.
     */
    private Double shift_number;
    /**
     * A String, whereas accounting_code in Accountings and AccountingChildren is an Integer, so
     * matching a row to an accounting node needs a conversion.
     */
    private String accounting_object_code;

    public String getShift_detail_key() {
        return shift_detail_key;
    }

    public void setShift_detail_key(String shift_detail_key) {
        this.shift_detail_key = shift_detail_key;
    }

    public String getWork_state() {
        return work_state;
    }

    public void setWork_state(String work_state) {
        this.work_state = work_state;
    }

    public Date getBegin_at() {
        return begin_at;
    }

    public void setBegin_at(Date begin_at) {
        this.begin_at = begin_at;
    }

    public Date getEnd_at() {
        return end_at;
    }

    public void setEnd_at(Date end_at) {
        this.end_at = end_at;
    }

    public Integer getWork_time() {
        return work_time;
    }

    public void setWork_time(Integer work_time) {
        this.work_time = work_time;
    }

    public Integer getTerminal_total_time() {
        return terminal_total_time;
    }

    public void setTerminal_total_time(Integer terminal_total_time) {
        this.terminal_total_time = terminal_total_time;
    }

    public Integer getTerminal_work_time() {
        return terminal_work_time;
    }

    public void setTerminal_work_time(Integer terminal_work_time) {
        this.terminal_work_time = terminal_work_time;
    }

    public Integer getTerminal_idle_time() {
        return terminal_idle_time;
    }

    public void setTerminal_idle_time(Integer terminal_idle_time) {
        this.terminal_idle_time = terminal_idle_time;
    }

    public Integer getActual_work_time() {
        return actual_work_time;
    }

    public void setActual_work_time(Integer actual_work_time) {
        this.actual_work_time = actual_work_time;
    }

    public Double getShift_number() {
        return shift_number;
    }

    public void setShift_number(Double shift_number) {
        this.shift_number = shift_number;
    }

    public String getAccounting_object_code() {
        return accounting_object_code;
    }

    public void setAccounting_object_code(String accounting_object_code) {
        this.accounting_object_code = accounting_object_code;
    }
}
