/*
 * MyBatis mapper for MaterialDeliveryEntity, declaring no statements of its own, so it offers only
 * what BaseCrudMapper supplies.
 */
package com.lorlalio.business.supbusiness.promaterial.order.mapper;

import com.lorlalio.business.supbusiness.promaterial.order.bean.MaterialDeliveryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialDeliveryMapper extends BaseCrudMapper<MaterialDeliveryEntity> {
}
