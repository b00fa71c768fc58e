package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubDocumentSchemeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 标段分包招标项目划分表(文件售卖)服务类
 *
 */
public interface ISubDocumentSchemeService extends IBaseService<SubDocumentSchemeEntity> {

}
