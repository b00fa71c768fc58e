/*
 * MyBatis-Plus entity mapping one row of ejc_proequipment_temporary_clause, which holds a contract
 * clause of a temporary-facility contract. Fields are bound to columns by @TableField and reached
 * through plain getters and setters with no checks, so nulls are stored as given. It shares most
 * of its columns with TemporaryChangeClauseEntity but links to another row through pid and has no
 * contrast_flag.
 */
package com.lorlalio.business.temporary.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 临设合同条款
 */
@TableName("ejc_proequipment_temporary_clause")
public class TemporaryClauseEntity extends BaseEntity {

    /**
     * Fixes the serialized version, so adding a field does not make previously serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * 编码
     */
    @TableField(value = "code")
    private String code;
    /**
     * 名称
     */
    @TableField(value = "name")
    private String name;
    /**
     * 单据状态
     */
    @TableField(value = "bill_state")
    private Integer billState;
    /**
     * 合同条款内容
     */
    @TableField(value = "clause_content")
    private String clauseContent;
    /**
     * 对应合同
     */
    @TableField(value = "contract_id")
    private Long contractId;
    /**
     * 对应合同变更
     */
    @TableField(value = "change_id")
    private Long changeId;

    /**
     * 对应费用变更
     */
    @TableField(value = "change_bid")
    private Long changeBid;

    /**
     * Long id stored in the pid column; where this class has pid, TemporaryChangeClauseEntity has
     * src_tbl_id instead.
     */
    @TableField(value = "pid")
    private Long pid;

    /**
     * The clause name text is stored apart from clause_name_id, so both must be set together; this
     * class does not derive either one from the other.
     */
    @TableField(value = "clause_content_name")
    private String clauseContentName;

    @TableField(value = "clause_name_id")
    private Long clauseNameId;

    /**
     * Boxed Boolean, so the necessary flag may also be null; necessary_status_name holds its text
     * independently.
     */
    @TableField(value = "necessary_status")
    private Boolean necessaryStatus;

    @TableField(value = "necessary_status_name")
    private String necessaryStatusName;

    /**
     * Each accessor only reads or writes its field, applying no default value when a column is
     * null.
     */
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
}
