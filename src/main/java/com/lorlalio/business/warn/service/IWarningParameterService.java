/*
 * Service contract for warning parameter rows that adds detail lookup by id, bulk delete by an id
 * list, and listing through a caller-built MyBatis-Plus QueryWrapper.
 */
package com.lorlalio.business.warn.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.warn.bean.WarningParameterEntity;
import com.lorlalio.business.warn.vo.WarningParameterVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 预警参数信息 服务类
 */
public interface IWarningParameterService extends IBaseService<WarningParameterEntity> {
    WarningParameterVO queryDetail(Long id);

    void delete(List<Long> ids);

    /**
     * WarningApi calls this with a wrapper already filtered on warning_id and dr.
     */
    List<WarningParameterEntity> querylist(QueryWrapper<WarningParameterEntity> queryWrapper);
}
