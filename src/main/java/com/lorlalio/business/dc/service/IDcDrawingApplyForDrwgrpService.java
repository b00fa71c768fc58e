package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.DcDrawingApplyForDrwgrpEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 图纸申请之图纸组实体
 */
public interface IDcDrawingApplyForDrwgrpService extends IBaseService<DcDrawingApplyForDrwgrpEntity> {
}
