/*
 * MyBatis mapper for acceptance form headers, with every operation inherited from BaseCrudMapper
 * typed to RentAcceptanceEntity.
 */
package com.lorlalio.business.supbusiness.proequipment.check.mapper;

import com.lorlalio.business.supbusiness.proequipment.check.bean.RentAcceptanceEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RentAcceptanceMapper extends BaseCrudMapper<RentAcceptanceEntity> {

}
