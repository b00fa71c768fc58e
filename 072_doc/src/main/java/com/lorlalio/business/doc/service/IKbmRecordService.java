package com.lorlalio.business.doc.service;

import com.lorlalio.business.doc.bean.KbmRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 知识库操作记录
 */
public interface IKbmRecordService extends IBaseService<KbmRecordEntity> {
}
