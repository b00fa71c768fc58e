package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubDocumentRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商清单列表
 */
public interface IProsubDocumentRecordService extends IBaseService<ProsubDocumentRecordEntity> {

}
