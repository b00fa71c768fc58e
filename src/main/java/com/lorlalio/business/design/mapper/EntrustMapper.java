package com.lorlalio.business.design.mapper;

import com.lorlalio.business.design.bean.EntrustEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 设计委托
 */
@Mapper
public interface EntrustMapper extends BaseCrudMapper<EntrustEntity> {

}
