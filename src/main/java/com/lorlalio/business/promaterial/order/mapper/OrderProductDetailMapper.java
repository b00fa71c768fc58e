/*
 * MyBatis mapper for OrderProductDetailEntity; it declares no queries beyond the inherited CRUD
 * methods.
 */
package com.lorlalio.business.promaterial.order.mapper;

import com.lorlalio.business.promaterial.order.bean.OrderProductDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OrderProductDetailMapper extends BaseCrudMapper<OrderProductDetailEntity> {



}
