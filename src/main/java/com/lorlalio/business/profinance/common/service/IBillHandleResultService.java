package com.lorlalio.business.profinance.common.service;

import com.lorlalio.business.profinance.common.bean.BillHandleResultEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 *
 * 单据处理结果接口
 *
 */
public interface IBillHandleResultService extends IBaseService<BillHandleResultEntity> {
    /**
     * 发送单据处理结果
     * @param handleBillType 单据类型-BillHandleTypeEnum字符串
     * @param handleBillId 单据主键ID
     * @param handleResult 处理结果
     * @param handleMessage 处理信息
     * @param handleTime 处理时间
     * @return
     */
    public boolean sendHandleResult(String handleBillType,String handleBillId,String handleResult,String handleMessage,String handleTime);

    /**
     * 发送单据处理结果
     * @param handleBillType 单据类型-BillHandleTypeEnum字符串
     * @param handleBillId 单据主键ID
     * @param handleResult 处理结果
     * @param handleMessage 处理信息
     * @param handleTime 处理时间
     * @param handleWithSubService 让子服务自行处理
     * @return
     */
    public boolean sendHandleResult(String handleBillType,String handleBillId,String handleResult,String handleMessage,String handleTime,boolean handleWithSubService);
}
