package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.SettlementFinalizationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 单项结算定案主表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SettlementFinalizationMapper extends BaseCrudMapper<SettlementFinalizationEntity> {

}
