/*
 * Service for contract change bills. It summarises a contract's changes, drafts a change from a
 * contract, and saves it with target-cost sync. It also compares before and after, deletes a bill,
 * and writes an approved change back to its contract.
 */
package com.lorlalio.business.proother.contract.service;

import com.lorlalio.business.proother.contract.bean.ChangeEntity;
import com.lorlalio.business.proother.contract.vo.ChangeDetailVO;
import com.lorlalio.business.proother.contract.vo.ChangeVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * 其他支出合同变更
 */
public interface IChangeService extends IBaseService<ChangeEntity> {

    ChangeVO queryDetailRecord(Long contractId);

    Boolean editChangeFlag(Long contractId);

    ChangeVO addConvertByConId(Long contractId, Long changeId);

    /**
     * With isControl true, the bill is only mapped and checked, not saved, and no remote call is
     * made.
     */
    ChangeVO insertOrUpdate(ChangeVO changeVO, Boolean isControl);

    String getLinkUrl(ChangeVO changeVO);

    ChangeVO queryDetail(Long id);

    CommonResponse<String> deleteById(Long changeBillId);

    Map<String, Object> queryChangeCompare(Long id);

    ChangeVO queryChangeRecord(Long contractId, Long changeId);

    CommonResponse<String> effectiveSaveWriteContract(Long changeBillId, String billTypeCode, Boolean commitState, boolean filingFlag);

    List<ChangeDetailVO> selectUsefulByIds(List<Long> srcTblIdList);

    ExecutionVO targetCost(ChangeVO changeVO, String linkUrl, Integer contractType, boolean lastSourceId);

    /**
     * Returns one check per configured rule for the bill's org, or an empty list when the rules
     * cannot be read.
     */
    List<ParamsCheckVO> changeMnyCtrl(ChangeVO changeVO, Boolean flag);
}
