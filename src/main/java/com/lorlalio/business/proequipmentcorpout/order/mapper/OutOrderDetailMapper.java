/*
 * MyBatis mapper for order lines; all its operations come from BaseCrudMapper.
 */
package com.lorlalio.business.proequipmentcorpout.order.mapper;

import com.lorlalio.business.proequipmentcorpout.order.bean.OutOrderDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutOrderDetailMapper extends BaseCrudMapper<OutOrderDetailEntity> {
}
