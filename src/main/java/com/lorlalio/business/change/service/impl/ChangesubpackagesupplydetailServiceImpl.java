/*
 * Registers the Spring bean changesubpackagesupplydetailService, which gets all of its persistence
 * behaviour from BaseServiceImpl bound to ChangesubpackagesupplydetailMapper and
 * ChangesubpackagesupplydetailEntity, and declares no methods of its own.
 */
package com.lorlalio.business.change.service.impl;

import com.lorlalio.business.change.bean.ChangesubpackagesupplydetailEntity;
import com.lorlalio.business.change.mapper.ChangesubpackagesupplydetailMapper;
import com.lorlalio.business.change.service.IChangesubpackagesupplydetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changesubpackagesupplydetailService")
public class ChangesubpackagesupplydetailServiceImpl extends BaseServiceImpl<ChangesubpackagesupplydetailMapper, ChangesubpackagesupplydetailEntity> implements IChangesubpackagesupplydetailService {

}
