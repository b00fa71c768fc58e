/*
 * Persistence service for document detail rows, registered as prosubDocumentDetailService. It adds
 * no members, so every operation comes from BaseServiceImpl bound to its mapper and entity.
 */
package com.lorlalio.business.tender.prosub.service.impl;

import com.lorlalio.business.tender.prosub.bean.ProsubDocumentDetailEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubDocumentDetailMapper;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("prosubDocumentDetailService")
public class ProsubDocumentDetailServiceImpl extends BaseServiceImpl<ProsubDocumentDetailMapper, ProsubDocumentDetailEntity> implements IProsubDocumentDetailService {

}
