package com.lorlalio.business.supbid.win.service;

import com.lorlalio.business.supbid.win.bean.BidEntity;
import com.lorlalio.business.supbid.win.vo.BidVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 中标通知书
 */
public interface IBidService extends IBaseService<BidEntity> {

    /** Stores the award letter, or updates the one of its notice and supplier. */
    Boolean saveBid2(BidVO bidVO);
}
