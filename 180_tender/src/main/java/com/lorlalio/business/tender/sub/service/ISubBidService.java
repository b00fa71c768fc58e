/*
 * Declares the sub-package bid evaluation service over SubBidEntity. Seven of its eight methods
 * take a Long id. Five return a SubBidVO, two return lists of SubPicketageSupplierVO and one
 * returns a SubPicketageVO, which ties evaluation to the picketage records.
 */
package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubBidEntity;
import com.lorlalio.business.tender.sub.vo.SubBidVO;
import com.lorlalio.business.tender.sub.vo.SubPicketageSupplierVO;
import com.lorlalio.business.tender.sub.vo.SubPicketageVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 标段分包评标主表服务类
 *
 */
public interface ISubBidService extends IBaseService<SubBidEntity> {

    SubBidVO saveBid(Long paramId);

    SubBidVO queryDetail(Long id);

    /**
     * This is the only method here that takes a whole VO instead of an id.
     */
    SubBidVO publishBid(SubBidVO subBidVO);

    SubBidVO queryDbDetail(Long id);

    SubBidVO nextPaper(Long id);

    List<SubPicketageSupplierVO> querySupplierList(Long id);

    SubPicketageVO insertProcess(Long id);

    List<SubPicketageSupplierVO> querySupplierDetail(Long id);
}
