/*
 * Data-access service for RentDocumentSchemeEntity through RentDocumentSchemeMapper. With no
 * members of its own, it behaves exactly as BaseServiceImpl does for that mapper and entity pair.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.business.tender.rent.bean.RentDocumentSchemeEntity;
import com.lorlalio.business.tender.rent.mapper.RentDocumentSchemeMapper;
import com.lorlalio.business.tender.rent.service.IRentDocumentSchemeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentDocumentSchemeService")
public class RentDocumentSchemeServiceImpl extends BaseServiceImpl<RentDocumentSchemeMapper, RentDocumentSchemeEntity> implements IRentDocumentSchemeService {

}
