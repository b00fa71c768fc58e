/*
 * Maps one row of table ejc_tender_rent_invite_clause through MyBatis-Plus. @TableName names the
 * table, and each @TableField names the column behind a field. The class holds data only, through
 * plain getters and setters that do no checks.
 */
package com.lorlalio.business.tender.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_tender_rent_invite_clause")
public class RentInviteClauseEntity extends BaseEntity {

    /**
     * Fixed serialization version, so serialized instances stay readable across compatible changes
     * to the field set.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "invite_id")
    private Long inviteId;

    @TableField(value = "clause_name_id")
    private Long clauseNameId;

    @TableField(value = "clause_name")
    private String clauseName;

    @TableField(value = "clause_content")
    private String clauseContent;

    /**
     * Boxed Integer, so a NULL in necessary_status reads back as null, and callers must check for
     * it before unboxing; the setter stores any value unchecked.
     */
    @TableField(value = "necessary_status")
    private Integer necessaryStatus;

    public Long getInviteId() {
        return inviteId;
    }

    public void setInviteId(Long inviteId) {
        this.inviteId = inviteId;
    }

    public Long getClauseNameId() {
        return clauseNameId;
    }

    public void setClauseNameId(Long clauseNameId) {
        this.clauseNameId = clauseNameId;
    }

    public String getClauseName() {
        return clauseName;
    }

    public void setClauseName(String clauseName) {
        this.clauseName = clauseName;
    }

    public String getClauseContent() {
        return clauseContent;
    }

    public void setClauseContent(String clauseContent) {
        this.clauseContent = clauseContent;
    }

    public Integer getNecessaryStatus() {
        return necessaryStatus;
    }

    public void setNecessaryStatus(Integer necessaryStatus) {
        this.necessaryStatus = necessaryStatus;
    }
}
