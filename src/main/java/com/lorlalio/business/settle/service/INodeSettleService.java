package com.lorlalio.business.settle.service;

import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 按节点结算服务接口类
 *
 */
public interface INodeSettleService extends IBaseService<SettleEntity> {


    /**
     * 按节点付款并审核转付款使用的校验方法：已付款申请单中吸收的预付款+本次申请预付款<结算金额*已结算比例+累计付款*（1-已结算比例）
     * @param
     * @return
     */
    ParamsCheckVO mnyCtrl(SettleVO settleVO, Boolean isApprove);

    /**
     * 节点结算审核转付款使用的数量参数校验方法
     * @param settleVO
     * @return
     */
    ParamsCheckVO numCtrl(SettleVO settleVO, Boolean isApprove);

    /**
     * 完工节点类结算，保存结算信息后根据付款计划推送并更新付款情况
     * @param
     * @return
     */
    Boolean addSettlePaymentFlag(Long settleId, Long nodeId);

    /**
     * 查询结算单的付款情况
     */
    SettleVO querySettlePaymentRecord(Long settleId);
}
