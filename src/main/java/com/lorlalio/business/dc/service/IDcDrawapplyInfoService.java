package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.DcDrawapplyInfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 变更管理之图纸申请信息实体
 */
public interface IDcDrawapplyInfoService extends IBaseService<DcDrawapplyInfoEntity> {
}
