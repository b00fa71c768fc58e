package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeOtherDetailedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 设备租赁其他变更子表
 **/
@Mapper
public interface RentChangeOtherDetailedMapper extends BaseCrudMapper<RentChangeOtherDetailedEntity> {
}
