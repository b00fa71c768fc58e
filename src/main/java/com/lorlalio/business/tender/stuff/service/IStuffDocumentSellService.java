/*
 * Service contract for quotation rows, adding a lookup that returns them as views.
 */
package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffDocumentSellEntity;
import com.lorlalio.business.tender.stuff.vo.StuffDocumentSellVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IStuffDocumentSellService extends IBaseService<StuffDocumentSellEntity> {

    /**
     * id names a tender document, not a quotation row.
     */
    List<StuffDocumentSellVO> queryListByIds(Long id);
}
