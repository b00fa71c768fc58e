package com.lorlalio.business.assist.store.mapper;

import com.lorlalio.business.assist.store.bean.PickReturnEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName PickReturnMapper
 */
@Mapper
public interface PickReturnMapper extends BaseCrudMapper<PickReturnEntity> {
}
