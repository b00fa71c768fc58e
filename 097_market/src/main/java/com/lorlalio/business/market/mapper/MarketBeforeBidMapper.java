package com.lorlalio.business.market.mapper;

import com.lorlalio.business.market.bean.MarketBeforeBidEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @description 投标前评审Mapper
 */
@Mapper
public interface MarketBeforeBidMapper extends BaseCrudMapper<MarketBeforeBidEntity> {
}
