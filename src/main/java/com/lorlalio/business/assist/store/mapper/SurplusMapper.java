package com.lorlalio.business.assist.store.mapper;

import com.lorlalio.business.assist.store.bean.SurplusEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName SurplusMapper
 */
@Mapper
public interface SurplusMapper extends BaseCrudMapper<SurplusEntity> {
}
