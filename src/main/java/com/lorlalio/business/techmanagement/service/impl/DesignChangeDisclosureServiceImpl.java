/*
 * Provides the designChangeDisclosureService bean for the disclosure entity by extending
 * BaseServiceImpl with DesignChangeDisclosureMapper and DesignChangeDisclosureEntity; it adds no
 * members and only implements IDesignChangeDisclosureService.
 */
package com.lorlalio.business.techmanagement.service.impl;

import com.lorlalio.business.techmanagement.bean.DesignChangeDisclosureEntity;
import com.lorlalio.business.techmanagement.mapper.DesignChangeDisclosureMapper;
import com.lorlalio.business.techmanagement.service.IDesignChangeDisclosureService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("designChangeDisclosureService")
public class DesignChangeDisclosureServiceImpl extends BaseServiceImpl<DesignChangeDisclosureMapper, DesignChangeDisclosureEntity> implements IDesignChangeDisclosureService {
}
