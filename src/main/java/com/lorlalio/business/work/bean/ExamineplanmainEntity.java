/*
 * Carries one header row of ejc_equipment_examineplanmain through MyBatis-Plus along with an
 * in-memory list of ExamineplandetaillEntity rows. Every field except that list maps to a column
 * by its @TableField value and is read or replaced by a plain getter and setter with no
 * validation. The list is kept out of SQL; its @SubEntity names the bean
 * "examineplandetaillService" and the child property "mid".
 */
package com.lorlalio.business.work.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@TableName("ejc_equipment_examineplanmain")
public class ExamineplanmainEntity extends BaseEntity {

    /**
     * Fixed at 1L for stable Java serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 单据号
     */
    @TableField(value = "code")
    private String code;
    /**
     *单据名称
     */
    @TableField(value = "name")
    private String name;
    /**
     *点检类型主表
     */
    @TableField(value = "esCode")
    private Long escode;
    /**
     *点检类别
     */
    @TableField(value = "ecCode")
    private Long eccode;
    /**
     *点检方式
     */
    @TableField(value = "epType")
    private Long eptype;
    /**
     *日期
     */
    @TableField(value = "billDate")
    private Date billdate;
    /**
     *开始日期
     */
    @TableField(value = "beginDate")
    private Date begindate;
    /**
     *结束日期
     */
    @TableField(value = "endDate")
    private Date enddate;
    /**
     *车间
     */
    @TableField(value = "shopCode")
    private Long shopcode;
    /**
     *部门
     */
    @TableField(value = "depCode")
    private Long depcode;
    /**
     *相关人员
     */
    @TableField(value = "usCode")
    private Long uscode;
    /**
     *点检周期(天)
     */
    @TableField(value = "djinterval")
    private BigDecimal djinterval;
    /**
     *预警天数
     */
    @TableField(value = "yuJingDay")
    private Integer yujingday;
    /**
     *报警天数
     */
    @TableField(value = "baoJingDay")
    private Integer baojingday;
    /**
     *备注
     */
    @TableField(value = "remarks")
    private String remarks;
    /**
     *流程状态
     */
    @TableField(value = "bill_state")
    private Integer billState;

    /**
     * exist = false keeps this list out of MyBatis-Plus inserts, updates and selects; initialised
     * to an empty ArrayList, so a new entity returns an empty list rather than null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "examineplandetaillService", pidName = "mid")
    private List<ExamineplandetaillEntity> examineplandetaillEntities = new ArrayList<>();

    /**
     * 单据号
     */
    public String getCode() {
        return code;
    }

    /**
     * 单据号
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 单据名称
     */
    public String getName() {
        return name;
    }

    /**
     * 单据名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 点检类型主表
     */
    public Long getEscode() {
        // escode, eccode, eptype, shopcode, depcode and uscode are Long, so null means no value
        // was set.
        return escode;
    }

    /**
     * 点检类型主表
     */
    public void setEscode(Long escode) {
        this.escode = escode;
    }

    /**
     * 点检类别
     */
    public Long getEccode() {
        return eccode;
    }

    /**
     * 点检类别
     */
    public void setEccode(Long eccode) {
        this.eccode = eccode;
    }

    /**
     * 点检方式
     */
    public Long getEptype() {
        return eptype;
    }

    /**
     * 点检方式
     */
    public void setEptype(Long eptype) {
        this.eptype = eptype;
    }

    /**
     * 日期
     */
    public Date getBilldate() {
        // Returns the stored Date instance, not a copy, so mutating it changes this entity;
        // begindate and enddate behave the same way.
        return billdate;
    }

    /**
     * 日期
     */
    public void setBilldate(Date billdate) {
        this.billdate = billdate;
    }

    /**
     * 开始日期
     */
    public Date getBegindate() {
        return begindate;
    }

    /**
     * 开始日期
     */
    public void setBegindate(Date begindate) {
        this.begindate = begindate;
    }

    /**
     * 结束日期
     */
    public Date getEnddate() {
        return enddate;
    }

    /**
     * 结束日期
     */
    public void setEnddate(Date enddate) {
        this.enddate = enddate;
    }

    /**
     * 车间
     */
    public Long getShopcode() {
        return shopcode;
    }

    /**
     * 车间
     */
    public void setShopcode(Long shopcode) {
        this.shopcode = shopcode;
    }

    /**
     * 部门
     */
    public Long getDepcode() {
        return depcode;
    }

    /**
     * 部门
     */
    public void setDepcode(Long depcode) {
        this.depcode = depcode;
    }

    /**
     * 相关人员
     */
    public Long getUscode() {
        return uscode;
    }

    /**
     * 相关人员
     */
    public void setUscode(Long uscode) {
        this.uscode = uscode;
    }

    /**
     * 点检周期(天)
     */
    public BigDecimal getDjinterval() {
        // BigDecimal keeps the value exact, so 7.5 stays 7.5 through a round trip instead of
        // picking up floating-point error.
        return djinterval;
    }

    /**
     * 点检周期(天)
     */
    public void setDjinterval(BigDecimal djinterval) {
        this.djinterval = djinterval;
    }

    /**
     * 预警天数
     */
    public Integer getYujingday() {
        // yujingday and baojingday are Integer, so an unset column comes back as null, and
        // unboxing it into an int without a check throws NullPointerException.
        return yujingday;
    }

    /**
     * 预警天数
     */
    public void setYujingday(Integer yujingday) {
        this.yujingday = yujingday;
    }

    /**
     * 报警天数
     */
    public Integer getBaojingday() {
        return baojingday;
    }

    /**
     * 报警天数
     */
    public void setBaojingday(Integer baojingday) {
        this.baojingday = baojingday;
    }

    /**
     * 备注
     */
    public String getRemarks() {
        return remarks;
    }

    /**
     * 备注
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * 流程状态
     */
    public Integer getBillState() {
        return billState;
    }

    /**
     * 流程状态
     */
    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public List<ExamineplandetaillEntity> getExamineplandetaillEntities() {
        // Returns the live list, so adding to it changes this entity's children in memory.
        return examineplandetaillEntities;
    }

    public void setExamineplandetaillEntities(List<ExamineplandetaillEntity> examineplandetaillEntities) {
        // Stores the given reference as is; passing null replaces the initial empty list and makes
        // the getter return null.
        this.examineplandetaillEntities = examineplandetaillEntities;
    }
}
