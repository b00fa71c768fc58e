/*
 * Gives StuffDocumentDetailEntity a data service by binding StuffDocumentDetailMapper to
 * BaseServiceImpl, with no members added so all behaviour is inherited.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.business.tender.stuff.bean.StuffDocumentDetailEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffDocumentDetailMapper;
import com.lorlalio.business.tender.stuff.service.IStuffDocumentDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Bean name stuffDocumentDetailService keeps it apart from the stuffDocumentDetail workflow hook
 * bean.
 */
@Service("stuffDocumentDetailService")
public class StuffDocumentDetailServiceImpl extends BaseServiceImpl<StuffDocumentDetailMapper, StuffDocumentDetailEntity> implements IStuffDocumentDetailService {

}
