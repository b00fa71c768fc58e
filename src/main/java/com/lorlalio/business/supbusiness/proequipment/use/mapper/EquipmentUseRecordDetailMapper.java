/*
 * MyBatis mapper for equipment use record detail entities; every statement it offers is inherited
 * from BaseCrudMapper.
 */
package com.lorlalio.business.supbusiness.proequipment.use.mapper;

import com.lorlalio.business.supbusiness.proequipment.use.bean.EquipmentUseRecordDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EquipmentUseRecordDetailMapper extends BaseCrudMapper<EquipmentUseRecordDetailEntity> {

}
