/*
 * MyBatis mapper for ReturnVisitHandleDetailEntity; @Mapper lets MyBatis register it, and its
 * methods are all inherited from BaseCrudMapper.
 */
package com.lorlalio.business.projectmanage.mapper;

import com.lorlalio.business.projectmanage.bean.ReturnVisitHandleDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ReturnVisitHandleDetailMapper extends BaseCrudMapper<ReturnVisitHandleDetailEntity> {

}
