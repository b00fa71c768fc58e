package com.lorlalio.business.steelstructure.income.mapper;

import com.lorlalio.business.steelstructure.income.bean.FilingEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 归档申请
 */
@Mapper
public interface FilingMapper extends BaseCrudMapper<FilingEntity> {
}
