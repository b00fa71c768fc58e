/*
 * Maps one row of the ejc_proequipmentcorp_purchase_contract_change_clause table through
 * MyBatis-Plus. Each field is bound to its column by @TableField, and the id and shared columns
 * come from BaseEntity. It holds a clause's code, name, content and bill state, links to a
 * contract and a change, a source-row id, a required flag with its display name, and a contrast
 * flag. The class is only getters and setters, with no checks or derived values.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_proequipmentcorp_purchase_contract_change_clause")
public class ChangePurchaseContractClauseEntity  extends BaseEntity {
        private static final long serialVersionUID = 1L;
        @TableField(value = "code")
        private String code;
        @TableField(value = "name")
        private String name;
        /**
         * The Java name differs from the column: clauseNameId is stored in clause_id, so a query
         * written with column strings must use clause_id, not the field name.
         */
        @TableField(value = "clause_id")
        private Long clauseNameId;
        @TableField(value = "bill_state")
        private Integer billState;
        @TableField(value = "clause_content")
        private String clauseContent;
        @TableField(value = "contract_id")
        private Long contractId;
        @TableField(value = "change_id")
        private Long changeId;
        /**
         * src_tbl_id appears here and in the record clause entity but not in the contract clause
         * entity, so a name-matched copy from there leaves it null.
         */
        @TableField(value = "src_tbl_id")
        private Long srcTblId;
        /**
         * necessaryStatus and necessaryStatusName are separate columns, and nothing in this class
         * derives one from the other, so a caller that sets one must set the other itself.
         */
        @TableField(value = "necessary_status")
        private Boolean necessaryStatus;

        @TableField(value = "necessary_status_name")
        private String necessaryStatusName;
        //是否没改变原合同
        @TableField(value = "contrast_flag")
        private Boolean contrastFlag;

    /**
     * contrastFlag is a Boolean object, so it can be null as well as true or false, and callers
     * that unbox it must handle null.
     */
    public Boolean getContrastFlag() {
        return contrastFlag;
    }

    public void setContrastFlag(Boolean contrastFlag) {
        this.contrastFlag = contrastFlag;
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

    public Long getClauseNameId() {
        return clauseNameId;
    }

    public void setClauseNameId(Long clauseNameId) {
        this.clauseNameId = clauseNameId;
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

    public Long getSrcTblId() {
        return srcTblId;
    }

    public void setSrcTblId(Long srcTblId) {
        this.srcTblId = srcTblId;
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
