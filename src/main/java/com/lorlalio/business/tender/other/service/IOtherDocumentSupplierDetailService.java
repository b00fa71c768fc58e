package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherDocumentSupplierDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 其他生产资料采购文件 服务类
 * </p>
 *
 */
public interface IOtherDocumentSupplierDetailService extends IBaseService<OtherDocumentSupplierDetailEntity> {

}
