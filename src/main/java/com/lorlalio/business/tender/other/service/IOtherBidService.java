/*
 * Declares the OtherBidEntity service operations: save, query, publish, navigation by task id,
 * supplier lists and the start of a process.
 */
package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherBidEntity;
import com.lorlalio.business.tender.other.vo.OtherBidVO;
import com.lorlalio.business.tender.other.vo.OtherPicketageSupplierVO;
import com.lorlalio.business.tender.other.vo.OtherPicketageVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 流标记录 服务类
 * </p>
 *
 */
public interface IOtherBidService extends IBaseService<OtherBidEntity> {

    OtherBidVO saveBid(Long id);

    OtherBidVO queryDetail(Long id);

    /**
     * The only method here that takes a whole OtherBidVO; all the others take a single Long.
     */
    OtherBidVO publishBid(OtherBidVO bidVO);

    /**
     * This method and the next two are keyed by taskId instead of a record id.
     */
    OtherBidVO queryDbDetail(Long taskId);

    OtherBidVO nextPaper(Long taskId);

    List<OtherPicketageSupplierVO> querySupplierList(Long taskId);

    /**
     * Returns an OtherPicketageVO rather than a bid view object.
     */
    OtherPicketageVO insertProcess(Long id);

    List<OtherPicketageSupplierVO> querySupplierDetail(Long id);
}
