/*
 * Bid service for ProsubBidEntity, layered on IBaseService: five methods return a ProsubBidVO, two
 * return lists of ProsubPicketageSupplierVO and one returns a ProsubPicketageVO built from a
 * supplier id.
 */
package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubBidEntity;
import com.lorlalio.business.tender.prosub.vo.ProsubBidVO;
import com.lorlalio.business.tender.prosub.vo.ProsubPicketageSupplierVO;
import com.lorlalio.business.tender.prosub.vo.ProsubPicketageVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 招标-投标-清标
 */
public interface IProsubBidService extends IBaseService<ProsubBidEntity> {
    ProsubBidVO saveBid(Long id);

    ProsubBidVO queryDetail(Long id);

    /**
     * This is the only method here that takes a whole ProsubBidVO instead of an id, and it hands
     * back a ProsubBidVO as its result.
     */
    ProsubBidVO publishBid(ProsubBidVO bidVO);

    ProsubBidVO queryDbDetail(Long id);

    ProsubBidVO nextPaper(Long id);

    List<ProsubPicketageSupplierVO> querySupplierList(Long id);

    ProsubPicketageVO insertProcess(Long supplierId);

    /**
     * Takes a process id, whereas insertProcess takes a supplier id and returns a
     * ProsubPicketageVO instead of a list.
     */
    List<ProsubPicketageSupplierVO> querySupplierDetail(Long processId);
}
