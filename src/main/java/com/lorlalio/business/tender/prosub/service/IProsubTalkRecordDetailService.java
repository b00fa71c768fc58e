package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubTalkRecordDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 洽谈规则供应商物料清单列表
 */
public interface IProsubTalkRecordDetailService extends IBaseService<ProsubTalkRecordDetailEntity> {

}
