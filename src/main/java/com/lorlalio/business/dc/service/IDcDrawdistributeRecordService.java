package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.DcDrawdistributeRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 图纸分发之分发记录实体
 */
public interface IDcDrawdistributeRecordService extends IBaseService<DcDrawdistributeRecordEntity> {
}
