package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.QuoteDetailSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: QuoteDetailSubMapper
 * @Description: 子分部工程报价明细Mapper
 **/
@Mapper
public interface QuoteDetailSubMapper extends BaseCrudMapper<QuoteDetailSubEntity> {
}
