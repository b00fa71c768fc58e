/*
 * MyBatis mapper typed to QuoteDetailFeeEntity; it adds no methods beyond those inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.QuoteDetailFeeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface QuoteDetailFeeMapper extends BaseCrudMapper<QuoteDetailFeeEntity> {
}
