/*
 * Service for engineering photo directory entities that adds no code of its own: every operation
 * is inherited from BaseServiceImpl, bound to DcEngineeringphotoDirectoryMapper, and the class is
 * registered as dcEngineeringphotoDirectoryService.
 */
package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.DcEngineeringphotoDirectoryEntity;
import com.lorlalio.business.dc.mapper.DcEngineeringphotoDirectoryMapper;
import com.lorlalio.business.dc.service.IDcEngineeringphotoDirectoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("dcEngineeringphotoDirectoryService")
public class DcEngineeringphotoDirectoryServiceImpl extends BaseServiceImpl<DcEngineeringphotoDirectoryMapper, DcEngineeringphotoDirectoryEntity> implements IDcEngineeringphotoDirectoryService {

}
