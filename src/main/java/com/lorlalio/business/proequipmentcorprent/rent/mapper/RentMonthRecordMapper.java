package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentMonthRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 月租赁型单机表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentMonthRecordMapper extends BaseCrudMapper<RentMonthRecordEntity> {

}
