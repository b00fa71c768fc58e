/*
 * Exposes the design change disclosure content entity as the service bean
 * designChangeDisclosureContentService by extending BaseServiceImpl over its mapper and entity
 * types and implementing IDesignChangeDisclosureContentService; all behaviour is inherited, as the
 * class adds no members.
 */
package com.lorlalio.business.techmanagement.service.impl;

import com.lorlalio.business.techmanagement.bean.DesignChangeDisclosureContentEntity;
import com.lorlalio.business.techmanagement.mapper.DesignChangeDisclosureContentMapper;
import com.lorlalio.business.techmanagement.service.IDesignChangeDisclosureContentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("designChangeDisclosureContentService")
public class DesignChangeDisclosureContentServiceImpl extends BaseServiceImpl<DesignChangeDisclosureContentMapper, DesignChangeDisclosureContentEntity> implements IDesignChangeDisclosureContentService {
}
