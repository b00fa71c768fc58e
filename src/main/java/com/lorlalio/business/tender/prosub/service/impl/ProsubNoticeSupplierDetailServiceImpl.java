/*
 * Provides the IProsubNoticeSupplierDetailService bean. All of its behaviour is inherited from
 * BaseServiceImpl over ProsubNoticeSupplierDetailMapper and ProsubNoticeSupplierDetailEntity, and
 * no method is added or overridden.
 */
package com.lorlalio.business.tender.prosub.service.impl;

import com.lorlalio.business.tender.prosub.bean.ProsubNoticeSupplierDetailEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubNoticeSupplierDetailMapper;
import com.lorlalio.business.tender.prosub.service.IProsubNoticeSupplierDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as prosubNoticeSupplierDetailService, a name that must stay unique in the context.
 */
@Service("prosubNoticeSupplierDetailService")
public class ProsubNoticeSupplierDetailServiceImpl extends BaseServiceImpl<ProsubNoticeSupplierDetailMapper,ProsubNoticeSupplierDetailEntity> implements IProsubNoticeSupplierDetailService {
}
