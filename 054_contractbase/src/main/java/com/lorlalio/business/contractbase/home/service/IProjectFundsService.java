package com.lorlalio.business.contractbase.home.service;

import com.lorlalio.business.contractbase.home.bean.ProjectFundsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 门户项目经济指标资金投资
 *
 */
public interface IProjectFundsService  extends IBaseService<ProjectFundsEntity>{

}
