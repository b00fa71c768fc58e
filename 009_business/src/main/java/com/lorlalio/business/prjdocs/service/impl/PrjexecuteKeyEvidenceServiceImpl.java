/*
 * Exposes the key evidence entity by extending BaseServiceImpl with its mapper and entity types,
 * with no members of its own.
 */
package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.business.prjdocs.bean.PrjexecuteKeyEvidenceEntity;
import com.lorlalio.business.prjdocs.mapper.PrjexecuteKeyEvidenceMapper;
import com.lorlalio.business.prjdocs.service.IPrjexecuteKeyEvidenceService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Uses an explicit name that stays distinct from prjexecuteKeyEvidence, the name of the callback
 * bean.
 */
@Service("prjexecuteKeyEvidenceService")
public class PrjexecuteKeyEvidenceServiceImpl extends BaseServiceImpl<PrjexecuteKeyEvidenceMapper, PrjexecuteKeyEvidenceEntity> implements IPrjexecuteKeyEvidenceService {

}
