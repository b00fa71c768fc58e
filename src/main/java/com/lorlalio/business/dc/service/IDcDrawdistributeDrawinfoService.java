package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.DcDrawdistributeDrawinfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 图纸分发之图纸信息实体
 */
public interface IDcDrawdistributeDrawinfoService extends IBaseService<DcDrawdistributeDrawinfoEntity> {
}
