/*
 * Service contract for OutcomeDocumentEntity that adds nothing beyond the operations IBaseService
 * provides.
 */
package com.lorlalio.business.earlier.service;

import com.lorlalio.business.earlier.bean.OutcomeDocumentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutcomeDocumentService extends IBaseService<OutcomeDocumentEntity> {

}
