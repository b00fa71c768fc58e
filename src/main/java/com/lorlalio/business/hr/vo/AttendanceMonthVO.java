/*
 * Holds one employee's monthly attendance summary on top of the UserDataVO fields. It carries two
 * dates, day totals, leave amounts by kind, late, early-leave and absence totals and counts,
 * overtime and trip counts, a sum and a year-month label. Every member is a plain field with a
 * getter and setter. Nothing here computes or checks one value from another, so any consistency
 * between sum and its parts rests on whoever fills the object.
 */
package com.lorlalio.business.hr.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

public class AttendanceMonthVO extends UserDataVO {

    /**
     * Both dates use Jackson's yyyy-MM-dd pattern in GMT+8, so the time of day is dropped on
     * output and parsed input lands at midnight in that zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date serviceDate;//入职日期
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date attendanceDate;//考勤日期
    /**
     * Day amounts are BigDecimal, so half days such as 0.5 are kept exactly. Compare them with
     * compareTo, because equals treats 1.0 and 1.00 as different.
     */
    private BigDecimal shouldDay;//应出勤天数
    private BigDecimal actualDay;//实际工作天数
    /**
     * Unlike the day fields around it, this is an Integer, so it holds whole numbers only.
     */
    private Integer totalNum;//当月总天数


    /**
     * The leave kinds are separate fields with no total of their own. A caller adding them must
     * skip or zero the null ones, because BigDecimal.add with a null argument throws
     * NullPointerException.
     */
    private BigDecimal thingLeave;//事假
    private BigDecimal sickLeave;//病假
    private BigDecimal yearLeave;//年假
    private BigDecimal marriageLeave;//婚假
    private BigDecimal workInjuryLeave;//工伤假
    private BigDecimal maternityLeave;//产假
    private BigDecimal bereaveLeave;//丧假

    /**
     * These totals and the matching counts lateNum, leaveEarlyNum and absentNum further down are
     * independent fields, and setting one never updates the other.
     */
    private BigDecimal totalLate;//迟到
    private BigDecimal totalLeaveEarly;//早退
    private BigDecimal totalAbsent;//旷工

    private BigDecimal workOverTime;//加班天数
    private BigDecimal holidayWorkTime;//节假日加班
    private BigDecimal sundayWorkTime;//周日加班
    /**
     * A String flag rather than a number, with no allowed values enforced here.
     */
    private String workDay;//标志
    private BigDecimal nursingLeave;//哺乳假

    private BigDecimal lateNum;//迟到次数

    private BigDecimal leaveEarlyNum;//早退次数

    private BigDecimal absentNum;//旷工次数

    private BigDecimal outWork;//外勤次数
    private BigDecimal outBusiness;//省外出差次数
    private BigDecimal localOutBusiness;//省内出差次数

    /**
     * Stored as set rather than derived from the leave or work fields, so it can disagree with
     * them if they change afterwards.
     */
    private BigDecimal sum;//合计天数

    /**
     * Free text with no format check, and it is not kept in step with attendanceDate.
     */
    private String attendanceYearMonth;//考勤年月

    /**
     * Redeclared here so that getOrgSequence and setOrgSequence, which override the parent's
     * accessors, read and write this field.
     */
    private String orgSequence;

    @Override
    public String getOrgSequence() {
        return orgSequence;
    }

    @Override
    public void setOrgSequence(String orgSequence) {
        this.orgSequence = orgSequence;
    }

    /**
     * The setters store references as given. Sharing one BigDecimal between objects cannot alter
     * it, because BigDecimal is immutable.
     */
    public BigDecimal getSum() {
        return sum;
    }

    public void setSum(BigDecimal sum) {
        this.sum = sum;
    }

    public String getAttendanceYearMonth() {
        return attendanceYearMonth;
    }

    public void setAttendanceYearMonth(String attendanceYearMonth) {
        this.attendanceYearMonth = attendanceYearMonth;
    }

    public Date getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(Date serviceDate) {
        this.serviceDate = serviceDate;
    }

    public Date getAttendanceDate() {
        return attendanceDate;
    }

