/*
 * Declares the MyBatis mapper for settlement fee entities. It adds no methods and relies entirely
 * on BaseCrudMapper.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.settlement.mapper;

import com.lorlalio.business.proequipmentcorprent.temporary.settlement.bean.TemporarySettlementFeeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TemporarySettlementFeeMapper extends BaseCrudMapper<TemporarySettlementFeeEntity> {

}
