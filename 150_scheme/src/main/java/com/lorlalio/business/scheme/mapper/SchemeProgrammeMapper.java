package com.lorlalio.business.scheme.mapper;

import com.lorlalio.business.scheme.bean.SchemeProgrammeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 方案主表 Mapper接口
 * 
 */
@Mapper
public interface SchemeProgrammeMapper extends BaseCrudMapper<SchemeProgrammeEntity> {

}
