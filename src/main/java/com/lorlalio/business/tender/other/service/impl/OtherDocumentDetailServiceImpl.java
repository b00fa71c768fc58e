/*
 * Provides the persistence service for OtherDocumentDetailEntity by extending BaseServiceImpl with
 * OtherDocumentDetailMapper; it adds no methods, so all behavior comes from the base class, under
 * the bean name otherDocumentDetailService.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.business.tender.other.bean.OtherDocumentDetailEntity;
import com.lorlalio.business.tender.other.mapper.OtherDocumentDetailMapper;
import com.lorlalio.business.tender.other.service.IOtherDocumentDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("otherDocumentDetailService")
public class OtherDocumentDetailServiceImpl extends BaseServiceImpl<OtherDocumentDetailMapper, OtherDocumentDetailEntity> implements IOtherDocumentDetailService {
}
