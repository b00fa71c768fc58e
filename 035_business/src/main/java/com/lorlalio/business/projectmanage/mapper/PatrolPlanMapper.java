/*
 * MyBatis mapper for PatrolPlanEntity; it declares no methods and relies on BaseCrudMapper for all
 * data access.
 */
package com.lorlalio.business.projectmanage.mapper;

import com.lorlalio.business.projectmanage.bean.PatrolPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PatrolPlanMapper extends BaseCrudMapper<PatrolPlanEntity> {

}
