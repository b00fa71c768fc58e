/*
 * Provides the Spring service bean for PrjCompletionWorkloadConfirmationFormEntity records by
 * pairing that entity with PrjCompletionWorkloadConfirmationFormMapper in BaseServiceImpl; it
 * declares no members, so all operations come from the base class.
 */
package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.business.prjdocs.bean.PrjCompletionWorkloadConfirmationFormEntity;
import com.lorlalio.business.prjdocs.mapper.PrjCompletionWorkloadConfirmationFormMapper;
import com.lorlalio.business.prjdocs.service.IPrjCompletionWorkloadConfirmationFormService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Changing this bean name breaks any lookup by name.
 */
@Service("prjCompletionWorkloadConfirmationFormService")
public class PrjCompletionWorkloadConfirmationFormServiceImpl extends BaseServiceImpl<PrjCompletionWorkloadConfirmationFormMapper, PrjCompletionWorkloadConfirmationFormEntity> implements IPrjCompletionWorkloadConfirmationFormService {
}
