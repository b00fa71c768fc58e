package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.ParamEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Stand-in for the platform's param table.
 */
@Mapper
public interface ParamMapper extends BaseCrudMapper<ParamEntity> {
}
