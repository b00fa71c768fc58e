/*
 * Row of ejc_income_claim_detail tied to its claim by claimId; the tree link is held both as
 * parentId and as the tid/tpid string pair.
 */
package com.lorlalio.business.income.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 索赔单明细
 */
@Data
@TableName("ejc_income_claim_detail")
public class ClaimDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long claimId;

    private Long parentId;

    /** 树的标识与上级标识 */
    private String tid;

    private String tpid;

    private String code;
}
