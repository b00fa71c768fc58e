package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentQuantitiesDetailedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 计量单明细信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentQuantitiesDetailedMapper extends BaseCrudMapper<RentQuantitiesDetailedEntity> {

}
