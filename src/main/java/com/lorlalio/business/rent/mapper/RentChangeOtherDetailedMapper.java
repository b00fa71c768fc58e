package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentChangeOtherDetailedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 设备租赁变更其他费用明细 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentChangeOtherDetailedMapper extends BaseCrudMapper<RentChangeOtherDetailedEntity> {

}
