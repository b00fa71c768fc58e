package com.lorlalio.business.promaterial.out.service.impl;

import com.lorlalio.business.promaterial.out.bean.EiisLaborInsuranceDetailEntity;
import com.lorlalio.business.promaterial.out.mapper.EiisLaborInsuranceDetailMapper;
import com.lorlalio.business.promaterial.out.service.IEiisLaborInsuranceDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName EiisLaborInsuranceDetailServiceImpl
 */
@Service("eiisLaborInsuranceDetailService")
public class EiisLaborInsuranceDetailServiceImpl extends BaseServiceImpl<EiisLaborInsuranceDetailMapper, EiisLaborInsuranceDetailEntity> implements IEiisLaborInsuranceDetailService {

}
