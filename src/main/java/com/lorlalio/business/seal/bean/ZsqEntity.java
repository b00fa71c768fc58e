/*
 * Carries one row of table t_seal_zsq through MyBatis-Plus, with each field bound to its column by
 * @TableField and reached only through plain getters and setters. The class has no logic or checks
 * of its own. The sqr, operator, zjb, yylx and zlb references are each stored as an id beside a
 * name, and nothing here derives the name from the id. The zjb, yylx, zlb and kzzy column names
 * also appear in ZdjEntity, which has a zsqId column. No code in these classes copies values
 * between the two.
 */
package com.lorlalio.business.seal.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * Binds the class to table t_seal_zsq, which MyBatis-Plus uses to build the SQL for this entity.
 */
@TableName("t_seal_zsq")
public class ZsqEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    //编号
    @TableField(value = "bill_code")
    private String billCode;

    //申请部门
    @TableField(value = "apply_organ_id")
    private Long applyOrganId;

    //申请部门
    @TableField(value = "apply_organ_name")
    private String applyOrganName;

    //申请人员
    @TableField(value = "sqr_id")
    private Long sqrId;

    //申请人员
    @TableField(value = "sqr_name")
    private String sqrName;

    //总级别
    @TableField(value = "zjb_id")
    private Long zjbId;

    //总级别
    @TableField(value = "zjb_name")
    private String zjbName;

    //用印类型
    @TableField(value = "yylx_id")
    private Long yylxId;

    //用印类型
    @TableField(value = "yylx_name")
    private String yylxName;

    //控制章印
    @TableField(value = "kzzy")
    private String kzzy;

    //申请原因
    @TableField(value = "apply_reason")
    private String applyReason;

    //备注
    @TableField(value = "remark")
    private String remark;

    /**
     * Column zkz_state is an Integer with no default, so it reads as null until set, and its
     * values are not defined in this class.
     */
    @TableField(value = "zkz_state")
    private Integer zkzState;

    // 组织id
    @TableField(value = "org_id")
    private Long orgId;

    // 组织名称
    @TableField(value = "org_name")
    private String orgName;

    //单据状态
    @TableField(value = "bill_state")
    private Integer billState;

    //创建人名字
    @TableField(value = "create_user_name")
    private String createUserName;

    //经办人id
    @TableField(value = "operator_id")
    private Long operatorId;

    //经办人姓名
    @TableField(value = "operator_name")
    private String operatorName;

    //经办人电话
    @TableField(value = "operator_tel")
    private String operatorTel;

    //修改人名字
    @TableField(value = "update_user_name")
    private String updateUserName;

    //总类别id
    @TableField(value = "zlb_id")
    private Long zlbId;

    //总类别name
    @TableField(value = "zlb_name")
    private String zlbName;


    public String getBillCode() {
        return billCode;
    }

    /**
     * Stored in column bill_code as the caller sets it; nothing here generates or checks it.
     */
    public void setBillCode(String billCode) {
        this.billCode = billCode;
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

    public Long getSqrId() {
        return sqrId;
    }

    /**
     * Changing sqrId leaves sqrName as it was; set both so the two columns agree.
     */
    public void setSqrId(Long sqrId) {
        this.sqrId = sqrId;
    }

    public String getSqrName() {
        return sqrName;
    }

    public void setSqrName(String sqrName) {
        this.sqrName = sqrName;
    }

    public Long getZjbId() {
        return zjbId;
    }

    /**
     * zjbId and zjbName are written independently, and the same holds for the yylx and zlb pairs.
     */
    public void setZjbId(Long zjbId) {
        this.zjbId = zjbId;
    }

    public String getZjbName() {
        return zjbName;
    }

    public void setZjbName(String zjbName) {
        this.zjbName = zjbName;
    }

    public Long getYylxId() {
        return yylxId;
    }

    public void setYylxId(Long yylxId) {
        this.yylxId = yylxId;
    }

    public String getYylxName() {
        return yylxName;
    }

    public void setYylxName(String yylxName) {
        this.yylxName = yylxName;
    }

    public String getKzzy() {
        return kzzy;
    }

    public void setKzzy(String kzzy) {
        this.kzzy = kzzy;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getZkzState() {
        return zkzState;
    }

    public void setZkzState(Integer zkzState) {
        this.zkzState = zkzState;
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

    public Integer getBillState() {
        return billState;
    }

    /**
     * billState and zkzState are separate columns, so setting one never changes the other. Both
     * are Integer and null until set.
     */
    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorTel() {
        return operatorTel;
    }

    /**
     * The phone number is held as a String, so leading zeros and characters such as + or - are
     * kept; no format check is made.
     */
    public void setOperatorTel(String operatorTel) {
        this.operatorTel = operatorTel;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    public Long getZlbId() {
        return zlbId;
    }

    /**
     * Setting zlbId leaves zlbName unchanged; the pair is kept consistent only by callers.
     */
    public void setZlbId(Long zlbId) {
        this.zlbId = zlbId;
    }

    public String getZlbName() {
        return zlbName;
    }

    public void setZlbName(String zlbName) {
        this.zlbName = zlbName;
    }
}
