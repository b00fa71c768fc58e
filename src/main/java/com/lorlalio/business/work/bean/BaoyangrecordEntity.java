/*
 * Carries one header row of ejc_equipment_baoyangrecord through MyBatis-Plus along with an
 * in-memory list of BaoyangrecorddatailEntity rows. All fields other than that list are
 * column-backed via their @TableField values and have getters and setters that only read or
 * overwrite them. The list is excluded from SQL, and its @SubEntity names the bean
 * "baoyangrecorddatailService" and the child property "mid".
 */
package com.lorlalio.business.work.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@TableName("ejc_equipment_baoyangrecord")
public class BaoyangrecordEntity extends BaseEntity {

    /**
     * Fixed at 1L so Java serialization does not reject stored objects after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     *保养计划代码
     */
    @TableField(value = "planCode")
    private Long plancode;
    /**
     *单据号
     */
    @TableField(value = "code")
    private String code;
    /**
     *开工日期
     */
    @TableField(value = "beginDate")
    private Date begindate;
    /**
     *竣工日期
     */
    @TableField(value = "endDate")
    private Date enddate;
    /**
     *现场开始状态
     */
    @TableField(value = "xjBeginState")
    private String xjbeginstate;
    /**
     *设备结束状态
     */
    @TableField(value = "sjEndState")
    private Long sjendstate;
    /**
     *巡检保养状态
     */
    @TableField(value = "xjType")
    private String xjtype;
    /**
     *日期
     */
    @TableField(value = "billDate")
    private Date billdate;
    /**
     *巡检员工
     */
    @TableField(value = "xjUserCode")
    private Long xjusercode;
    /**
     *巡检部门
     */
    @TableField(value = "xjDepCode")
    private Long xjdepcode;
    /**
     *维修人员
     */
    @TableField(value = "personUs")
    private String personus;
    /**
     *人数
     */
    @TableField(value = "personNumber")
    private Integer personnumber;
    /**
     *采购单代码
     */
    @TableField(value = "cgCode")
    private Long cgcode;
    /**
     *填写维修照片
     */
    @TableField(value = "isRepair")
    private Long isrepair;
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
     * exist = false keeps this list out of the SQL MyBatis-Plus generates; it starts as an empty
     * ArrayList, so the getter returns an empty list, not null, on a new entity.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "baoyangrecorddatailService", pidName = "mid")
    private List<BaoyangrecorddatailEntity> baoyangrecorddatailEntities = new ArrayList<>();

    /**
     * 保养计划代码
     */
    public Long getPlancode() {
        // plancode, sjendstate, xjusercode, xjdepcode, cgcode and isrepair are Long, while
        // xjbeginstate, xjtype and personus are String, so moving a value between the two groups
        // needs an explicit conversion.
        return plancode;
    }

    /**
     * 保养计划代码
     */
    public void setPlancode(Long plancode) {
        this.plancode = plancode;
    }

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
     * 开工日期
     */
    public Date getBegindate() {
        // Returns the stored Date instance, not a copy, so mutating it changes this entity;
        // enddate and billdate behave the same way.
        return begindate;
    }

    /**
     * 开工日期
     */
    public void setBegindate(Date begindate) {
        this.begindate = begindate;
    }

    /**
     * 竣工日期
     */
    public Date getEnddate() {
        return enddate;
    }

    /**
     * 竣工日期
     */
    public void setEnddate(Date enddate) {
        this.enddate = enddate;
    }

    /**
     * 现场开始状态
     */
    public String getXjbeginstate() {
        return xjbeginstate;
    }

    /**
     * 现场开始状态
     */
    public void setXjbeginstate(String xjbeginstate) {
        this.xjbeginstate = xjbeginstate;
    }

    /**
     * 设备结束状态
     */
    public Long getSjendstate() {
        return sjendstate;
    }

    /**
     * 设备结束状态
     */
    public void setSjendstate(Long sjendstate) {
        this.sjendstate = sjendstate;
    }

    /**
     * 巡检保养状态
     */
    public String getXjtype() {
        return xjtype;
    }

    /**
     * 巡检保养状态
     */
    public void setXjtype(String xjtype) {
        this.xjtype = xjtype;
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
     * 巡检员工
     */
    public Long getXjusercode() {
        return xjusercode;
    }

    /**
     * 巡检员工
     */
    public void setXjusercode(Long xjusercode) {
        this.xjusercode = xjusercode;
    }

    /**
     * 巡检部门
     */
    public Long getXjdepcode() {
        return xjdepcode;
    }

    /**
     * 巡检部门
     */
    public void setXjdepcode(Long xjdepcode) {
        this.xjdepcode = xjdepcode;
    }

    /**
     * 维修人员
     */
    public String getPersonus() {
        return personus;
    }

    /**
     * 维修人员
     */
    public void setPersonus(String personus) {
        this.personus = personus;
    }

    /**
     * 人数
     */
    public Integer getPersonnumber() {
        // Integer rather than int, so an unset count is null, and unboxing it without a null check
        // throws NullPointerException.
        return personnumber;
    }

    /**
     * 人数
     */
    public void setPersonnumber(Integer personnumber) {
        this.personnumber = personnumber;
    }

    /**
     * 采购单代码
     */
    public Long getCgcode() {
        return cgcode;
    }

    /**
     * 采购单代码
     */
    public void setCgcode(Long cgcode) {
        this.cgcode = cgcode;
    }

    /**
     * 填写维修照片
     */
    public Long getIsrepair() {
        return isrepair;
    }

    /**
     * 填写维修照片
     */
    public void setIsrepair(Long isrepair) {
        this.isrepair = isrepair;
    }

    /**
     * 备注
     */
    public String getRemarks() {
        // The column here is spelled "Remarks", while the detail table uses "remarks".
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

    public List<BaoyangrecorddatailEntity> getBaoyangrecorddatailEntities() {
        // Returns the live list, so changes made through it show up in this entity.
        return baoyangrecorddatailEntities;
    }

    public void setBaoyangrecorddatailEntities(List<BaoyangrecorddatailEntity> baoyangrecorddatailEntities) {
        // Keeps the passed reference without copying; null replaces the initial empty list and
        // makes the getter return null.
        this.baoyangrecorddatailEntities = baoyangrecorddatailEntities;
    }
}
