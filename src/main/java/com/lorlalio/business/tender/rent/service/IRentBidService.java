/*
 * Declares service operations for RentBidEntity records on top of IBaseService. Saving, detail
 * queries, publishing and moving to the next record return RentBidVO, and the supplier queries
 * return lists of RentPicketageSupplierVO.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentBidEntity;
import com.lorlalio.business.tender.rent.vo.RentBidVO;
import com.lorlalio.business.tender.rent.vo.RentPicketageSupplierVO;
import com.lorlalio.business.tender.rent.vo.RentPicketageVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IRentBidService extends IBaseService<RentBidEntity> {

    RentBidVO saveBid(Long id);

    RentBidVO queryDetail(Long id);

    RentBidVO publishBid(RentBidVO rentBidVO);

    RentBidVO queryDbDetail(Long id);

    RentBidVO nextPaper(Long id);

    List<RentPicketageSupplierVO> querySupplierList(Long id);

    /**
     * Keyed by a pact id rather than a bid id, and returns a RentPicketageVO instead of a
     * RentBidVO.
     */
    RentPicketageVO insertProcess(Long pactId);

    List<RentPicketageSupplierVO> querySupplierDetail(Long id);
}
