/*
 * MyBatis mapper for QuoteDetailEntity rows; it declares no methods and relies on BaseCrudMapper
 * alone.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.QuoteDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface QuoteDetailMapper extends BaseCrudMapper<QuoteDetailEntity> {
}
