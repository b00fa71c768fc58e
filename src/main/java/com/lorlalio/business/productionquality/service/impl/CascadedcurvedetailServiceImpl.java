package com.lorlalio.business.productionquality.service.impl;

import com.lorlalio.business.productionquality.bean.CascadedcurvedetailEntity;
import com.lorlalio.business.productionquality.mapper.CascadedcurvedetailMapper;
import com.lorlalio.business.productionquality.service.ICascadedcurvedetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Named "cascadedcurvedetailService" so it does not collide with the "cascadedcurvedetail" hook
 * bean; it adds nothing to BaseServiceImpl.
 */
@Service("cascadedcurvedetailService")
public class CascadedcurvedetailServiceImpl extends BaseServiceImpl<CascadedcurvedetailMapper, CascadedcurvedetailEntity> implements ICascadedcurvedetailService {

}
