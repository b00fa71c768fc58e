/*
 * Spring service for ExpertRepetitionSupplierEntity that binds its mapper to BaseServiceImpl and
 * adds no code, so every call on IExpertRepetitionSupplierService is served by that base class.
 */
package com.lorlalio.business.tender.expert.service.impl;

import com.lorlalio.business.tender.expert.bean.ExpertRepetitionSupplierEntity;
import com.lorlalio.business.tender.expert.mapper.ExpertRepetitionSupplierMapper;
import com.lorlalio.business.tender.expert.service.IExpertRepetitionSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("expertRepetitionSupplierService")
public class ExpertRepetitionSupplierServiceImpl extends BaseServiceImpl<ExpertRepetitionSupplierMapper, ExpertRepetitionSupplierEntity> implements IExpertRepetitionSupplierService {

}
