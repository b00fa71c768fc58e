/*
 * Provides data access for outcome documents by binding OutcomeDocumentMapper to BaseServiceImpl;
 * OutcomeDocumentBpmServiceImpl loads approved documents through it.
 */
package com.lorlalio.business.earlier.service.impl;

import com.lorlalio.business.earlier.bean.OutcomeDocumentEntity;
import com.lorlalio.business.earlier.mapper.OutcomeDocumentMapper;
import com.lorlalio.business.earlier.service.IOutcomeDocumentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The body is empty, so all operations are inherited.
 */
@Service("outcomeDocumentService")
public class OutcomeDocumentServiceImpl extends BaseServiceImpl<OutcomeDocumentMapper, OutcomeDocumentEntity> implements IOutcomeDocumentService {

}
