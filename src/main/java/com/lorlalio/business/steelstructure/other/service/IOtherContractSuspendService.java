/*
 * Declares the suspend service. It saves or updates from a view object, reads the latest suspend
 * and its history record by id, lists suspend entities by contract id, and offers a Boolean check
 * taking an id and a suspend id.
 */
package com.lorlalio.business.steelstructure.other.service;

import com.lorlalio.business.steelstructure.other.bean.OtherContractSuspendEntity;
import com.lorlalio.business.steelstructure.other.history.OtherContractSuspendHistoryVO;
import com.lorlalio.business.steelstructure.other.vo.OtherContractSuspendVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IOtherContractSuspendService extends IBaseService<OtherContractSuspendEntity> {

    OtherContractSuspendVO saveOrUpdate(OtherContractSuspendVO suspendVO);

    OtherContractSuspendVO queryLastSuspend(Long id);

    OtherContractSuspendHistoryVO querySuspendRecord(Long id);

    List<OtherContractSuspendEntity> querySuspendByContractId(Long id);

    Boolean validateContract(Long id, Long suspendId);

}
