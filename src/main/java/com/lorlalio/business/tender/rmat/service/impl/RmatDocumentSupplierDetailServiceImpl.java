/*
 * Registers the Spring bean rmatDocumentSupplierDetailService for RmatDocumentSupplierDetailEntity
 * rows. It declares no members, so every IRmatDocumentSupplierDetailService operation comes from
 * inherited or default code, with BaseServiceImpl working through
 * RmatDocumentSupplierDetailMapper.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.business.tender.rmat.bean.RmatDocumentSupplierDetailEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatDocumentSupplierDetailMapper;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentSupplierDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rmatDocumentSupplierDetailService")
public class RmatDocumentSupplierDetailServiceImpl extends BaseServiceImpl<RmatDocumentSupplierDetailMapper, RmatDocumentSupplierDetailEntity> implements IRmatDocumentSupplierDetailService {
}
