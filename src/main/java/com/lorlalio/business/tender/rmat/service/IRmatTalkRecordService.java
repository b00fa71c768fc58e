/*
 * Service contract for RmatTalkRecordEntity that adds one detail query.
 */
package com.lorlalio.business.tender.rmat.service;

import com.lorlalio.business.tender.rmat.bean.RmatTalkRecordEntity;
import com.lorlalio.business.tender.rmat.vo.RmatTalkRecordVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRmatTalkRecordService extends IBaseService<RmatTalkRecordEntity> {
    /**
     * Keyed by the talk id, not a record id, and returns a record view object.
     */
    RmatTalkRecordVO queryDetail(Long talkId);




}
