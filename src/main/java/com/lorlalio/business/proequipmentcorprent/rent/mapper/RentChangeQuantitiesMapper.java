package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeQuantitiesEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 设备租赁合同变更明细表
 **/
@Mapper
public interface RentChangeQuantitiesMapper extends BaseCrudMapper<RentChangeQuantitiesEntity> {
}
