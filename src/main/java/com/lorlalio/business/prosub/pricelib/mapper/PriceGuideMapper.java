package com.lorlalio.business.prosub.pricelib.mapper;

import com.lorlalio.business.prosub.pricelib.bean.PriceGuideEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *@Description 供应商报价指导价 Mapper 接口
 */
@Mapper
public interface PriceGuideMapper extends BaseCrudMapper<PriceGuideEntity> {

}
