/*
 * Service contract for repayment detail rows, adding a lookup of details by source application id.
 */
package com.lorlalio.business.profinance.imprest.service;

import com.lorlalio.business.profinance.imprest.bean.ImprestBackDetailEntity;
import com.lorlalio.business.profinance.imprest.vo.ImprestBackDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
*
* 还款明细 服务接口类
*
*/
public interface IImprestBackDetailService extends IBaseService<ImprestBackDetailEntity> {

    /**
     * Returns detail VOs for one source id.
     */
    List<ImprestBackDetailVO> queryListByApply(Long sourceId);
}
