/*
 * MyBatis mapper for CorpRentDeliveryDetailEntity that declares no methods, so all its CRUD
 * operations come from BaseCrudMapper.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.delivery.mapper;

import com.lorlalio.business.supbusiness.proequipmentcorp.delivery.bean.CorpRentDeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CorpRentDeliveryDetailMapper extends BaseCrudMapper<CorpRentDeliveryDetailEntity> {

}
