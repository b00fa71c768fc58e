/*
 * Backs IDesignChangeService with BaseServiceImpl over DesignChangeMapper and DesignChangeEntity,
 * under the bean name designChangeService; it has no members of its own.
 */
package com.lorlalio.business.techmanagement.service.impl;

import com.lorlalio.business.techmanagement.bean.DesignChangeEntity;
import com.lorlalio.business.techmanagement.mapper.DesignChangeMapper;
import com.lorlalio.business.techmanagement.service.IDesignChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("designChangeService")
public class DesignChangeServiceImpl extends BaseServiceImpl<DesignChangeMapper, DesignChangeEntity> implements IDesignChangeService {
}
