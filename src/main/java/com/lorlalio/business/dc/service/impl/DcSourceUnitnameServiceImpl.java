/*
 * Registers a Spring service for the source unit name entity; it inherits the generic operations
 * of BaseServiceImpl over its mapper and adds no methods.
 */
package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.DcSourceUnitnameEntity;
import com.lorlalio.business.dc.mapper.DcSourceUnitnameMapper;
import com.lorlalio.business.dc.service.IDcSourceUnitnameService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * This bean is separate from the dcSourceUnitname hook bean despite the similar name.
 */
@Service("dcSourceUnitnameService")
public class DcSourceUnitnameServiceImpl extends BaseServiceImpl<DcSourceUnitnameMapper, DcSourceUnitnameEntity> implements IDcSourceUnitnameService {
}
