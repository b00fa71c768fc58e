/*
 * MyBatis mapper for ProjectFundsEntity with no queries of its own beyond BaseCrudMapper.
 */
package com.lorlalio.business.contractbase.home.mapper;

import com.lorlalio.business.contractbase.home.bean.ProjectFundsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectFundsMapper extends BaseCrudMapper<ProjectFundsEntity> {

}
