package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubDocumentRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 标段分包招标文件延疑记录表服务类
 *
 */
public interface ISubDocumentRecordService extends IBaseService<SubDocumentRecordEntity> {

}
