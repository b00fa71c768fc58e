/*
 * Service contract for tender documents, plus a lookup by id that returns a view.
 */
package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffDocumentEntity;
import com.lorlalio.business.tender.stuff.vo.StuffDocumentVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStuffDocumentService extends IBaseService<StuffDocumentEntity> {

    StuffDocumentVO queryDetail(Long id);
}
