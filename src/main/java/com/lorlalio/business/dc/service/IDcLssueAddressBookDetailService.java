package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.DcLssueAddressBookDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 发文通讯簿之明细实体
 */
public interface IDcLssueAddressBookDetailService extends IBaseService<DcLssueAddressBookDetailEntity> {
}
