package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.DcDrawdistributeDrwgrpinfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 图纸分发之图纸组信息实体
 */
public interface IDcDrawdistributeDrwgrpinfoService extends IBaseService<DcDrawdistributeDrwgrpinfoEntity> {
}
