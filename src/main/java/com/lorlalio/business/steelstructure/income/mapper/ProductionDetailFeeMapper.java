package com.lorlalio.business.steelstructure.income.mapper;

import com.lorlalio.business.steelstructure.income.bean.ProductionDetailFeeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 产值报表明细--费用
 */
@Mapper
public interface ProductionDetailFeeMapper extends BaseCrudMapper<ProductionDetailFeeEntity> {

}
