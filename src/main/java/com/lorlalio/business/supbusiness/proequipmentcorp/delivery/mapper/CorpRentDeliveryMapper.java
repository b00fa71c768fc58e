/*
 * MyBatis mapper for CorpRentDeliveryEntity; it declares nothing itself and inherits every
 * operation from BaseCrudMapper.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.delivery.mapper;

import com.lorlalio.business.supbusiness.proequipmentcorp.delivery.bean.CorpRentDeliveryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CorpRentDeliveryMapper extends BaseCrudMapper<CorpRentDeliveryEntity> {

}
