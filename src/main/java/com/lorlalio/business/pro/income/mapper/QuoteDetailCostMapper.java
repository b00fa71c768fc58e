/*
 * Registers a MyBatis mapper for QuoteDetailCostEntity whose operations all come from the generic
 * BaseCrudMapper.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.QuoteDetailCostEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface QuoteDetailCostMapper extends BaseCrudMapper<QuoteDetailCostEntity> {
}
