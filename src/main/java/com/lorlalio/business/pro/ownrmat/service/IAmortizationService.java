/*
 * Extends the base service for AmortizationEntity with save-or-update and a switch call on
 * AmortizationVO, plus a lookup driven by a ResidualVO.
 */
package com.lorlalio.business.pro.ownrmat.service;

import com.lorlalio.business.pro.ownrmat.bean.AmortizationEntity;
import com.lorlalio.business.pro.ownrmat.vo.AmortizationVO;
import com.lorlalio.business.pro.ownrmat.vo.ResidualVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Map;

public interface IAmortizationService extends IBaseService<AmortizationEntity> {

    public Boolean saveOrUpdate(AmortizationVO amortizationVO);

    String turnSwitch(AmortizationVO amortizationVO);

    /**
     * The result is keyed by Long, with one entity per key.
     */
    Map<Long, AmortizationEntity> getResidualRate(ResidualVO residualVO);
}
