/*
 * Provides the out-store detail entity service as bean "supOutStoreSubService". It adds no
 * methods, so all of its behaviour comes from BaseServiceImpl over SupOutStoreSubMapper.
 */
package com.lorlalio.business.zdssupbusiness.material.service.impl;

import com.lorlalio.business.zdssupbusiness.material.bean.SupOutStoreSubEntity;
import com.lorlalio.business.zdssupbusiness.material.mapper.SupOutStoreSubMapper;
import com.lorlalio.business.zdssupbusiness.material.service.ISupOutStoreSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supOutStoreSubService")
public class SupOutStoreSubServiceImpl extends BaseServiceImpl<SupOutStoreSubMapper, SupOutStoreSubEntity> implements ISupOutStoreSubService {

}
