/*
 * Service contract for SchemeApprovalHistoryEntity that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.scheme.service;

import com.lorlalio.business.scheme.bean.SchemeApprovalHistoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISchemeApprovalHistoryService extends IBaseService<SchemeApprovalHistoryEntity> {

}
