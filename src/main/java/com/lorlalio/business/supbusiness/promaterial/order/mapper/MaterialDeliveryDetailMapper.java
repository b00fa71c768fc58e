/*
 * Exposes MaterialDeliveryDetailEntity to MyBatis through BaseCrudMapper; the empty body means
 * every available statement is an inherited one.
 */
package com.lorlalio.business.supbusiness.promaterial.order.mapper;

import com.lorlalio.business.supbusiness.promaterial.order.bean.MaterialDeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialDeliveryDetailMapper extends BaseCrudMapper<MaterialDeliveryDetailEntity> {
}
