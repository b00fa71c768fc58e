/*
 * Service contract for document detail rows, adding nothing to IBaseService.
 */
package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffDocumentDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStuffDocumentDetailService extends IBaseService<StuffDocumentDetailEntity> {

}
