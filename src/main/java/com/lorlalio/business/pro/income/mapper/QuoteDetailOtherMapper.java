/*
 * MyBatis mapper typed to QuoteDetailOtherEntity; it declares nothing itself and uses only
 * BaseCrudMapper's operations.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.QuoteDetailOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface QuoteDetailOtherMapper extends BaseCrudMapper<QuoteDetailOtherEntity> {
}
