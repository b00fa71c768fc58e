package com.lorlalio.business.ecard.service;

import com.lorlalio.business.ecard.bean.OrgInfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 打卡机部门信息同步
 *
 */
public interface IOrgInfoService extends IBaseService<OrgInfoEntity> {

}
