package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.QuoteReplySubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: QuoteReplySubMapper
 * @Description: 子分部工程报价回复Mapper
 **/
@Mapper
public interface QuoteReplySubMapper extends BaseCrudMapper<QuoteReplySubEntity> {
}
