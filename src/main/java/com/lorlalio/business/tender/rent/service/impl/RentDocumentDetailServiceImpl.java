/*
 * Data-access service for RentDocumentDetailEntity through RentDocumentDetailMapper. It has no
 * members of its own, so all its behaviour is inherited from BaseServiceImpl for that mapper and
 * entity.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.business.tender.rent.bean.RentDocumentDetailEntity;
import com.lorlalio.business.tender.rent.mapper.RentDocumentDetailMapper;
import com.lorlalio.business.tender.rent.service.IRentDocumentDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentDocumentDetailService")
public class RentDocumentDetailServiceImpl extends BaseServiceImpl<RentDocumentDetailMapper, RentDocumentDetailEntity> implements IRentDocumentDetailService {

}
