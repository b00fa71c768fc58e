/*
 * Maps the table ejc_probid_bid_oepn_result to an entity that adds no columns of its own and
 * inherits every field from BaseEntity.
 */
package com.lorlalio.business.bid.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 开标结果
 */
@TableName("ejc_probid_bid_oepn_result")
public class BidOepnResultEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
