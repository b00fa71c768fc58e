package com.lorlalio.business.steelstructure.proother.freeze.service;

import com.lorlalio.business.steelstructure.proother.freeze.bean.ProotherFreezeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProotherFreezeService extends IBaseService<ProotherFreezeEntity> {

    public ProotherFreezeEntity selectMaxDateFreeze(Long contractId);
}
