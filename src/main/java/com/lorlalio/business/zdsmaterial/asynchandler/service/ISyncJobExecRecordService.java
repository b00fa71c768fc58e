package com.lorlalio.business.zdsmaterial.asynchandler.service;

import com.lorlalio.business.zdsmaterial.asynchandler.bean.SyncJobExecRecordsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Service for sync job execution records; also opens a linker's coordination account.
 */
public interface ISyncJobExecRecordService extends IBaseService<SyncJobExecRecordsEntity> {
    /**
     * 开通联系人协同账号
     *
     * @param linkerType 联系人类型："sub" 分包联系人，其余为物资联系人
     * @param linkerId   联系人id
     * @return 开通结果
     */
    String linkerAccCoo(String linkerType, Long linkerId);
}
