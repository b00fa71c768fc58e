package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentChangeQuantitiesEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 设备租赁变更工程量明细 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentChangeQuantitiesMapper extends BaseCrudMapper<RentChangeQuantitiesEntity> {

}
