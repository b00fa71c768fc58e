package com.lorlalio.business.supbusiness.proequipment.delivery.mapper;

import com.lorlalio.business.supbusiness.proequipment.delivery.bean.EquipmentDeliveryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 *  设备供货单 Mapper 接口
 * </p>
 */
@Mapper
public interface EquipmentDeliveryMapper extends BaseCrudMapper<EquipmentDeliveryEntity> {

}
