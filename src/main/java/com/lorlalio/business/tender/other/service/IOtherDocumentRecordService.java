package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherDocumentRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 其他生产资料采购文件延期记录 服务类
 * </p>
 *
 */
public interface IOtherDocumentRecordService extends IBaseService<OtherDocumentRecordEntity> {

}
