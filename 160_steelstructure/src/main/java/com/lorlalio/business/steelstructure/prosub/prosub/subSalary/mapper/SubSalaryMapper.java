package com.lorlalio.business.steelstructure.prosub.prosub.subSalary.mapper;

import com.lorlalio.business.steelstructure.prosub.prosub.subSalary.bean.SubSalaryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 劳务班组工资 Mapper 接口
 */
@Mapper
public interface SubSalaryMapper extends BaseCrudMapper<SubSalaryEntity> {

}
