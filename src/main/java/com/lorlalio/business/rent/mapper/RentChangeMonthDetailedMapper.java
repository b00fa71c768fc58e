package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentChangeMonthDetailedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 设备租赁变更台账月租金明细 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentChangeMonthDetailedMapper extends BaseCrudMapper<RentChangeMonthDetailedEntity> {

}
