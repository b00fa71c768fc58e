/*
 * MyBatis-Plus entity mapping one row of ejc_proequipment_temporary_change_clause, which holds a
 * contract clause recorded against a temporary-facility contract change. Each field is bound to
 * its column by @TableField and exposed through plain getters and setters that neither validate
 * nor convert, so null values pass straight through to the column. Compared with
 * TemporaryClauseEntity, it links to another row through src_tbl_id instead of pid and adds the
 * contrast_flag column.
 */
package com.lorlalio.business.temporary.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 临设变更合同条款
 */
@TableName("ejc_proequipment_temporary_change_clause")
public class TemporaryChangeClauseEntity extends BaseEntity {

    /**
     * Pins the serialized version, so instances serialized before a field is added still
     * deserialize instead of failing with InvalidClassException.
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
     * Long id stored in src_tbl_id; TemporaryClauseEntity has no such column and carries pid in
     * this position instead.
     */
    @TableField(value = "src_tbl_id")
    private Long srcTblId;

    /**
     * The clause name text is a separate column from clause_name_id below, and nothing in this
     * class keeps the two consistent, so a caller changing one must set the other.
     */
    @TableField(value = "clause_content_name")
    private String clauseContentName;

    @TableField(value = "clause_name_id")
    private Long clauseNameId;

    /**
     * Boxed Boolean, so the column can read back as null as well as true or false; its display
     * text lives separately in necessary_status_name and is not derived from this value.
     */
    @TableField(value = "necessary_status")
    private Boolean necessaryStatus;

    @TableField(value = "necessary_status_name")
    private String necessaryStatusName;

    /**
     * Boxed Boolean that may be null; among the three clause entities, only this change-clause
     * entity has a contrast_flag column.
     */
    @TableField(value = "contrast_flag")
    private Boolean contrastFlag;

    /**
     * Each accessor below only reads or writes its field, with no defaulting, trimming or copying.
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
