package com.lorlalio.business.income.mapper;

import com.lorlalio.business.income.bean.IncomeWarningEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 收入预警Mapper
 *
 */
@Mapper
public interface IncomeWarningMapper extends BaseCrudMapper<IncomeWarningEntity> {

}
