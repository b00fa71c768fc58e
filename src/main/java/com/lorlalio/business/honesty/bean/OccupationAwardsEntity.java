/*
 * Maps one occupational award record of table ejc_honesty_occupation_awards through MyBatis-Plus,
 * tied to a parent row by pid. The award type and the awarded person are each kept as an id plus
 * name pair whose halves are set independently. awardsDate carries a Jackson @JsonFormat, so it
 * appears in JSON as a date-only string.
 */
package com.lorlalio.business.honesty.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * @Description 人员职业荣誉
 */
@TableName("ejc_honesty_occupation_awards")
public class OccupationAwardsEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 主表id
     */
    @TableField(value = "pid")
    private Long pid;
    /**
     * 奖项名称
     */
    @TableField(value = "awards_name")
    private String awardsName;
    /**
     * 奖励类别
     */
    @TableField(value = "awards_type")
    private Long awardsType;
    /**
     * 奖励类别
     */
    @TableField(value = "awards_type_name")
    private String awardsTypeName;
    /**
     * 奖项所属项目
     */
    @TableField(value = "project_name_awards")
    private String projectNameAwards;
    /**
     * 获奖/行政人员
     */
    @TableField(value = "employee_id_awards")
    private Long employeeIdAwards;

    /**
     * 获奖/行政人员
     */
    @TableField(value = "employee_name_awards")
    private String employeeNameAwards;
    /**
     * 部门
     */
    @TableField(value = "dept_awards")
    private String deptAwards;
    /**
     * 日期
     */
    @TableField(value = "awards_date")
    @JsonFormat(pattern="yyyy-MM-dd", timezone = "GMT+8")
    private Date awardsDate;
    /**
     * 备注
     */
    @TableField(value = "awards_memo")
    private String awardsMemo;

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
    public String getAwardsName() {
        return awardsName;
    }

    public void setAwardsName(String awardsName) {
        this.awardsName = awardsName;
    }
    public Long getAwardsType() {
        return awardsType;
    }

    public void setAwardsType(Long awardsType) {
        // Setting the type id leaves awardsTypeName unchanged, so set both together.
        this.awardsType = awardsType;
    }
    public String getAwardsTypeName() {
        return awardsTypeName;
    }

    public void setAwardsTypeName(String awardsTypeName) {
        this.awardsTypeName = awardsTypeName;
    }
    public String getProjectNameAwards() {
        return projectNameAwards;
    }

    public void setProjectNameAwards(String projectNameAwards) {
        this.projectNameAwards = projectNameAwards;
    }
    public Long getEmployeeIdAwards() {
        return employeeIdAwards;
    }

    public void setEmployeeIdAwards(Long employeeIdAwards) {
        // employeeIdAwards and employeeNameAwards are separate columns, and this setter updates
        // only the id.
        this.employeeIdAwards = employeeIdAwards;
    }

    public String getEmployeeNameAwards() {
        return employeeNameAwards;
    }

    public void setEmployeeNameAwards(String employeeNameAwards) {
        this.employeeNameAwards = employeeNameAwards;
    }

    public String getDeptAwards() {
        return deptAwards;
    }

    public void setDeptAwards(String deptAwards) {
        this.deptAwards = deptAwards;
    }

    /**
     * Jackson writes this as yyyy-MM-dd in GMT+8, dropping the time of day, so an instant at or
     * after 16:00 UTC shows as the following calendar day. The getter returns the stored Date
     * object itself, so mutating it alters the entity.
     */
    public Date getAwardsDate() {
        return awardsDate;
    }

    /**
     * When Jackson reads a yyyy-MM-dd string into this field, it yields midnight of that day in
     * GMT+8, not in the server's default zone.
     */
    public void setAwardsDate(Date awardsDate) {
        this.awardsDate = awardsDate;
    }
    public String getAwardsMemo() {
        return awardsMemo;
    }

    public void setAwardsMemo(String awardsMemo) {
        // The memo is accepted as given, including null or empty.
        this.awardsMemo = awardsMemo;
    }
}
