/*
 * Declares the contract service that the approval hooks call. It saves from a view object, totals
 * amounts by query, reads the sign date and detail by id, and pushes contracts to or removes them
 * from a pool.
 */
package com.lorlalio.business.steelstructure.other.service;

import com.lorlalio.business.other.bean.OtherContractEntity;
import com.lorlalio.business.other.vo.OtherContractVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.Map;

public interface IOtherContractService extends IBaseService<OtherContractEntity> {

    OtherContractVO saveOrUpdate(OtherContractVO contractVO);

    Map<String, Object> countContractAmount(QueryParam param);

    Date getSignDate(Long id);

    OtherContractVO contractDetail(Long id);

    /**
     * The plain contract approval hook passes false for contractCancel, and both relieve hooks
     * pass true.
     */
    boolean pushContract(OtherContractVO contractVO, Boolean contractCancel);

    boolean delContractFromPool(Long id);

}
