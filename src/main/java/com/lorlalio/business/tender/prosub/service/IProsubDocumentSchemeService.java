package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubDocumentSchemeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 文件管理-方案管理
 */
public interface IProsubDocumentSchemeService extends IBaseService<ProsubDocumentSchemeEntity> {

}
