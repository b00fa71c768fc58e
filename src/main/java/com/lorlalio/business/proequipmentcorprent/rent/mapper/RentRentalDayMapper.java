package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalDayEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 日租赁型明细表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentRentalDayMapper extends BaseCrudMapper<RentRentalDayEntity> {

}
