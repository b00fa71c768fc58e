/*
 * MyBatis mapper for ProjectSubEntity; it declares no methods and uses those inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.market.mapper;

import com.lorlalio.business.market.bean.ProjectSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectSubMapper extends BaseCrudMapper<ProjectSubEntity> {

}
