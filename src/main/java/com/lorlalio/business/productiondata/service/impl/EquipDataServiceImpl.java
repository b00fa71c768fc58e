/*
 * Serves EquipDataEntity data entirely through the inherited BaseServiceImpl, bound here to
 * EquipDataMapper. No methods are added or overridden here.
 */
package com.lorlalio.business.productiondata.service.impl;

import com.lorlalio.business.productiondata.bean.EquipDataEntity;
import com.lorlalio.business.productiondata.mapper.EquipDataMapper;
import com.lorlalio.business.productiondata.service.IEquipDataService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Named equipDataService so it does not clash with the equipData hook bean.
 */
@Service("equipDataService")
public class EquipDataServiceImpl extends BaseServiceImpl<EquipDataMapper, EquipDataEntity> implements IEquipDataService {
}
