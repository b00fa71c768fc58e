package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.DcDrawrecycleDrwgrpinfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 图纸回收之图纸组信息实体
 */
public interface IDcDrawrecycleDrwgrpinfoService extends IBaseService<DcDrawrecycleDrwgrpinfoEntity> {
}
