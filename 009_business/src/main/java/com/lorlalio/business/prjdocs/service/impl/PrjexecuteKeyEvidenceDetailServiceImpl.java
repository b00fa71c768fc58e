/*
 * Serves the key evidence detail entity through BaseServiceImpl, typed by its mapper and entity,
 * and adds no members.
 */
package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.business.prjdocs.bean.PrjexecuteKeyEvidenceDetailEntity;
import com.lorlalio.business.prjdocs.mapper.PrjexecuteKeyEvidenceDetailMapper;
import com.lorlalio.business.prjdocs.service.IPrjexecuteKeyEvidenceDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Uses an explicit bean name; Spring requires each bean name to be unique within the context.
 */
@Service("prjexecuteKeyEvidenceDetailService")
public class PrjexecuteKeyEvidenceDetailServiceImpl extends BaseServiceImpl<PrjexecuteKeyEvidenceDetailMapper, PrjexecuteKeyEvidenceDetailEntity> implements IPrjexecuteKeyEvidenceDetailService {

}
