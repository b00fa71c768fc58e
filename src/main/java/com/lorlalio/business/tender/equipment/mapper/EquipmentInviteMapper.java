package com.lorlalio.business.tender.equipment.mapper;

import com.lorlalio.business.tender.equipment.bean.EquipmentInviteEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 设备招标立项 Mapper
 */
@Mapper
public interface EquipmentInviteMapper extends BaseCrudMapper<EquipmentInviteEntity> {

}
