package com.lorlalio.business.worklog.service.impl;

import com.lorlalio.business.worklog.bean.OrgIndexSubmitEntity;
import com.lorlalio.business.worklog.mapper.OrgIndexSubmitMapper;
import com.lorlalio.business.worklog.service.IOrgIndexSubmitService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 月度绩效汇总 服务实现类
 * </p>
 *
 */
@Service("orgIndexSubmitService")
public class OrgIndexSubmitServiceImpl extends BaseServiceImpl<OrgIndexSubmitMapper, OrgIndexSubmitEntity> implements IOrgIndexSubmitService {

}
