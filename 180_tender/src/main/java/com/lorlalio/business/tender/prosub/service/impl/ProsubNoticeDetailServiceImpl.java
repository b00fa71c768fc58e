/*
 * Provides the IProsubNoticeDetailService bean. All of its behaviour comes from BaseServiceImpl,
 * bound to ProsubNoticeDetailMapper and ProsubNoticeDetailEntity, and nothing is overridden.
 */
package com.lorlalio.business.tender.prosub.service.impl;

import com.lorlalio.business.tender.prosub.bean.ProsubNoticeDetailEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubNoticeDetailMapper;
import com.lorlalio.business.tender.prosub.service.IProsubNoticeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name prosubNoticeDetailService has to stay unique within the Spring context.
 */
@Service("prosubNoticeDetailService")
public class ProsubNoticeDetailServiceImpl extends BaseServiceImpl<ProsubNoticeDetailMapper,ProsubNoticeDetailEntity> implements IProsubNoticeDetailService {
}
