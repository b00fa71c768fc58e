/*
 * Spring service bean named noticeSupplierService that gives NoticeSupplierEntity the inherited
 * BaseServiceImpl operations, such as the wrapper-based remove used when a notice's type setting
 * changes.
 */
package com.lorlalio.business.ecxj.service.impl;

import com.lorlalio.business.ecxj.bean.NoticeSupplierEntity;
import com.lorlalio.business.ecxj.mapper.NoticeSupplierMapper;
import com.lorlalio.business.ecxj.service.INoticeSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("noticeSupplierService")
public class NoticeSupplierServiceImpl extends BaseServiceImpl<NoticeSupplierMapper, NoticeSupplierEntity> implements INoticeSupplierService {

}
