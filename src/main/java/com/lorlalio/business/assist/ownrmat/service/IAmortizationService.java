/*
 * Service contract for AmortizationEntity records that adds three operations to IBaseService. A
 * save takes an AmortizationVO and reports its outcome as a Boolean. A material switch also takes
 * an AmortizationVO and returns a String. A residual-rate lookup takes a ResidualVO and returns
 * AmortizationEntity objects keyed by Long.
 */
package com.lorlalio.business.assist.ownrmat.service;

import com.lorlalio.business.assist.ownrmat.bean.AmortizationEntity;
import com.lorlalio.business.assist.ownrmat.vo.AmortizationVO;
import com.lorlalio.business.assist.ownrmat.vo.ResidualVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Map;

public interface IAmortizationService extends IBaseService<AmortizationEntity> {

    /**
     * 保存摊销明细
     *
     * @param amortizationVO
     * @return
     */
    Boolean saveOrUpdate(AmortizationVO amortizationVO);

    /**
     * 变更物资
     *
     * @param amortizationVO
     * @return
     */
    String turnSwitch(AmortizationVO amortizationVO);

    /**
     * 获取不同状态下的残值率
     *
     * @param residualVO
     * @return
     */
    Map<Long, AmortizationEntity> getResidualRate(ResidualVO residualVO);
}
