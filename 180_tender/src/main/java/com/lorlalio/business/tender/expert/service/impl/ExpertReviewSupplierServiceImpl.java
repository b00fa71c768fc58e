/*
 * Spring service for ExpertReviewSupplierEntity that binds its mapper to BaseServiceImpl and adds
 * no code, so every call on IExpertReviewSupplierService is served by that base class.
 */
package com.lorlalio.business.tender.expert.service.impl;

import com.lorlalio.business.tender.expert.bean.ExpertReviewSupplierEntity;
import com.lorlalio.business.tender.expert.mapper.ExpertReviewSupplierMapper;
import com.lorlalio.business.tender.expert.service.IExpertReviewSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("expertReviewSupplierService")
public class ExpertReviewSupplierServiceImpl extends BaseServiceImpl<ExpertReviewSupplierMapper, ExpertReviewSupplierEntity> implements IExpertReviewSupplierService {

}
