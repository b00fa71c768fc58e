/*
 * Talk record service for ProsubTalkRecordEntity that adds one detail lookup by id, returning a
 * ProsubTalkRecordVO.
 */
package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubTalkRecordEntity;
import com.lorlalio.business.tender.prosub.vo.ProsubTalkRecordVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 洽谈内容记录
 */
public interface IProsubTalkRecordService extends IBaseService<ProsubTalkRecordEntity> {
    ProsubTalkRecordVO queryDetail(Long id);
}
