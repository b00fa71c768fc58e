/*
 * Declares the MyBatis mapper for settlement detail entities. Its body is empty, so every
 * operation it offers comes from BaseCrudMapper.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.settlement.mapper;

import com.lorlalio.business.proequipmentcorprent.temporary.settlement.bean.TemporarySettlementDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TemporarySettlementDetailMapper extends BaseCrudMapper<TemporarySettlementDetailEntity> {

}
