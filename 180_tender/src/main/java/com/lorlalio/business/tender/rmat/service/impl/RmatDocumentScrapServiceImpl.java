/*
 * Spring service bean named rmatDocumentScrapService that binds RmatDocumentScrapMapper to
 * RmatDocumentScrapEntity through BaseServiceImpl's type parameters; it declares no members, so
 * all behaviour comes from the base class.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.business.tender.rmat.bean.RmatDocumentScrapEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatDocumentScrapMapper;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentScrapService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rmatDocumentScrapService")
public class RmatDocumentScrapServiceImpl extends BaseServiceImpl<RmatDocumentScrapMapper, RmatDocumentScrapEntity> implements IRmatDocumentScrapService {


}
