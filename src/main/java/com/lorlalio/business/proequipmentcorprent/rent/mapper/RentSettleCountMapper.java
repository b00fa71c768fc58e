package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettleCountEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 数量结算主表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentSettleCountMapper extends BaseCrudMapper<RentSettleCountEntity> {

}
