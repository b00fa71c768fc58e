/*
 * MyBatis mapper for acceptance detail rows, with every operation inherited from BaseCrudMapper
 * typed to RentAcceptanceDetailEntity.
 */
package com.lorlalio.business.supbusiness.proequipment.check.mapper;

import com.lorlalio.business.supbusiness.proequipment.check.bean.RentAcceptanceDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RentAcceptanceDetailMapper extends BaseCrudMapper<RentAcceptanceDetailEntity> {

}
