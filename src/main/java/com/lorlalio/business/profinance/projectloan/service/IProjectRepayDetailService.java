package com.lorlalio.business.profinance.projectloan.service;

import com.lorlalio.business.profinance.projectloan.bean.ProjectRepayDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 项目还款单明细表服务类
 * </p>
 *
 */
public interface IProjectRepayDetailService extends IBaseService<ProjectRepayDetailEntity> {

}
