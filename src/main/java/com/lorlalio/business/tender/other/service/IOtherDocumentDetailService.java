package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherDocumentDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 其他生产资料采购文件明细 服务类
 * </p>
 *
 */
public interface IOtherDocumentDetailService extends IBaseService<OtherDocumentDetailEntity> {

}
