package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherDocumentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 其他生产资料招标采购文件；比价采购文件/询价采购文件 服务类
 * </p>
 *
 */
public interface IOtherDocumentService extends IBaseService<OtherDocumentEntity> {

}
