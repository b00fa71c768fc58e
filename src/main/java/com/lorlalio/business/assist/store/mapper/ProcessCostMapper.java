package com.lorlalio.business.assist.store.mapper;

import com.lorlalio.business.assist.store.bean.ProcessCostEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ProcessCostMapper
 */
@Mapper
public interface ProcessCostMapper extends BaseCrudMapper<ProcessCostEntity> {
}
