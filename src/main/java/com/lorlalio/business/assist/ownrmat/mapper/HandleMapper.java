/*
 * MyBatis mapper for HandleEntity that adds no methods beyond those inherited from BaseCrudMapper.
 */
package com.lorlalio.business.assist.ownrmat.mapper;

import com.lorlalio.business.assist.ownrmat.bean.HandleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface HandleMapper extends BaseCrudMapper<HandleEntity> {

}
