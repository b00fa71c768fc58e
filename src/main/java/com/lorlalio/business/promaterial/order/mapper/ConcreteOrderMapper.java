/*
 * Declares the MyBatis mapper for ConcreteOrderEntity; it adds no methods to BaseCrudMapper, and
 * @Mapper marks it for mapper registration.
 */
package com.lorlalio.business.promaterial.order.mapper;

import com.lorlalio.business.promaterial.order.bean.ConcreteOrderEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ConcreteOrderMapper extends BaseCrudMapper<ConcreteOrderEntity> {

}
