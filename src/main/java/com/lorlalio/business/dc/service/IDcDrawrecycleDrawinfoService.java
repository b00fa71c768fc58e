package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.DcDrawrecycleDrawinfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 图纸回收之图纸信息实体
 */
public interface IDcDrawrecycleDrawinfoService extends IBaseService<DcDrawrecycleDrawinfoEntity> {
}
