/*
 * Registers a Spring service for the address book entity by binding BaseServiceImpl to its mapper
 * and entity types; the class body is empty, so all behaviour is inherited.
 */
package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.DcLssueAddressBookEntity;
import com.lorlalio.business.dc.mapper.DcLssueAddressBookMapper;
import com.lorlalio.business.dc.service.IDcLssueAddressBookService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("dcLssueAddressBookService")
public class DcLssueAddressBookServiceImpl extends BaseServiceImpl<DcLssueAddressBookMapper, DcLssueAddressBookEntity> implements IDcLssueAddressBookService {
}
