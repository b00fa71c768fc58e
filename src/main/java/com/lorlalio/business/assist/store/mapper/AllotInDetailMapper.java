package com.lorlalio.business.assist.store.mapper;

import com.lorlalio.business.assist.store.bean.AllotInDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

/**
 * @ClassName AllotInDetailMapper
 */
@Mapper
@Component("allotInDetailMapper")
public interface AllotInDetailMapper extends BaseCrudMapper<AllotInDetailEntity> {
}
