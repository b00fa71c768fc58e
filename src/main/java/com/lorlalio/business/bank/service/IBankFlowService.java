package com.lorlalio.business.bank.service;

import com.lorlalio.business.bank.bean.BankFlowEntity;
import com.lorlalio.business.bank.vo.BankAcctVO;
import com.lorlalio.business.bank.vo.BankFlowVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @ClassName: IBankFlowService
 * @Description: 银企货款流水接口
 */
public interface IBankFlowService extends IBaseService<BankFlowEntity> {
    /**
     *
     * <pre>根据来源ID删除流水</pre>
     *
     * @param sourceId
     * @param tanId
     * @return
     */
    Boolean delFlowBySource(Long sourceId, Long tanId);

    /**
     * <pre>数据信息保存</pre>
     *
     * @param flowVO
     */
    BankFlowVO saveFlowVO(BankFlowVO flowVO);

    /**
     *
     * <pre>获取余额信息</pre>
     *
     * @param acctList
     */
    void getSurplusMny(List<BankAcctVO> acctList);

}
