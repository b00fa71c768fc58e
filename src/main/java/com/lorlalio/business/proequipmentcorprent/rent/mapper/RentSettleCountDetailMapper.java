package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettleCountDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 数量结算明细表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentSettleCountDetailMapper extends BaseCrudMapper<RentSettleCountDetailEntity> {

}
