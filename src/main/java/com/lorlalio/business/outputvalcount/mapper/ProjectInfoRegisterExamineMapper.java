/*
 * Exposes the inherited BaseCrudMapper operations for ProjectInfoRegisterExamineEntity records and
 * declares no queries of its own.
 */
package com.lorlalio.business.outputvalcount.mapper;

import com.lorlalio.business.outputvalcount.bean.ProjectInfoRegisterExamineEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectInfoRegisterExamineMapper extends BaseCrudMapper<ProjectInfoRegisterExamineEntity> {

}
