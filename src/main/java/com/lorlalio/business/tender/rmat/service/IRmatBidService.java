/*
 * Service contract for RmatBidEntity that adds save, detail, publish and paging operations
 * returning RmatBidVO, plus queries and a process insert that return picketage view types.
 */
package com.lorlalio.business.tender.rmat.service;

import com.lorlalio.business.tender.rmat.bean.RmatBidEntity;
import com.lorlalio.business.tender.rmat.vo.RmatBidVO;
import com.lorlalio.business.tender.rmat.vo.RmatPicketageSupplierVO;
import com.lorlalio.business.tender.rmat.vo.RmatPicketageVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IRmatBidService extends IBaseService<RmatBidEntity> {
    RmatBidVO saveBid(Long id);
    RmatBidVO queryDetail(Long id);
    RmatBidVO publishBid(RmatBidVO bid);
    RmatBidVO queryDbDetail(Long id);
    RmatBidVO nextPaper(Long id);
    /**
     * Keyed by a bid id, while querySupplierDetail below takes a plain id; both return picketage
     * supplier view objects.
     */
    List<RmatPicketageSupplierVO> querySupplierList(Long bidId);
    /**
     * Takes a bid-side id but returns a RmatPicketageVO.
     */
    RmatPicketageVO insertProcess(Long id);
    List<RmatPicketageSupplierVO> querySupplierDetail(Long id);
}
