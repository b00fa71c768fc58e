package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentDayDetailedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 设备租赁签证单日租金类明细 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentDayDetailedMapper extends BaseCrudMapper<RentDayDetailedEntity> {

}
