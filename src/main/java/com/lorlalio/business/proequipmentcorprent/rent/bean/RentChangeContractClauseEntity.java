/*
 * Holds one row of the ejc_proequipmentcorp_rent_change_contract_clause table for MyBatis-Plus,
 * with each field bound to its column by an explicit @TableField name. The class does no work of
 * its own. Every setter stores its argument as given and every getter returns it, with no checks,
 * defaults or links between fields. Next to the clause columns it carries contractId, changeId and
 * changeBid as plain ids, plus srcTblId, contrastFlag, changeType and updStatus.
 */
package com.lorlalio.business.proequipmentcorprent.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * @Description 合同变更关联条款
 */
@TableName("ejc_proequipmentcorp_rent_change_contract_clause")
public class RentChangeContractClauseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    /**
     * The column name is given explicitly, so renaming the Java field leaves the mapped column as
     * it is, while renaming the column means editing this value.
     */
    @TableField(value = "code")
    private String code;

    @TableField(value = "name")
    private String name;

    @TableField(value = "bill_state")
    private Integer billState;

    @TableField(value = "clause_content")
    private String clauseContent;

    @TableField(value = "contract_id")
    private Long contractId;

    @TableField(value = "change_id")
    private Long changeId;

    @TableField(value = "change_bid")
    private Long changeBid;

    @TableField(value = "src_tbl_id")
    private Long srcTblId;

    @TableField(value = "clause_content_name")
    private String clauseContentName;

    @TableField(value = "clause_name_id")
    private Long clauseNameId;

    /**
     * This is a Boolean wrapper, so the column may read back as null, and unboxing
     * getNecessaryStatus() into a boolean then throws NullPointerException.
     */
    @TableField(value = "necessary_status")
    private Boolean necessaryStatus;

    /**
     * This is stored apart from necessaryStatus, and setting one never updates the other. After
     * setNecessaryStatus, the old name stays until setNecessaryStatusName is called.
     */
    @TableField(value = "necessary_status_name")
    private String necessaryStatusName;

    /**
     * This can hold true, false or null, and no default is set in this class.
     */
    @TableField(value = "contrast_flag")
    private Boolean contrastFlag;

    @TableField(value = "change_type")
    private String changeType;

    /**
     * This is an Integer rather than an int, so an unset status stays null instead of becoming 0.
     */
    @TableField(value = "upd_status")
    private Integer updStatus;

    public Integer getUpdStatus() {
        return updStatus;
    }

    public void setUpdStatus(Integer updStatus) {
        this.updStatus = updStatus;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getClauseContent() {
        return clauseContent;
    }

    public void setClauseContent(String clauseContent) {
        this.clauseContent = clauseContent;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Long getChangeId() {
        return changeId;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }

    public Long getChangeBid() {
        return changeBid;
    }

    public void setChangeBid(Long changeBid) {
        this.changeBid = changeBid;
    }

    public Long getSrcTblId() {
        return srcTblId;
    }

    public void setSrcTblId(Long srcTblId) {
        this.srcTblId = srcTblId;
    }

    public String getClauseContentName() {
        return clauseContentName;
    }

    public void setClauseContentName(String clauseContentName) {
        this.clauseContentName = clauseContentName;
    }

    public Long getClauseNameId() {
        return clauseNameId;
    }

    public void setClauseNameId(Long clauseNameId) {
        this.clauseNameId = clauseNameId;
    }

    public Boolean getNecessaryStatus() {
        return necessaryStatus;
    }

    public void setNecessaryStatus(Boolean necessaryStatus) {
        this.necessaryStatus = necessaryStatus;
    }

    public String getNecessaryStatusName() {
        return necessaryStatusName;
    }

    public void setNecessaryStatusName(String necessaryStatusName) {
        this.necessaryStatusName = necessaryStatusName;
    }

    public Boolean getContrastFlag() {
        return contrastFlag;
    }

    public void setContrastFlag(Boolean contrastFlag) {
        this.contrastFlag = contrastFlag;
    }
}
