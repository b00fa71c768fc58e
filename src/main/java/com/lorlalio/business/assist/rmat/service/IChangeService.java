/*
 * Rental contract change service: one call writes an effective change back onto its contract, and
 * another checks the change's rent line prices against configured history price limits.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.ChangeEntity;
import com.lorlalio.business.assist.rmat.vo.ChangeVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IChangeService extends IBaseService<ChangeEntity> {

    /** 变更生效：把变更后的内容写回合同（合同记录留存变更前的内容） */
    void effectiveSaveWriteContract(Long billId, String billTypeCode, boolean isRecord);

    /** 变更单价与历史价格库比对的结果 */
    List<ParamsCheckVO> historyPriceCtrlContractPrice(ChangeVO changeVO);
}
