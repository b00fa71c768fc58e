/*
 * Registers a Spring service for the address book detail entity; it inherits whatever
 * BaseServiceImpl offers for that mapper and entity pair and adds nothing of its own.
 */
package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.DcLssueAddressBookDetailEntity;
import com.lorlalio.business.dc.mapper.DcLssueAddressBookDetailMapper;
import com.lorlalio.business.dc.service.IDcLssueAddressBookDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Other beans can fetch this service by the name given here.
 */
@Service("dcLssueAddressBookDetailService")
public class DcLssueAddressBookDetailServiceImpl extends BaseServiceImpl<DcLssueAddressBookDetailMapper, DcLssueAddressBookDetailEntity> implements IDcLssueAddressBookDetailService {
}
