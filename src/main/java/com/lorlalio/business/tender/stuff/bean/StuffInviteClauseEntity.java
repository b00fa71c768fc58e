/*
 * Maps one row of the ejc_tender_stuff_invite_clause table through MyBatis-Plus: each @TableField
 * names the column a field reads from and writes to, and the common columns come from BaseEntity.
 * A clause row points to its parent bill through inviteId and to a template name through
 * clauseNameId, and carries the clause name, its content and a required flag. The accessors only
 * get and set the fields.
 */
package com.lorlalio.business.tender.stuff.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * @ClassName： StuffInviteClauseEntity
 * @Description： 招投标梳理-施工招标-条款信息递归表
 */
@TableName("ejc_tender_stuff_invite_clause")
public class StuffInviteClauseEntity extends BaseEntity {

    /**
     * Fixed at 1 so serialized copies still match this class after edits that keep the field
     * layout compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主表id
     */
    @TableField("invite_id")
    private Long inviteId;
    /**
     * 模板名称id
     */
    @TableField("clause_name_id")
    private Long clauseNameId;
    /**
     * 条款名称
     */
    @TableField("clause_name")
    private String clauseName;
    /**
     * 条款描述
     */
    @TableField("clause_content")
    private String clauseContent;
    /**
     * 是否必填
     */
    @TableField("necessary_status")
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
