package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.DcFiledistributeMenuEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 文件分发应用场景目录实体
 */
public interface IDcFiledistributeMenuService extends IBaseService<DcFiledistributeMenuEntity> {
}
