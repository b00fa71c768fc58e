/*
 * Provides the Spring service bean for PrjCompletionFinalStatementEntity records by pairing that
 * entity with PrjCompletionFinalStatementMapper in BaseServiceImpl; the empty body leaves every
 * operation to the base class.
 */
package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.business.prjdocs.bean.PrjCompletionFinalStatementEntity;
import com.lorlalio.business.prjdocs.mapper.PrjCompletionFinalStatementMapper;
import com.lorlalio.business.prjdocs.service.IPrjCompletionFinalStatementService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Renaming this bean breaks any lookup by name.
 */
@Service("prjCompletionFinalStatementService")
public class PrjCompletionFinalStatementServiceImpl extends BaseServiceImpl<PrjCompletionFinalStatementMapper, PrjCompletionFinalStatementEntity> implements IPrjCompletionFinalStatementService {
}
