/*
 * Maps one node of a tree-shaped confirm list (table ejc_procurement_purchase_project_confirm),
 * linked by the string ids tid and tpid, the Long parentId, and pid.
 */
package com.lorlalio.business.procurement.perform.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

@Data
@TableName("ejc_procurement_purchase_project_confirm")
public class PurchaseProjectConfirmEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private String tid;

    private String tpid;

    private Long parentId;

    private String name;

    private String memo;


}
