/*
 * Maps one row of table t_seal_htyysx onto this object through MyBatis-Plus. @TableName names the
 * table, and each field's @TableField gives its column, so rows read land in these fields and are
 * written back under the same column names. The class extends BaseEntity and adds no logic of its
 * own. Each accessor reads or writes one field with no check, so any value, null included, is kept
 * as given.
 */
package com.lorlalio.business.sealm.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("t_seal_htyysx")
public class HtyysxEntity extends BaseEntity {

    /**
     * Fixes the serialization version at 1, so that when Java serialization is in use, instances
     * written before a field is added can still be read back. Changing the number makes earlier
     * serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each mapped field uses a wrapper type (String, Long, Integer or Date) rather than a
     * primitive, so a column with no value stays null instead of becoming 0. Under MyBatis-Plus's
     * default field strategy, null fields are left out of insert and update-by-id statements.
     */
    @TableField("bill_code")
    private String billCode;

    @TableField("htlb_id")
    private Long htlbId;

    @TableField("htlb_name")
    private String htlbName;

    @TableField("bill_name")
    private String billName;

    @TableField("htlx")
    private Integer htlx;

    @TableField("bdlj")
    private String bdlj;

    /**
     * zkbm_id and zkbm_name are separate columns, as are htlb_id with htlb_name and org_id with
     * org_name. No code here keeps a name in step with its id, so a caller who changes one must
     * set the other.
     */
    @TableField("zkbm_id")
    private Long zkbmId;

    @TableField("zkbm_name")
    private String zkbmName;

    @TableField("czbm")
    private String czbm;

    @TableField("czid")
    private Long czid;

    @TableField("remark")
    private String remark;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("sf_yzsq")
    private Integer sfYzsq;

    /**
     * java.util.Date is mutable, and getBeginDate and getEndDate return the stored reference
     * itself. Calling setTime on a returned date changes this entity's value without going through
     * a setter.
     */
    @TableField("begin_date")
    private Date beginDate;

    @TableField("end_date")
    private Date endDate;

    @TableField("bill_state")
    private Integer billState;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Long getHtlbId() {
        return htlbId;
    }

    public void setHtlbId(Long htlbId) {
        this.htlbId = htlbId;
    }

    public String getHtlbName() {
        return htlbName;
    }

    public void setHtlbName(String htlbName) {
        this.htlbName = htlbName;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public Integer getHtlx() {
        return htlx;
    }

    public void setHtlx(Integer htlx) {
        this.htlx = htlx;
    }

    public String getBdlj() {
        return bdlj;
    }

    public void setBdlj(String bdlj) {
        this.bdlj = bdlj;
    }

    public Long getZkbmId() {
        return zkbmId;
    }

    public void setZkbmId(Long zkbmId) {
        this.zkbmId = zkbmId;
    }

    public String getZkbmName() {
        return zkbmName;
    }

    public void setZkbmName(String zkbmName) {
        this.zkbmName = zkbmName;
    }

    public String getCzbm() {
        return czbm;
    }

    public void setCzbm(String czbm) {
        this.czbm = czbm;
    }

    public Long getCzid() {
        return czid;
    }

    public void setCzid(Long czid) {
        this.czid = czid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public Integer getSfYzsq() {
        return sfYzsq;
    }

    public void setSfYzsq(Integer sfYzsq) {
        this.sfYzsq = sfYzsq;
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

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * This field is declared after the accessors. A field's place in the class has no effect on
     * its column, which comes only from the annotation.
     */
    @TableField("create_user_name")
    private String createUserName;

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    @TableField("update_user_name")
    private String updateUserName;

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }
}
