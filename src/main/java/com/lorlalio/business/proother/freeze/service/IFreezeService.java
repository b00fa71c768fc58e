package com.lorlalio.business.proother.freeze.service;

import com.lorlalio.business.proother.freeze.bean.FreezeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: FreezeService
 * @Description: 冻结表接口类
 */

public interface IFreezeService extends IBaseService<FreezeEntity> {
    /**
     * 根据合同id的取出最大冻结日期的那条冻结记录；
     * @param contractId
     * @return
     */
    FreezeEntity selectMaxDateFreeze(Long contractId);

}
