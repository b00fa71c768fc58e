package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentChangeDayDetailedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 设备租赁变更台账日租金类明细 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentChangeDayDetailedMapper extends BaseCrudMapper<RentChangeDayDetailedEntity> {

}
