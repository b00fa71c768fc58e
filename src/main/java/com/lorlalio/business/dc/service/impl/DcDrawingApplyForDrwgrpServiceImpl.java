/*
 * Service bean for the drawing-group rows of an application. It inherits all its behaviour from
 * BaseServiceImpl, bound to DcDrawingApplyForDrwgrpMapper and its entity, and adds no members.
 */
package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.DcDrawingApplyForDrwgrpEntity;
import com.lorlalio.business.dc.mapper.DcDrawingApplyForDrwgrpMapper;
import com.lorlalio.business.dc.service.IDcDrawingApplyForDrwgrpService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("dcDrawingApplyForDrwgrpService")
public class DcDrawingApplyForDrwgrpServiceImpl extends BaseServiceImpl<DcDrawingApplyForDrwgrpMapper, DcDrawingApplyForDrwgrpEntity> implements IDcDrawingApplyForDrwgrpService {
}
