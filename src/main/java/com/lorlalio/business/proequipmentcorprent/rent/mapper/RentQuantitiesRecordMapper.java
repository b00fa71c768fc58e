package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentQuantitiesRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 计量记录单信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentQuantitiesRecordMapper extends BaseCrudMapper<RentQuantitiesRecordEntity> {

}
