package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementFragmentaryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 零散结算单明细信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentSettlementFragmentaryMapper extends BaseCrudMapper<RentSettlementFragmentaryEntity> {

}
