/*
 * Service for engineering photo info entities with no code of its own; all behaviour comes from
 * BaseServiceImpl over DcEngineeringphotoInfoMapper, exposed as dcEngineeringphotoInfoService.
 */
package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.DcEngineeringphotoInfoEntity;
import com.lorlalio.business.dc.mapper.DcEngineeringphotoInfoMapper;
import com.lorlalio.business.dc.service.IDcEngineeringphotoInfoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("dcEngineeringphotoInfoService")
public class DcEngineeringphotoInfoServiceImpl extends BaseServiceImpl<DcEngineeringphotoInfoMapper, DcEngineeringphotoInfoEntity> implements IDcEngineeringphotoInfoService {

}
