/*
 * Binds BaseServiceImpl to the data total mapper and entity without adding members, so every
 * operation is inherited.
 */
package com.lorlalio.business.cost.service.impl;

import com.lorlalio.business.cost.bean.DatatotalEntity;
import com.lorlalio.business.cost.mapper.DatatotalMapper;
import com.lorlalio.business.cost.service.IDatatotalService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Spring registers the bean as "datatotalService", a name distinct from the "datatotal" hook bean.
 */
@Service("datatotalService")
public class DatatotalServiceImpl extends BaseServiceImpl<DatatotalMapper, DatatotalEntity> implements IDatatotalService {
}
