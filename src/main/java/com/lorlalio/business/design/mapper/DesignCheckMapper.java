package com.lorlalio.business.design.mapper;

import com.lorlalio.business.design.bean.DesignCheckEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 设计校审
 */
@Mapper
public interface DesignCheckMapper extends BaseCrudMapper<DesignCheckEntity> {

}
