package com.lorlalio.business.income.mapper;

import com.lorlalio.business.income.bean.FinishEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 项目完工Mapper
 *
 */
@Mapper
public interface FinishMapper extends BaseCrudMapper<FinishEntity> {

}
