/*
 * Declares the settle service. It saves or updates from a view object, reads settle history by id,
 * pushes a settle to a pool or deletes one by id, and pushes a contract view object together with
 * a planInYear string.
 */
package com.lorlalio.business.steelstructure.other.service;

import com.lorlalio.business.other.bean.OtherSettleEntity;
import com.lorlalio.business.steelstructure.other.history.OtherSettleHistoryVO;
import com.lorlalio.business.other.vo.OtherContractVO;
import com.lorlalio.business.other.vo.OtherSettleVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherSettleService extends IBaseService<OtherSettleEntity> {

    OtherSettleVO saveOrUpdate(OtherSettleVO settleVO);

    OtherSettleHistoryVO querySettleHistory(Long id);

    boolean pushSettleToPool(OtherSettleVO settleVO);

    boolean delSettleFromPool(Long id);

    boolean pushContract(OtherContractVO contractVO, String planInYear);

}