    public void setAttendanceDate(Date attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public BigDecimal getShouldDay() {
        return shouldDay;
    }

    public void setShouldDay(BigDecimal shouldDay) {
        this.shouldDay = shouldDay;
    }

    public BigDecimal getActualDay() {
        return actualDay;
    }

    public void setActualDay(BigDecimal actualDay) {
        this.actualDay = actualDay;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public BigDecimal getThingLeave() {
        return thingLeave;
    }

    public void setThingLeave(BigDecimal thingLeave) {
        this.thingLeave = thingLeave;
    }

    public BigDecimal getSickLeave() {
        return sickLeave;
    }

    public void setSickLeave(BigDecimal sickLeave) {
        this.sickLeave = sickLeave;
    }

    public BigDecimal getYearLeave() {
        return yearLeave;
    }

    public void setYearLeave(BigDecimal yearLeave) {
        this.yearLeave = yearLeave;
    }

    public BigDecimal getMarriageLeave() {
        return marriageLeave;
    }

    public void setMarriageLeave(BigDecimal marriageLeave) {
        this.marriageLeave = marriageLeave;
    }

    public BigDecimal getWorkInjuryLeave() {
        return workInjuryLeave;
    }

    public void setWorkInjuryLeave(BigDecimal workInjuryLeave) {
        this.workInjuryLeave = workInjuryLeave;
    }

    public BigDecimal getMaternityLeave() {
        return maternityLeave;
    }

    public void setMaternityLeave(BigDecimal maternityLeave) {
        this.maternityLeave = maternityLeave;
    }

    public BigDecimal getBereaveLeave() {
        return bereaveLeave;
    }

    public void setBereaveLeave(BigDecimal bereaveLeave) {
        this.bereaveLeave = bereaveLeave;
    }

    public BigDecimal getTotalLate() {
        return totalLate;
    }

    public void setTotalLate(BigDecimal totalLate) {
        this.totalLate = totalLate;
    }

    public BigDecimal getTotalLeaveEarly() {
        return totalLeaveEarly;
    }

    public void setTotalLeaveEarly(BigDecimal totalLeaveEarly) {
        this.totalLeaveEarly = totalLeaveEarly;
    }

    public BigDecimal getTotalAbsent() {
        return totalAbsent;
    }

    public void setTotalAbsent(BigDecimal totalAbsent) {
        this.totalAbsent = totalAbsent;
    }

    public BigDecimal getWorkOverTime() {
        return workOverTime;
    }

    public void setWorkOverTime(BigDecimal workOverTime) {
        this.workOverTime = workOverTime;
    }

    public BigDecimal getHolidayWorkTime() {
        return holidayWorkTime;
    }

    public void setHolidayWorkTime(BigDecimal holidayWorkTime) {
        this.holidayWorkTime = holidayWorkTime;
    }

    public BigDecimal getSundayWorkTime() {
        return sundayWorkTime;
    }

    public void setSundayWorkTime(BigDecimal sundayWorkTime) {
        this.sundayWorkTime = sundayWorkTime;
    }

    public String getWorkDay() {
        return workDay;
    }

    public void setWorkDay(String workDay) {
        this.workDay = workDay;
    }

    public BigDecimal getNursingLeave() {
        return nursingLeave;
    }

    public void setNursingLeave(BigDecimal nursingLeave) {
        this.nursingLeave = nursingLeave;
    }

    public BigDecimal getLateNum() {
        return lateNum;
    }

    public void setLateNum(BigDecimal lateNum) {
        this.lateNum = lateNum;
    }

    public BigDecimal getLeaveEarlyNum() {
        return leaveEarlyNum;
    }

    public void setLeaveEarlyNum(BigDecimal leaveEarlyNum) {
        this.leaveEarlyNum = leaveEarlyNum;
    }

    public BigDecimal getAbsentNum() {
        return absentNum;
    }

    public void setAbsentNum(BigDecimal absentNum) {
        this.absentNum = absentNum;
    }

    public BigDecimal getOutWork() {
        return outWork;
    }

    public void setOutWork(BigDecimal outWork) {
        this.outWork = outWork;
    }

    public BigDecimal getOutBusiness() {
        return outBusiness;
    }

    public void setOutBusiness(BigDecimal outBusiness) {
        this.outBusiness = outBusiness;
    }

    /**
     * Like every accessor here, these apply no rounding, so the scale is whatever the caller
     * supplied.
     */
    public BigDecimal getLocalOutBusiness() {
        return localOutBusiness;
    }

    public void setLocalOutBusiness(BigDecimal localOutBusiness) {
        this.localOutBusiness = localOutBusiness;
    }
}
