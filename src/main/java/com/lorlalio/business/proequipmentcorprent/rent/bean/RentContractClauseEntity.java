/*
 * Maps one row of ejc_proequipmentcorp_rent_contract_clause through MyBatis-Plus, with each field
 * bound to the column named in its @TableField. Unlike the change clause row, it has a pid column
 * and no srcTblId, contrastFlag or changeType. All accessors are plain stores and reads, so
 * nothing here validates input or keeps related fields in step.
 */
package com.lorlalio.business.proequipmentcorprent.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_proequipmentcorp_rent_contract_clause")
public class RentContractClauseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The accessors are written by hand rather than generated, so a new column gets no getter or
     * setter unless one is added below.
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

    /**
     * 合同-明细账单内容id
     */
    @TableField(value = "pid")
    private Long pid;

    /**
     * 条款的对应内容名字
     */
    @TableField(value = "clause_content_name")
    private String clauseContentName;
    /**
     * 合同条款名字id
     */
    @TableField(value = "clause_name_id")
    private Long clauseNameId;
    /**
     * 是否必写 false=否 true=是
     */
    @TableField(value = "necessary_status")
    private Boolean necessaryStatus;
    /**
     * 是否必写名称
     */
    @TableField(value = "necessary_status_name")
    private String necessaryStatusName;

    /**
     * 修改状态
     */
    @TableField(value = "upd_status")
    private Integer updStatus;

    /**
     * updStatus is an Integer, so an unset value reads back as null rather than 0.
     */
    public Integer getUpdStatus() {
        return updStatus;
    }

    public void setUpdStatus(Integer updStatus) {
        this.updStatus = updStatus;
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

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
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

    /**
     * This returns the Boolean wrapper, which may be null, and assigning it to a boolean throws
     * NullPointerException in that case.
     */
    public Boolean getNecessaryStatus() {
        return necessaryStatus;
    }

    public void setNecessaryStatus(Boolean necessaryStatus) {
        this.necessaryStatus = necessaryStatus;
    }

    public String getNecessaryStatusName() {
        return necessaryStatusName;
    }

    /**
     * This sets only the name and leaves necessaryStatus as it was, so the two can disagree until
     * both are set.
     */
    public void setNecessaryStatusName(String necessaryStatusName) {
        this.necessaryStatusName = necessaryStatusName;
    }
}
