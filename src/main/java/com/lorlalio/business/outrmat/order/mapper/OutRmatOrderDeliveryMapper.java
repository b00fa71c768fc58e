/*
 * Gives MyBatis a mapper for OutRmatOrderDeliveryEntity rows, adding nothing to the CRUD methods
 * of BaseCrudMapper.
 */
package com.lorlalio.business.outrmat.order.mapper;

import com.lorlalio.business.outrmat.order.bean.OutRmatOrderDeliveryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRmatOrderDeliveryMapper extends BaseCrudMapper<OutRmatOrderDeliveryEntity> {

}
