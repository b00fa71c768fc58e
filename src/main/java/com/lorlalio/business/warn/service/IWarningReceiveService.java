/*
 * Service contract for warning receiver rows that adds detail lookup, bulk delete by ids, listing
 * through a QueryWrapper, and removal scoped to one tenant and warning.
 */
package com.lorlalio.business.warn.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.warn.bean.WarningReceiveEntity;
import com.lorlalio.business.warn.vo.WarningReceiveVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 预警接收人信息 服务类
 */
public interface IWarningReceiveService extends IBaseService<WarningReceiveEntity> {
    WarningReceiveVO queryDetail(Long id);

    void delete(List<Long> ids);

    List<WarningReceiveEntity> querylist(QueryWrapper<WarningReceiveEntity> queryWrapper);

	/**
	 * Takes the tenant id first and the warning id second, the same order as
	 * WarningReceiveMapper.deleteByTenant.
	 */
	void deleteByTenant(Long tenantId, Long warnId);
}
