/*
 * MyBatis mapper for LaborSettlementEntity, with every query inherited from BaseCrudMapper.
 */
package com.lorlalio.business.labor.mapper;

import org.apache.ibatis.annotations.Mapper;
import com.lorlalio.business.labor.bean.LaborSettlementEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

@Mapper
public interface LaborSettlementMapper extends BaseCrudMapper<LaborSettlementEntity> {
}
