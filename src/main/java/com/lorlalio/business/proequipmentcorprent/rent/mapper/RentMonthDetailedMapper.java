package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentMonthDetailedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 月租赁型明细表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentMonthDetailedMapper extends BaseCrudMapper<RentMonthDetailedEntity> {

}
