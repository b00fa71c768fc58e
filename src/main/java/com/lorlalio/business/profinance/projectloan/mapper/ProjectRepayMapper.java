package com.lorlalio.business.profinance.projectloan.mapper;

import com.lorlalio.business.profinance.projectloan.bean.ProjectRepayEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 项目还款单mapper接口
 * </p>
 *
 */
@Mapper
public interface ProjectRepayMapper extends BaseCrudMapper<ProjectRepayEntity> {

}
