/*
 * MyBatis mapper for RentDeliveryEntity; it adds nothing to what BaseCrudMapper declares.
 */
package com.lorlalio.business.proequipmentcorprent.rentdelivery.mapper;

import com.lorlalio.business.proequipmentcorprent.rentdelivery.bean.RentDeliveryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RentDeliveryMapper extends BaseCrudMapper<RentDeliveryEntity> {
}
