package com.lorlalio.business.zdsmaterial.asynchandler.service;

import com.lorlalio.business.zdsmaterial.asynchandler.bean.SyncJobExecRecordsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Service for sync job execution records; also resolves a cloud account book id from code and
 * organization.
 */
public interface ISyncJobExecRecordService extends IBaseService<SyncJobExecRecordsEntity> {
    /**
     * 根据组织编码获取云账簿Id
     *
     * @param accCode- 云账簿编码
     * @param orgId-   项目组织id
     * @return
     */
    String linkerAccCoo(String accCode, Long orgId);
}
