/*
 * Service contract for RmatDocumentScrapEntity that adds nothing to IBaseService, so callers get
 * only inherited operations.
 */
package com.lorlalio.business.tender.rmat.service;

import com.lorlalio.business.tender.rmat.bean.RmatDocumentScrapEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRmatDocumentScrapService extends IBaseService<RmatDocumentScrapEntity> {


}
