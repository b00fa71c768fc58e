/*
 * MyBatis mapper for OutRentQuantitiesRecordEntity; with no methods of its own, all its statements
 * come from BaseCrudMapper.
 */
package com.lorlalio.business.proequipmentcorpout.contract.mapper;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentQuantitiesRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRentQuantitiesRecordMapper extends BaseCrudMapper<OutRentQuantitiesRecordEntity> {
}
