package com.lorlalio.business.prosub.pricelib.mapper;

import com.lorlalio.business.prosub.pricelib.bean.PriceGuideDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PriceGuideDetailMapper extends BaseCrudMapper<PriceGuideDetailEntity> {
}
