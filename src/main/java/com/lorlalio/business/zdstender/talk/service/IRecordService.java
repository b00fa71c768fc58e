/*
 * Service contract for RecordEntity call records, adding an update by request id and a push of one
 * record.
 */
package com.lorlalio.business.zdstender.talk.service;

import com.lorlalio.business.zdstender.talk.bean.RecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;
import com.lorlalio.framework.core.response.CommonResponse;

public interface IRecordService extends IBaseService<RecordEntity> {

    /**
     * Matches records on the requestId that pushSupapproveDataToBranch stores from the
     * tenderingSid.
     */
    void updateRecordByRequestId(String requestId, Integer processSuccess, String processResult);

    CommonResponse<String> pushDataToCompany(Long recordId);
}
