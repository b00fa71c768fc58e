/*
 * MyBatis mapper for AllotOrderDetailEntity; it declares no methods, so every operation comes from
 * BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.cloudstore.order.mapper;

import com.lorlalio.business.zdsmaterial.cloudstore.order.bean.AllotOrderDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AllotOrderDetailMapper extends BaseCrudMapper<AllotOrderDetailEntity> {
}
