package com.lorlalio.business.assist.store.mapper;

import com.lorlalio.business.assist.store.bean.PickReturnDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName PickReturnDetailMapper
 */
@Mapper
public interface PickReturnDetailMapper extends BaseCrudMapper<PickReturnDetailEntity> {
}
