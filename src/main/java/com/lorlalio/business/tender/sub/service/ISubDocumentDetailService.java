package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubDocumentDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 标段分包采购计划明细服务类
 *
 */
public interface ISubDocumentDetailService extends IBaseService<SubDocumentDetailEntity> {

}
