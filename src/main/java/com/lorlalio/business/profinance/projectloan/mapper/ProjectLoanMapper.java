package com.lorlalio.business.profinance.projectloan.mapper;

import com.lorlalio.business.profinance.projectloan.bean.ProjectLoanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 借款单mapper接口
 * </p>
 *
 */
@Mapper
public interface ProjectLoanMapper extends BaseCrudMapper<ProjectLoanEntity> {

}
