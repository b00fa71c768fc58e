package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalMonthEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 租赁月型明细表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentRentalMonthMapper extends BaseCrudMapper<RentRentalMonthEntity> {

}
