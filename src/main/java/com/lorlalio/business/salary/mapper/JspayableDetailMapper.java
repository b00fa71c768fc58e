package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.JspayableDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 应发补录明细表
 *
 */
@Mapper
public interface JspayableDetailMapper extends BaseCrudMapper<JspayableDetailEntity> {

}
