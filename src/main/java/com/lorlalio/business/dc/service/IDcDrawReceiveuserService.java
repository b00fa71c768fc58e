package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.DcDrawReceiveuserEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 图纸接收人设置实体
 */
public interface IDcDrawReceiveuserService extends IBaseService<DcDrawReceiveuserEntity> {
}
