/*
 * Gives BaseCrudMapper's create, read, update and delete calls on the price settlement table, with
 * no queries of its own.
 */
package com.lorlalio.business.zdsmaterial.pricelib.mapper;

import com.lorlalio.business.zdsmaterial.pricelib.bean.PriceSettlementEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PriceSettlementMapper extends BaseCrudMapper<PriceSettlementEntity> {
}
