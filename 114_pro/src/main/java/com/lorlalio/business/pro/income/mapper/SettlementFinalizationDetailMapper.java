package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.SettlementFinalizationDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 单项结算定案明细表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SettlementFinalizationDetailMapper extends BaseCrudMapper<SettlementFinalizationDetailEntity> {

}
