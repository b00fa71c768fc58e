/*
 * Binds StuffCheckMapper and StuffCheckEntity to BaseServiceImpl so the check entity has a data
 * service whose operations all come from the base class.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.business.tender.stuff.bean.StuffCheckEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffCheckMapper;
import com.lorlalio.business.tender.stuff.service.IStuffCheckService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Bean name stuffCheckService, distinct from the stuffCheck workflow hook bean.
 */
@Service("stuffCheckService")
public class StuffCheckServiceImpl extends BaseServiceImpl<StuffCheckMapper, StuffCheckEntity> implements IStuffCheckService {

}
