/*
 * Maps one member of a purchase project (table ejc_procurement_purchase_project_member) by id,
 * code and name, plus pid.
 */
package com.lorlalio.business.procurement.perform.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

@Data
@TableName("ejc_procurement_purchase_project_member")
public class PurchaseProjectMemberEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String memberName;

    private Long memberId;

    private Long pid;

    private String memberCode;
}
