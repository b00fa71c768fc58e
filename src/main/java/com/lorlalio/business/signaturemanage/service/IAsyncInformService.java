package com.lorlalio.business.signaturemanage.service;

import com.lorlalio.business.signaturemanage.bean.SignMgrSignatoryEntity;

import java.util.List;

/**
 * jobStatus is a primitive int, so callers must resolve a null status before notifying.
 */
public interface IAsyncInformService {

    /**
     * 通知对应业务系统
     * @param billType 业务类型
     * @param billId 业务ID
     * @param billCode 业务单号
     * @param jobStatus 签章状态
     * @param message 备注
     */
    void informBusinessSystem(String billType, Long billId, String billCode, int jobStatus, String message);

    /**
     * 通知相关人员
     * @param users 消息通知人
     * @param signatories 签章人
     *  @param signMgrId 签章管理Id
     * @param billName 业务名称
     * @param billCode 业务单号
     * @param message 备注信息
     */
    void informMessage(List<String> users, List<SignMgrSignatoryEntity> signatories, Long signMgrId, String billName, String billCode, String message);
}
