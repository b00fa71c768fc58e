package com.lorlalio.business.assist.store.mapper;

import com.lorlalio.business.assist.store.bean.AllotOutEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

/**
 * @ClassName AllotOutMapper
 */
@Mapper
@Component("allotOutMapper")
public interface AllotOutMapper extends BaseCrudMapper<AllotOutEntity> {
}
