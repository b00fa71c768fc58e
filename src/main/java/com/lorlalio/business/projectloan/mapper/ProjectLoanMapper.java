/*
 * MyBatis mapper for project loan entities whose CRUD statements all come from BaseCrudMapper.
 */
package com.lorlalio.business.projectloan.mapper;

import com.lorlalio.business.projectloan.bean.ProjectLoanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectLoanMapper extends BaseCrudMapper<ProjectLoanEntity> {

}
