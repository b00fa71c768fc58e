package com.lorlalio.business.steelstructure.income.mapper;

import com.lorlalio.business.steelstructure.income.bean.ProductionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 产值报表
 */
@Mapper
public interface ProductionMapper extends BaseCrudMapper<ProductionEntity> {

}
