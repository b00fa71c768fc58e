package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.JspayableSourceEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 应发补录来源表
 *
 */
@Mapper
public interface JspayableSourceMapper extends BaseCrudMapper<JspayableSourceEntity> {

}
