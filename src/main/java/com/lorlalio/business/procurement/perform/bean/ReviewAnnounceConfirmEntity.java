/*
 * Maps one node of a tree-shaped confirm list (table ejc_procurement_review_announce_confirm),
 * with the same fields as PurchaseProjectConfirmEntity.
 */
package com.lorlalio.business.procurement.perform.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

@Data
@TableName("ejc_procurement_review_announce_confirm")
public class ReviewAnnounceConfirmEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String tid;

    private String tpid;

    private Long parentId;

    private Long pid;

    private String name;

    private String memo;




}
