/*
 * Service contract for document scheme rows, adding nothing to IBaseService.
 */
package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffDocumentSchemeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStuffDocumentSchemeService extends IBaseService<StuffDocumentSchemeEntity> {

}
