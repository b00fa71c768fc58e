package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.DcEngineeringphotoInfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 工程图片之工程图片信息实体
 */
public interface IDcEngineeringphotoInfoService extends IBaseService<DcEngineeringphotoInfoEntity> {
}
