/*
 * Maps a result row (table ejc_procurement_result) that links an execute plan and a purchase
 * project, with a purchaseShape and a resultFlag.
 */
package com.lorlalio.business.procurement.perform.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

@Data
@TableName("ejc_procurement_result")
public class ResultEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer purchaseShape;

    private Long executePlanId;

    private Long purchaseProjectId;

    private Integer resultFlag;
}
