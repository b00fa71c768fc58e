package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementFeeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 其他费用结算单明细信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentSettlementFeeMapper extends BaseCrudMapper<RentSettlementFeeEntity> {

}
