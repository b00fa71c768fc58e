package com.lorlalio.business.assist.store.mapper;

import com.lorlalio.business.assist.store.bean.OtherInEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName OtherInMapper
 */
@Mapper
public interface OtherInMapper extends BaseCrudMapper<OtherInEntity> {
}
