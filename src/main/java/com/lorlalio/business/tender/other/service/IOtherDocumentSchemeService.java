package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherDocumentSchemeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 招标采购文件浮动方式 服务类
 * </p>
 *
 */
public interface IOtherDocumentSchemeService extends IBaseService<OtherDocumentSchemeEntity> {

}
