package com.lorlalio.business.warn.mapper;

import com.lorlalio.business.warn.bean.WarningParameterEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 预警参数信息 mapper接口
 */
@Mapper
public interface WarningParameterMapper extends BaseCrudMapper<WarningParameterEntity> {

}
