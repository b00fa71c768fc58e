package com.lorlalio.business.income.mapper;

import com.lorlalio.business.income.bean.SupplementClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 补充条款--补充条款Mapper
 *
 */
@Mapper
public interface SupplementClauseMapper extends BaseCrudMapper<SupplementClauseEntity> {

}
