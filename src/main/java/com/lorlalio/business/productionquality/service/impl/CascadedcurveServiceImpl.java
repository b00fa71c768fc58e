package com.lorlalio.business.productionquality.service.impl;

import com.lorlalio.business.productionquality.bean.CascadedcurveEntity;
import com.lorlalio.business.productionquality.mapper.CascadedcurveMapper;
import com.lorlalio.business.productionquality.service.ICascadedcurveService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Named "cascadedcurveService" to stay separate from the "cascadedcurve" hook bean; it inherits
 * every operation from BaseServiceImpl.
 */
@Service("cascadedcurveService")
public class CascadedcurveServiceImpl extends BaseServiceImpl<CascadedcurveMapper, CascadedcurveEntity> implements ICascadedcurveService {

}
