package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubTalkRecordDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 标段分包谈判记录明细服务类
 *
 */
public interface ISubTalkRecordDetailService extends IBaseService<SubTalkRecordDetailEntity> {

}
