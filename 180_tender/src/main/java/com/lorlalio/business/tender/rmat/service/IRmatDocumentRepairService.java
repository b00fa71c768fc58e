/*
 * Service contract for RmatDocumentRepairEntity that adds nothing to IBaseService, so callers get
 * only inherited operations.
 */
package com.lorlalio.business.tender.rmat.service;

import com.lorlalio.business.tender.rmat.bean.RmatDocumentRepairEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRmatDocumentRepairService extends IBaseService<RmatDocumentRepairEntity> {


}
