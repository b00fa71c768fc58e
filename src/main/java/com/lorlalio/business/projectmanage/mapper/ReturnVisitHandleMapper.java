/*
 * MyBatis mapper for ReturnVisitHandleEntity; it adds no queries and offers only what
 * BaseCrudMapper declares.
 */
package com.lorlalio.business.projectmanage.mapper;

import com.lorlalio.business.projectmanage.bean.ReturnVisitHandleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ReturnVisitHandleMapper extends BaseCrudMapper<ReturnVisitHandleEntity> {

}
