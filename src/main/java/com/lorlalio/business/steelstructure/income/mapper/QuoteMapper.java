package com.lorlalio.business.steelstructure.income.mapper;

import com.lorlalio.business.steelstructure.income.bean.QuoteEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: QuoteMapper
 * @Description: 报价Mapper
 **/
@Mapper
public interface QuoteMapper extends BaseCrudMapper<QuoteEntity> {
}
