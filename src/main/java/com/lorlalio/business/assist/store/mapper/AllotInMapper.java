package com.lorlalio.business.assist.store.mapper;

import com.lorlalio.business.assist.store.bean.AllotInEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

/**
 * @ClassName AllotInMapper
 */
@Mapper
@Component("allotInMapper")
public interface AllotInMapper extends BaseCrudMapper<AllotInEntity> {
}
