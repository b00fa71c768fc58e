package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.BillParamEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Stand-in for the platform's bill param table.
 */
@Mapper
public interface BillParamMapper extends BaseCrudMapper<BillParamEntity> {
}
