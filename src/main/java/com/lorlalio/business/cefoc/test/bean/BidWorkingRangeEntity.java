/*
 * MyBatis-Plus entity for table c_oa_bid_working_range that declares no columns beyond those
 * inherited from BaseEntity.
 */
package com.lorlalio.business.cefoc.test.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 投标工作范围
 */
@TableName("c_oa_bid_working_range")
public class BidWorkingRangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
