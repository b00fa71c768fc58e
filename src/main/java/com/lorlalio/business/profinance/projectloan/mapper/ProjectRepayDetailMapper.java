package com.lorlalio.business.profinance.projectloan.mapper;

import com.lorlalio.business.profinance.projectloan.bean.ProjectRepayDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 项目还款单明细表mapper接口
 * </p>
 *
 */
@Mapper
public interface ProjectRepayDetailMapper extends BaseCrudMapper<ProjectRepayDetailEntity> {

}
