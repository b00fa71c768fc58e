package com.lorlalio.business.worklog.service;

import com.lorlalio.business.worklog.bean.OrgIndexSubmitEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 组织指标上报服务
 */
public interface IOrgIndexSubmitService extends IBaseService<OrgIndexSubmitEntity> {
}
