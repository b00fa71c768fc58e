/*
 * Carries one header row of ejc_equipment_baoyangplanmain through MyBatis-Plus, together with an
 * in-memory list of its BaoyangplandatailEntity rows. Every field except that list maps to a
 * column by its @TableField value and is read or replaced by a plain getter and setter with no
 * validation. The list is kept out of SQL and is tied to the child rows only through @SubEntity,
 * which names the bean "baoyangplandatailService" and the child's "mid" field.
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

@TableName("ejc_equipment_baoyangplanmain")
public class BaoyangplanmainEntity extends BaseEntity {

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
     *事由
     */
    @TableField(value = "esCode")
    private Long escode;
    /**
     *保养类型
     */
    @TableField(value = "byType")
    private Long bytype;
    /**
     *车间
     */
    @TableField(value = "shopName")
    private Long shopname;
    /**
     *部门
     */
    @TableField(value = "depName")
    private Long depname;
    /**
     *相关人员
     */
    @TableField(value = "userCode")
    private Long usercode;
    /**
     *保养类别
     */
    @TableField(value = "byClass")
    private Long byclass;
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
     *间隔
     */
    @TableField(value = "intervals")
    private BigDecimal intervals;
    /**
     *日期
     */
    @TableField(value = "billDate")
    private Date billdate;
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
    @TableField(value = "Remarks")
    private String remarks;
    /**
     *流程状态
     */
    @TableField(value = "bill_state")
    private Integer billState;

    /**
     * exist = false tells MyBatis-Plus no column backs this field, so it is left out of generated
     * inserts, updates and selects; the list starts empty, so a new entity returns an empty list
     * rather than null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "baoyangplandatailService",pidName = "mid")
    private List<BaoyangplandatailEntity> baoyangplandatailEntities = new ArrayList<>();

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
     * 事由
     */
    public Long getEscode() {
        // escode, bytype, shopname, depname, usercode and byclass are all Long, so null means no
        // value was set and unboxing without a check throws NullPointerException.
        return escode;
    }

    /**
     * 事由
     */
    public void setEscode(Long escode) {
        this.escode = escode;
    }

    /**
     * 保养类型
     */
    public Long getBytype() {
        return bytype;
    }

    /**
     * 保养类型
     */
    public void setBytype(Long bytype) {
        this.bytype = bytype;
    }

    /**
     * 车间
     */
    public Long getShopname() {
        return shopname;
    }

    /**
     * 车间
     */
    public void setShopname(Long shopname) {
        this.shopname = shopname;
    }

    /**
     * 部门
     */
    public Long getDepname() {
        return depname;
    }

    /**
     * 部门
     */
    public void setDepname(Long depname) {
        this.depname = depname;
    }

    /**
     * 相关人员
     */
    public Long getUsercode() {
        return usercode;
    }

    /**
     * 相关人员
     */
    public void setUsercode(Long usercode) {
        this.usercode = usercode;
    }

    /**
     * 保养类别
     */
    public Long getByclass() {
        return byclass;
    }

    /**
     * 保养类别
     */
    public void setByclass(Long byclass) {
        this.byclass = byclass;
    }

    /**
     * 开始日期
     */
    public Date getBegindate() {
        // Returns the stored Date itself, not a copy, so a caller that mutates it also changes
        // this entity; the same holds for enddate and billdate.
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
     * 间隔
     */
    public BigDecimal getIntervals() {
        // BigDecimal keeps the value exact, so 1.5 survives a round trip without floating-point
        // rounding.
        return intervals;
    }

    /**
     * 间隔
     */
    public void setIntervals(BigDecimal intervals) {
        this.intervals = intervals;
    }

    /**
     * 日期
     */
    public Date getBilldate() {
        return billdate;
    }

    /**
     * 日期
     */
    public void setBilldate(Date billdate) {
        this.billdate = billdate;
    }

    /**
     * 预警天数
     */
    public Integer getYujingday() {
        // yujingday and baojingday are Integer, so an unset column comes back as null rather than
        // 0.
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
        // Mapped to the column spelled "Remarks", while the detail entity uses "remarks"; whether
        // case matters depends on the database.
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

    public List<BaoyangplandatailEntity> getBaoyangplandatailEntities() {
        // Returns the live list, so adding to it changes this entity's children in memory.
        return baoyangplandatailEntities;
    }

    public void setBaoyangplandatailEntities(List<BaoyangplandatailEntity> baoyangplandatailEntities) {
        // Stores the given reference as is, replacing the initial empty list; passing null makes
        // the getter return null.
        this.baoyangplandatailEntities = baoyangplandatailEntities;
    }
}
