/*
 * MyBatis mapper for InstoreEntity that relies on BaseCrudMapper alone and declares no statements.
 */
package com.lorlalio.business.material.mapper;

import com.lorlalio.business.material.bean.InstoreEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface InstoreMapper extends BaseCrudMapper<InstoreEntity> {


}
