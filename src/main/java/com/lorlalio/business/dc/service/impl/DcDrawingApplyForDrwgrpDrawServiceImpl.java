/*
 * Service bean for the drawing rows of an application. It inherits all its behaviour from
 * BaseServiceImpl, bound to DcDrawingApplyForDrwgrpDrawMapper and its entity, and declares nothing
 * of its own.
 */
package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.DcDrawingApplyForDrwgrpDrawEntity;
import com.lorlalio.business.dc.mapper.DcDrawingApplyForDrwgrpDrawMapper;
import com.lorlalio.business.dc.service.IDcDrawingApplyForDrwgrpDrawService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("dcDrawingApplyForDrwgrpDrawService")
public class DcDrawingApplyForDrwgrpDrawServiceImpl extends BaseServiceImpl<DcDrawingApplyForDrwgrpDrawMapper, DcDrawingApplyForDrwgrpDrawEntity> implements IDcDrawingApplyForDrwgrpDrawService {
}
