package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.DcLssueAddressBookEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 发文通讯簿实体
 */
public interface IDcLssueAddressBookService extends IBaseService<DcLssueAddressBookEntity> {
}
