package com.lorlalio.business.productionquality.service.impl;

import com.lorlalio.business.productionquality.bean.AlertEntity;
import com.lorlalio.business.productionquality.mapper.AlertMapper;
import com.lorlalio.business.productionquality.service.IAlertService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Bean named "alertService" so it does not clash with the "alert" hook bean; all CRUD behaviour is
 * inherited from BaseServiceImpl.
 */
@Service("alertService")
public class AlertServiceImpl extends BaseServiceImpl<AlertMapper, AlertEntity> implements IAlertService {

}
