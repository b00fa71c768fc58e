/*
 * Registers rmatDocumentDetailService, the data service for RmatDocumentDetailEntity, whose
 * methods are all inherited from BaseServiceImpl working through RmatDocumentDetailMapper.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.business.tender.rmat.bean.RmatDocumentDetailEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatDocumentDetailMapper;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The class body is empty, so its behaviour changes only with the base class or mapper.
 */
@Service("rmatDocumentDetailService")
public class RmatDocumentDetailServiceImpl extends BaseServiceImpl<RmatDocumentDetailMapper, RmatDocumentDetailEntity> implements IRmatDocumentDetailService {
}
