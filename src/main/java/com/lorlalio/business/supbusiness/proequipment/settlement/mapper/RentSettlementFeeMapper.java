package com.lorlalio.business.supbusiness.proequipment.settlement.mapper;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.RentSettlementFeeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 租赁结算_费用项目 Mapper 接口
 *
 */
@Mapper
public interface RentSettlementFeeMapper extends BaseCrudMapper<RentSettlementFeeEntity> {

}
