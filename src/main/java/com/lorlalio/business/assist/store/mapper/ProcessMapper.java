package com.lorlalio.business.assist.store.mapper;

import com.lorlalio.business.assist.store.bean.ProcessEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ProcessMapper
 */
@Mapper
public interface ProcessMapper extends BaseCrudMapper<ProcessEntity> {
}
