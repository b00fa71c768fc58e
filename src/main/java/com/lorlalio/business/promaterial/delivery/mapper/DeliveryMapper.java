/*
 * MyBatis mapper for delivery headers, with only the CRUD inherited from BaseCrudMapper;
 * DeliveryServiceImpl runs on it.
 */
package com.lorlalio.business.promaterial.delivery.mapper;

import com.lorlalio.business.promaterial.delivery.bean.DeliveryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DeliveryMapper extends BaseCrudMapper<DeliveryEntity> {
}
