/*
 * Declares the negotiation record header service and adds a detail lookup that returns a
 * SubTalkRecordVO for an id.
 */
package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubTalkRecordEntity;
import com.lorlalio.business.tender.sub.vo.SubTalkRecordVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 标段分包谈判记录主表服务类
 *
 */
public interface ISubTalkRecordService extends IBaseService<SubTalkRecordEntity> {

    SubTalkRecordVO queryDetail(Long id);
}
