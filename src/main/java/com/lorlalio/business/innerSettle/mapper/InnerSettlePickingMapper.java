/*
 * Declares the MyBatis mapper for InnerSettlePickingEntity; with an empty body, every operation it
 * offers is inherited from BaseCrudMapper.
 */
package com.lorlalio.business.innerSettle.mapper;

import com.lorlalio.business.innerSettle.bean.InnerSettlePickingEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface InnerSettlePickingMapper extends BaseCrudMapper<InnerSettlePickingEntity> {

}
