package com.lorlalio.business.prjdocs.service;

import com.lorlalio.business.prjdocs.bean.PrjInvestResourceRequirePlanPersonEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 投入资源需求计划-人员资源投入计划 服务类
 * </p>
 *
 */
public interface IPrjInvestResourceRequirePlanPersonService extends IBaseService<PrjInvestResourceRequirePlanPersonEntity> {

}
