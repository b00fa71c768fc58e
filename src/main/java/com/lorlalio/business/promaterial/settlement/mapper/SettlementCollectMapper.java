/*
 * Binds SettlementCollectEntity to BaseCrudMapper for MyBatis, adding no statements;
 * SettlementCollectServiceImpl builds on it.
 */
package com.lorlalio.business.promaterial.settlement.mapper;

import com.lorlalio.business.promaterial.settlement.bean.SettlementCollectEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SettlementCollectMapper extends BaseCrudMapper<SettlementCollectEntity> {
}
