/*
 * Declares the MyBatis mapper for ExpertHandleEntity, inheriting its methods from BaseCrudMapper
 * and adding none.
 */
package com.lorlalio.business.proexpert.expertHandle.mapper;

import com.lorlalio.business.proexpert.expertHandle.bean.ExpertHandleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ExpertHandleMapper extends BaseCrudMapper<ExpertHandleEntity> {

}
