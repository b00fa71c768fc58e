/*
 * Declares the MyBatis mapper for PromaterialSettlementFeeEntity, with no methods beyond those
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.business.steelstructure.promaterial.settlement.mapper;

import com.lorlalio.business.steelstructure.promaterial.settlement.bean.PromaterialSettlementFeeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PromaterialSettlementFeeMapper extends BaseCrudMapper<PromaterialSettlementFeeEntity> {

}
