/*
 * Registers a MyBatis mapper for ProductionDetailMeasureEntity whose operations all come from the
 * inherited BaseCrudMapper, with nothing added.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.ProductionDetailMeasureEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProductionDetailMeasureMapper extends BaseCrudMapper<ProductionDetailMeasureEntity> {
}
