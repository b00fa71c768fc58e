package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.DcDrawingApplyForDrwgrpDrawEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 图纸申请之图纸组图纸实体
 */
public interface IDcDrawingApplyForDrwgrpDrawService extends IBaseService<DcDrawingApplyForDrwgrpDrawEntity> {
}
