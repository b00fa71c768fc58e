/*
 * Maps one row of ejc_httraintest_tempperson, a person record that carries contact data, a bill
 * code and state, submit and effective dates, audit user names and a list of honor detail rows.
 * The list is not a table column. The SubEntity annotation ties it to the child service through
 * the bean name personHonorDetailService and the child field personId, and both of those are
 * declared in this package. Every member is a plain accessor with no validation.
 */
package com.lorlalio.business.httraintest.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@TableName("ejc_httraintest_tempperson")
public class TempPersonEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value="create_user_name")
    private String createUserName;

    @TableField(value="modify_user_name")
    private String modifyUserName;

    @TableField(value="person_name")
    private String personName;

    @TableField(value="bill_code")
    private String billCode;

    @TableField(value="link_mobile")
    private String linkMobile;

    @TableField(value="link_email")
    private String linkEmail;

    /**
     * Kept as a nullable Integer with no range check.
     */
    @TableField(value="sex")
    private Integer sex;

    @TableField(value="memo")
    private String memo;


    /**
     * Nullable Integer state. Nothing in this class sets or checks it, so any change of state
     * comes from callers.
     */
    @TableField(value = "bill_state")
    private Integer billState;

    /**
     * The three commit fields have separate setters, and nothing here keeps them in step with each
     * other.
     */
    @TableField(value = "commit_date")
    private Date commitDate;

    @TableField(value = "commit_user_name")
    private String commitUserName;

    @TableField(value = "commit_user_code")
    private String commitUserCode;

    @TableField(value = "effective_date")
    private Date effectiveDate;

    @TableField(value = "org_id")
    private Long orgId;

    @TableField(exist = false)
    @SubEntity(serviceName = "personHonorDetailService", pidName = "personId")
    private List<PersonHonorDetailEntity> honorDetails = new ArrayList<>();

    public List<PersonHonorDetailEntity> getHonorDetails() {
        return honorDetails;
    }

    /**
     * Stores the reference as given, so passing null makes getHonorDetails return null instead of
     * the initial empty list.
     */
    public void setHonorDetails(List<PersonHonorDetailEntity> honorDetails) {
        this.honorDetails = honorDetails;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getModifyUserName() {
        return modifyUserName;
    }

    public void setModifyUserName(String modifyUserName) {
        this.modifyUserName = modifyUserName;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public void setLinkMobile(String linkMobile) {
        this.linkMobile = linkMobile;
    }

    public String getLinkEmail() {
        return linkEmail;
    }

    public void setLinkEmail(String linkEmail) {
        this.linkEmail = linkEmail;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public Date getCommitDate() {
        return commitDate;
    }

    public void setCommitDate(Date commitDate) {
        this.commitDate = commitDate;
    }

    public String getCommitUserName() {
        return commitUserName;
    }

    public void setCommitUserName(String commitUserName) {
        this.commitUserName = commitUserName;
    }

    public String getCommitUserCode() {
        return commitUserCode;
    }

    public void setCommitUserCode(String commitUserCode) {
        this.commitUserCode = commitUserCode;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }
}
