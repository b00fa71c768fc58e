package com.lorlalio.business.ecxj.service;

import com.lorlalio.business.ecxj.bean.NoticeSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName INoticeSupplierService
 * @Description: 招标公告邀请的供应商服务接口
 */
public interface INoticeSupplierService extends IBaseService<NoticeSupplierEntity> {

}
