/*
 * Spring bean "reviewAnnounceSupplierService" that binds ReviewAnnounceSupplierEntity to
 * ReviewAnnounceSupplierMapper through BaseServiceImpl. It declares nothing itself, so every
 * operation comes from the base class and IReviewAnnounceSupplierService.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ReviewAnnounceSupplierEntity;
import com.lorlalio.business.procurement.perform.mapper.ReviewAnnounceSupplierMapper;
import com.lorlalio.business.procurement.perform.service.IReviewAnnounceSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("reviewAnnounceSupplierService")
public class ReviewAnnounceSupplierServiceImpl extends BaseServiceImpl<ReviewAnnounceSupplierMapper, ReviewAnnounceSupplierEntity> implements IReviewAnnounceSupplierService {
}
