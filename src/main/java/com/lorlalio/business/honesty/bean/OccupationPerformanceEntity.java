/*
 * Maps one row of table ejc_honesty_occupation_performance through MyBatis-Plus, recording a
 * customer, a project id and name, a bid date and amount, and a person id and name, next to a pid
 * labelled as the parent id. OccupationEntity holds a list of these rows. Jackson writes the bid
 * date as yyyy-MM-dd in GMT+8.
 */
package com.lorlalio.business.honesty.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 职业注册工程业绩
 */
@TableName("ejc_honesty_occupation_performance")
public class OccupationPerformanceEntity extends BaseEntity {
    /**
     * Fixed serialization version id; altering it breaks reading of instances serialized with the
     * old value.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 父id
     */
    @TableField(value = "pid")
    private Long pid;
    /**
     * 客户
     */
    @TableField(value = "customer")
    private String customer;
    /**
     * 项目id
     */
    @TableField(value = "project_id_performance")
    private Long projectIdPerformance;
    /**
     * 项目名称
     */
    @TableField(value = "project_name_performance")
    private String projectNamePerformance;
    /**
     * 中标日期
     */
    @TableField(value = "bid_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date bidDate;
    /**
     * 中标金额
     */
    @TableField(value = "bid_mny")
    private BigDecimal bidMny;
    /**
     * 人员id
     */
    @TableField(value = "employee_id_performance")
    private Long employeeIdPerformance;
    /**
     * 人员名称
     */
    @TableField(value = "employee_name_performance")
    private String employeeNamePerformance;

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    /**
     * The project id and projectNamePerformance are set separately; no accessor fills one from the
     * other.
     */
    public Long getProjectIdPerformance() {
        return projectIdPerformance;
    }

    public void setProjectIdPerformance(Long projectIdPerformance) {
        this.projectIdPerformance = projectIdPerformance;
    }

    public String getProjectNamePerformance() {
        return projectNamePerformance;
    }

    public void setProjectNamePerformance(String projectNamePerformance) {
        this.projectNamePerformance = projectNamePerformance;
    }

    /**
     * Returns the held Date instance itself, so changes through it reach the entity. JSON output
     * keeps only the GMT+8 day, so an instant late in the UTC evening is shown as the next date.
     */
    public Date getBidDate() {
        return bidDate;
    }

    public void setBidDate(Date bidDate) {
        this.bidDate = bidDate;
    }

    /**
     * The amount is a BigDecimal, so its decimal value is exact. BigDecimal.equals also compares
     * scale, so 1.0 and 1.00 are unequal; compareTo returns 0 for them.
     */
    public BigDecimal getBidMny() {
        return bidMny;
    }

    public void setBidMny(BigDecimal bidMny) {
        this.bidMny = bidMny;
    }

    /**
     * This person id is stored in its own column apart from pid; the two are set independently and
     * never cross-checked.
     */
    public Long getEmployeeIdPerformance() {
        return employeeIdPerformance;
    }

    public void setEmployeeIdPerformance(Long employeeIdPerformance) {
        this.employeeIdPerformance = employeeIdPerformance;
    }

    public String getEmployeeNamePerformance() {
        return employeeNamePerformance;
    }

    public void setEmployeeNamePerformance(String employeeNamePerformance) {
        this.employeeNamePerformance = employeeNamePerformance;
    }
}
