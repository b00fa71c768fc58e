/*
 * MyBatis mapper for order cancellation entities; it declares nothing of its own, so every query
 * is inherited from BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.erp.mapper;

import com.lorlalio.business.zdsmaterial.erp.bean.OrderCancelEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OrderCancelMapper extends BaseCrudMapper<OrderCancelEntity> {

}
