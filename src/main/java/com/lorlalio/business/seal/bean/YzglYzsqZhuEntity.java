/*
 * Carries one row of table ejc_train_yzgl_yzsq_zhu through MyBatis-Plus, with each stored field
 * bound to its column by @TableField. It also carries the related YzglYzsqZiEntity rows in a list
 * that is not a column. Callers fill and read the fields through plain getters and setters; the
 * class computes nothing and checks no value. Each child row points back to this row through its
 * yzsqId field, the name given as pidName on the list's @SubEntity annotation.
 */
package com.lorlalio.business.seal.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Binds the class to table ejc_train_yzgl_yzsq_zhu, which MyBatis-Plus uses to build the SQL for
 * this entity, so renaming the table means changing this string.
 */
@TableName("ejc_train_yzgl_yzsq_zhu")
public class YzglYzsqZhuEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Stored in column bill_code exactly as a caller sets it; the class neither generates nor
     * validates this value.
     */
    @TableField(value = "bill_code")
    private String billCode;

    // 组织id
    @TableField(value = "org_id")
    private Long orgId;

    // 组织名称
    @TableField(value = "org_name")
    private String orgName;

    // 申请部门id
    @TableField(value = "apply_organ_id")
    private Long applyOrganId;

    // 申请部门
    @TableField(value = "apply_organ_name")
    private String applyOrganName;

    //申请原因
    @TableField(value = "apply_reason")
    private String applyReason;

    //页章数量
    @TableField(value = "apply_num")
    private BigDecimal applyNum;

    //需求时间
    @TableField(value = "require_time")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone="GMT+8")
    private Date requireTime;

    // 印章类别id
    @TableField(value = "yzlb_id")
    private Long yzlbId;

    // 印章类别名称
    @TableField(value = "yzlb_name")
    private String yzlbName;

    // 印章级别id
    @TableField(value = "yzjb_id")
    private Long yzjbId;

    // 印章级别名称
    @TableField(value = "yzjb_name")
    private String yzjbName;


    //备注
    @TableField(value = "remark")
    private String remark;

    //开始日期
    @TableField(value = "begin_date")
    private Date beginDate;

    //结束日期
    @TableField(value = "end_date")
    private Date endDate;

    // 状态
    @TableField(value = "bill_state")
    private Integer billState;

    //是否生成印章
    @TableField(value = "settle_flag")
    private Integer settleFlag;

    //创建人名称
    @TableField(value = "create_user_name")
    private String createUserName;

    //修改人名字
    @TableField(value = "update_user_name")
    private String updateUserName;

    @TableField(exist = false)
    @SubEntity(serviceName = "yzglYzsqZiService", pidName = "yzsqId")
    private List<YzglYzsqZiEntity> yzglYzsqZiList = new ArrayList<>();

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Long getApplyOrganId() {
        return applyOrganId;
    }

    public void setApplyOrganId(Long applyOrganId) {
        this.applyOrganId = applyOrganId;
    }

    public String getApplyOrganName() {
        return applyOrganName;
    }

    public void setApplyOrganName(String applyOrganName) {
        this.applyOrganName = applyOrganName;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public BigDecimal getApplyNum() {
        return applyNum;
    }

    /**
     * Stores the BigDecimal as given, scale included, so 2 and 2.00 stay distinct here; no
     * rounding is done in this class.
     */
    public void setApplyNum(BigDecimal applyNum) {
        this.applyNum = applyNum;
    }

    /**
     * Jackson writes this value with pattern yyyy-MM-dd in GMT+8, so the time of day is dropped
     * from JSON. A value parsed from JSON lands at midnight GMT+8 of the given day.
     */
    public Date getRequireTime() {
        return requireTime;
    }

    /**
     * Keeps the caller's Date object by reference, so later changes to that object also change
     * this entity's value.
     */
    public void setRequireTime(Date requireTime) {
        this.requireTime = requireTime;
    }

    public Long getYzlbId() {
        return yzlbId;
    }

    public void setYzlbId(Long yzlbId) {
        this.yzlbId = yzlbId;
    }

    public String getYzlbName() {
        return yzlbName;
    }

    public void setYzlbName(String yzlbName) {
        this.yzlbName = yzlbName;
    }

    public Long getYzjbId() {
        return yzjbId;
    }

    public void setYzjbId(Long yzjbId) {
        this.yzjbId = yzjbId;
    }

    public String getYzjbName() {
        return yzjbName;
    }

    public void setYzjbName(String yzjbName) {
        this.yzjbName = yzjbName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Integer rather than int, so an unset state reads as null, and unboxing it in a caller throws
     * NullPointerException. The allowed codes are not defined in this class.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public Integer getSettleFlag() {
        return settleFlag;
    }

    public void setSettleFlag(Integer settleFlag) {
        this.settleFlag = settleFlag;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes what this entity carries. It is
     * null only after setYzglYzsqZiList was given null.
     */
    public List<YzglYzsqZiEntity> getYzglYzsqZiList() {
        return yzglYzsqZiList;
    }

    /**
     * Replaces the whole list, including the default empty one. This setter does not fill yzsqId
     * on the new entries, so callers must set that link themselves.
     */
    public void setYzglYzsqZiList(List<YzglYzsqZiEntity> yzglYzsqZiList) {
        this.yzglYzsqZiList = yzglYzsqZiList;
    }
}
