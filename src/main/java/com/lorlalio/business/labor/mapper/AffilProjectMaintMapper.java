package com.lorlalio.business.labor.mapper;

import com.lorlalio.business.labor.bean.AffilProjectMaintEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

public interface AffilProjectMaintMapper extends BaseCrudMapper<AffilProjectMaintEntity> {
}
