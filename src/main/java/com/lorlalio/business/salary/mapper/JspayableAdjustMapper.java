/*
 * Mapper for JspayableAdjustEntity, limited to the inherited base CRUD operations.
 */
package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.JspayableAdjustEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface JspayableAdjustMapper extends BaseCrudMapper<JspayableAdjustEntity> {

}
