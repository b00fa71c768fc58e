/*
 * A MyBatis mapper for delivery detail entities that declares nothing beyond what BaseCrudMapper
 * supplies.
 */
package com.lorlalio.business.zdsmaterial.erp.mapper;

import com.lorlalio.business.zdsmaterial.erp.bean.DeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DeliveryDetailMapper extends BaseCrudMapper<DeliveryDetailEntity> {
}
