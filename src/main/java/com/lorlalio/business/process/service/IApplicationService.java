/*
 * Service contract for ApplicationEntity; beyond the base operations it adds mnyCtrl, which checks
 * an ApplicationVO and reports through a ParamsCheckVO from the targetcost package.
 */
package com.lorlalio.business.process.service;

import com.lorlalio.business.process.bean.ApplicationEntity;
import com.lorlalio.business.process.vo.ApplicationVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IApplicationService extends IBaseService<ApplicationEntity> {
    public ParamsCheckVO mnyCtrl(ApplicationVO vo);
}
