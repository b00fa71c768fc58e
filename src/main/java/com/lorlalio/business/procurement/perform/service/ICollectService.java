package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.CollectEntity;
import com.lorlalio.business.procurement.perform.vo.CollectVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICollectService extends IBaseService<CollectEntity> {

    /** The collect sheet with each supplier's scores averaged over the submitted score sheets and ranked within its lot. */
    CollectVO queryDetail(Long id);
}
