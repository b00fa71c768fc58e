package com.lorlalio.business.assist.store.mapper;

import com.lorlalio.business.assist.store.bean.AllotOutDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

/**
 * @ClassName AllotOutDetailMapper
 */
@Mapper
@Component("allotOutDetailMapper")
public interface AllotOutDetailMapper extends BaseCrudMapper<AllotOutDetailEntity> {
}
