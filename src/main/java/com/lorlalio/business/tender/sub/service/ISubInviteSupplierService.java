package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubInviteSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 标段分包招标采购计划供应商关联对象服务类
 *
 */
public interface ISubInviteSupplierService extends IBaseService<SubInviteSupplierEntity> {

}
