package com.lorlalio.business.steelstructure.prosub.prosub.pricelib.mapper;

import com.lorlalio.business.prosub.pricelib.bean.PriceGuideEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName PriceGuideMapper
 * @Description 指导价
 */
@Mapper
public interface PriceGuideMapper extends BaseCrudMapper<PriceGuideEntity> {
}
