/*
 * Ledger service contract that extends the generic IBaseService for LedgerEntity. It adds
 * sub-detail reading and handling on JSONObject payloads, conversion of a ProjectLogEntity into a
 * LedgerEntity, and deletion of all data tied to one project log id.
 */
package com.lorlalio.business.probuilddiary.ledger.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.probuilddiary.ledger.bean.LedgerEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ILedgerService extends IBaseService<LedgerEntity> {

    List<JSONObject> fetchOtherSubDetail(Long entityId);

    LedgerEntity projectLogConvertToLedger(ProjectLogEntity projectLogEntity);


    void handleOtherSubDetail(JSONObject subObj);

    void deleteAllDataByProjectLogId(Long projectLogId);

    void handleLedgerSubDetail(JSONObject subObj, String[] relationProps);
}
