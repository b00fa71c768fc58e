package com.lorlalio.business.promaterial.out.service;

import com.lorlalio.business.promaterial.out.bean.EiisLaborInsuranceDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IEiisLaborInsuranceDetailService
 */
public interface IEiisLaborInsuranceDetailService extends IBaseService<EiisLaborInsuranceDetailEntity> {

}
