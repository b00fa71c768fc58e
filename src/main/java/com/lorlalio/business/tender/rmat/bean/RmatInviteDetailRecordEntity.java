/*
 * Maps ejc_tender_rmat_invite_detail_record with just an invite_id and a plan_id beside
 * BaseEntity's fields; equals and hashCode cover both plus the inherited ones through callSuper.
 */
package com.lorlalio.business.tender.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_rmat_invite_detail_record")
public class RmatInviteDetailRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "invite_id")
    private Long inviteId;

    @TableField(value = "plan_id")
    private Long planId;
}
