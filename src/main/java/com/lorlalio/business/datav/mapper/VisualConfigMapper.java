/*
 * MyBatis mapper for VisualConfigEntity, which gets its methods from BaseCrudMapper typed to that
 * entity.
 */
package com.lorlalio.business.datav.mapper;

import com.lorlalio.business.datav.bean.VisualConfigEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface VisualConfigMapper extends BaseCrudMapper<VisualConfigEntity> {

}
