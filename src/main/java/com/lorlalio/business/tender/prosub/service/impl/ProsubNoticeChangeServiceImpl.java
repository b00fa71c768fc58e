/*
 * Provides the IProsubNoticeChangeService bean. It relies entirely on BaseServiceImpl, bound to
 * ProsubNoticeChangeMapper and ProsubNoticeChangeEntity.
 */
package com.lorlalio.business.tender.prosub.service.impl;

import com.lorlalio.business.tender.prosub.bean.ProsubNoticeChangeEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubNoticeChangeMapper;
import com.lorlalio.business.tender.prosub.service.IProsubNoticeChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Bean name prosubNoticeChangeService; renaming it breaks any by-name injection.
 */
@Service("prosubNoticeChangeService")
public class ProsubNoticeChangeServiceImpl extends BaseServiceImpl<ProsubNoticeChangeMapper,ProsubNoticeChangeEntity> implements IProsubNoticeChangeService {
}
