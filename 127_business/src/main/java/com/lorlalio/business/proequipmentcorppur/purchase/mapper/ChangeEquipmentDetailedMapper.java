package com.lorlalio.business.proequipmentcorppur.purchase.mapper;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.ChangeEquipmentDetailedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 物资采购-设备明细清单
 */
@Mapper
public interface ChangeEquipmentDetailedMapper extends BaseCrudMapper<ChangeEquipmentDetailedEntity> {

}
