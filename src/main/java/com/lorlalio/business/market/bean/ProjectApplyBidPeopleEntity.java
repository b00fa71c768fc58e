/*
 * Holds one row of the ejc_market_apply_project_bid_people table as a MyBatis-Plus entity, so the
 * framework's generic mappers can read and write it without hand-written SQL. Data comes in
 * through the setters or through MyBatis-Plus filling fields from a result set, and goes out
 * through the getters. Each method touches one field only, so the class keeps no rule across
 * fields. The columns are a project link, a type string, and one group of ID, name, certificate
 * end date and change date repeated for four slots.
 */
package com.lorlalio.business.market.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_market_apply_project_bid_people")
public class ProjectApplyBidPeopleEntity extends BaseEntity {

    /**
     * Has effect only if BaseEntity makes the class Serializable; changing this value makes older
     * serialized forms fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 投标项目ID
     */
    @TableField("pid")
    private Long pid;

    /**
     * 来源类型独立投标 子公司投标
     */
    @TableField("employee_type")
    private String employeeType;

    /**
     * 建造师一级建造师
     */
    @TableField("employee_id_one")
    private Long employeeIdOne;

    /**
     * 建造师 一级建造师 姓名
     */
    @TableField("employee_name_one")
    private String employeeNameOne;

    /**
     * 证件过期时间
     */
    @TableField("end_date_one")
    private Date endDateOne;

    /**
     * 变更时间
     */
    @TableField("change_date_one")
    private Date changeDateOne;

    /**
     * 建造师 二级建造师 ID
     */
    @TableField("employee_id_two")
    private Long employeeIdTwo;

    /**
     * 建造师 二级建造师 名字
     */
    @TableField("employee_name_two")
    private String employeeNameTwo;

    /**
     * 证件过期时间
     */
    @TableField("end_date_two")
    private Date endDateTwo;

    /**
     * 变更时间
     */
    @TableField("change_date_two")
    private Date changeDateTwo;

    /**
     * 建造师 三级建造师 ID
     */
    @TableField("employee_id_three")
    private Long employeeIdThree;

    /**
     * 建造师 三级建造师 姓名
     */
    @TableField("employee_name_three")
    private String employeeNameThree;

    /**
     * 证件过期时间
     */
    @TableField("end_date_three")
    private Date endDateThree;

    /**
     * 变更时间
     */
    @TableField("change_date_three")
    private Date changeDateThree;

    /**
     * 建造师 四级建造师 ID
     */
    @TableField("employee_id_four")
    private Long employeeIdFour;

    /**
     * 建造师 四级建造师 姓名
     */
    @TableField("employee_name_four")
    private String employeeNameFour;

    /**
     * 证件过期时间
     */
    @TableField("end_date_four")
    private Date endDateFour;

    /**
     * 变更时间
     */
    @TableField("change_date_four")
    private Date changeDateFour;

    /**
     * Returns null until the field is set or loaded, since it is a boxed Long with no default.
     */
    public Long getPid() {
        return pid;
    }

    /**
     * Plain assignment with no check, so null or any ID is accepted and callers must check the
     * link themselves.
     */
    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * Any string is accepted here and no set of allowed values is enforced, so callers that
     * compare it against type codes must handle unexpected values.
     */
    public String getEmployeeType() {
        return employeeType;
    }

    public void setEmployeeType(String employeeType) {
        this.employeeType = employeeType;
    }

    public Long getEmployeeIdOne() {
        return employeeIdOne;
    }

    /**
     * Setting a slot's ID leaves that slot's name and dates unchanged, so a caller that changes
     * the person must set all four fields of the slot, or the row will pair the new ID with a
     * stale name.
     */
    public void setEmployeeIdOne(Long employeeIdOne) {
        this.employeeIdOne = employeeIdOne;
    }

    public String getEmployeeNameOne() {
        return employeeNameOne;
    }

    public void setEmployeeNameOne(String employeeNameOne) {
        this.employeeNameOne = employeeNameOne;
    }

    /**
     * Returns the stored Date instance itself, not a copy, so calling setTime on the result
     * changes this entity's state.
     */
    public Date getEndDateOne() {
        return endDateOne;
    }

    /**
     * Keeps the caller's Date reference, so any later change the caller makes to that object also
     * changes this field.
     */
    public void setEndDateOne(Date endDateOne) {
        this.endDateOne = endDateOne;
    }

    public Date getChangeDateOne() {
        return changeDateOne;
    }

    public void setChangeDateOne(Date changeDateOne) {
        this.changeDateOne = changeDateOne;
    }

    public Long getEmployeeIdTwo() {
        return employeeIdTwo;
    }

    /**
     * The same slot rule holds here: the second slot's name and dates are not updated along with
     * its ID.
     */
    public void setEmployeeIdTwo(Long employeeIdTwo) {
        this.employeeIdTwo = employeeIdTwo;
    }

    public String getEmployeeNameTwo() {
        return employeeNameTwo;
    }

    public void setEmployeeNameTwo(String employeeNameTwo) {
        this.employeeNameTwo = employeeNameTwo;
    }

    public Date getEndDateTwo() {
        return endDateTwo;
    }

    public void setEndDateTwo(Date endDateTwo) {
        this.endDateTwo = endDateTwo;
    }

    public Date getChangeDateTwo() {
        return changeDateTwo;
    }

    public void setChangeDateTwo(Date changeDateTwo) {
        this.changeDateTwo = changeDateTwo;
    }

    public Long getEmployeeIdThree() {
        return employeeIdThree;
    }

    /**
     * The third slot's ID is independent of its name and dates, which are not cleared or refreshed
     * when it changes.
     */
    public void setEmployeeIdThree(Long employeeIdThree) {
        this.employeeIdThree = employeeIdThree;
    }

    public String getEmployeeNameThree() {
        return employeeNameThree;
    }

    public void setEmployeeNameThree(String employeeNameThree) {
        this.employeeNameThree = employeeNameThree;
    }

    public Date getEndDateThree() {
        return endDateThree;
    }

    public void setEndDateThree(Date endDateThree) {
        this.endDateThree = endDateThree;
    }

    public Date getChangeDateThree() {
        return changeDateThree;
    }

    public void setChangeDateThree(Date changeDateThree) {
        this.changeDateThree = changeDateThree;
    }

    public Long getEmployeeIdFour() {
        return employeeIdFour;
    }

    /**
     * The fourth slot follows the same pattern, and a null ID does not clear the slot's other
     * three fields.
     */
    public void setEmployeeIdFour(Long employeeIdFour) {
        this.employeeIdFour = employeeIdFour;
    }

    public String getEmployeeNameFour() {
        return employeeNameFour;
    }

    public void setEmployeeNameFour(String employeeNameFour) {
        this.employeeNameFour = employeeNameFour;
    }

    public Date getEndDateFour() {
        return endDateFour;
    }

    public void setEndDateFour(Date endDateFour) {
        this.endDateFour = endDateFour;
    }

    public Date getChangeDateFour() {
        return changeDateFour;
    }

    public void setChangeDateFour(Date changeDateFour) {
        this.changeDateFour = changeDateFour;
    }
}
