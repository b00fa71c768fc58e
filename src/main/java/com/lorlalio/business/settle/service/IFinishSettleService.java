package com.lorlalio.business.settle.service;

import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

/**
 * Final-settlement service over SettleEntity. Here mnyCtrl takes no saveFlag, unlike
 * IProcessSettleService, while numCtrl does. Keep callers in step with whichever signature they
 * use.
 */
public interface IFinishSettleService  extends IBaseService<SettleEntity> {
    /**
     * 结算合同未结算判断首次结算;
     * 返回数据为提示信息和入参结算VO
     *
     * @param contractId
     * @param settleDate
     * @return
     */
    CommonResponse<SettleVO> queryUnusedContract(Long contractId, Date settleDate, Integer settleType);

    /**
     * 查询该合同是否可以结算
     *
     * @param contractId
     * @return
     */
    CommonResponse queryFinishFlag(Long contractId);

    /**
     * 获取目标成本接口推送用的VO
     *
     * @param settle
     * @return
     */
    SettleVO getPushTargetCostSettleVO(SettleEntity settle);

    /**
     * 调用目标成本接口
     *
     * @param settleVO
     * @param transUse
     * @param postUrl
     * @return
     */
    ExecutionVO targetCost(SettleVO settleVO, String transUse, Integer postUrl);


    /**
     * 结算保存金额校验
     *
     * @param singleVO
     * @return
     */
    ParamsCheckVO mnyCtrl(SettleVO singleVO);

    /**
     * 结算时末级科目数量控制接口
     *
     * @param singleVO
     * @return
     */
    ParamsCheckVO numCtrl(SettleVO singleVO, Boolean saveFlag);

    /**
     * 保存终结算
     *
     * @param settleVO
     * @return
     */
    SettleVO saveFinishSettle(SettleVO settleVO);

    String delBatch(List<Long> idList);
}
