/*
 * Service contract for RmatPicketageEntity that adds save, detail, save-or-update, multi-save and
 * batch supplier save operations returning RmatPicketageVO, plus a supplier list query.
 */
package com.lorlalio.business.tender.rmat.service;

import com.lorlalio.business.tender.rmat.bean.RmatPicketageEntity;
import com.lorlalio.business.tender.rmat.vo.RmatPicketageSupplierVO;
import com.lorlalio.business.tender.rmat.vo.RmatPicketageVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IRmatPicketageService extends IBaseService<RmatPicketageEntity> {


    /**
     * Keyed by a ref id rather than a picketage id.
     */
    RmatPicketageVO savePicketage(Long refId);
    RmatPicketageVO queryDetail(Long id);
    RmatPicketageVO saveOrUpdates(RmatPicketageVO picketageVO);
    RmatPicketageVO saveManyPicketage(Long id);

    /**
     * Keyed by a picketage supplier id and returns a list of supplier view objects.
     */
    List<RmatPicketageSupplierVO> querySupplierList(Long paketageSupplierId);

    RmatPicketageVO saveSupplierBatch(RmatPicketageVO picketageVO);
}
