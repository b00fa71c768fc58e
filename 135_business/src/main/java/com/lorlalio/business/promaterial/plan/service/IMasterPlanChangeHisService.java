/*
 * Service contract for master plan change history that adds a lookup returning one history record
 * by id as a MasterPlanChangeHisVO.
 */
package com.lorlalio.business.promaterial.plan.service;

import com.lorlalio.business.promaterial.plan.bean.MasterPlanChangeHisEntity;
import com.lorlalio.business.promaterial.plan.vo.MasterPlanChangeHisVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMasterPlanChangeHisService extends IBaseService<MasterPlanChangeHisEntity> {
    MasterPlanChangeHisVO queryDetail(Long id, boolean b);
}
