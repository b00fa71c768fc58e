/*
 * Implements the administrative-area service on top of the shared base service. Each batch lookup
 * builds a MyBatis-Plus query that matches one column against the given list, restricts rows to
 * the tenant held in the current invocation context, and runs the query through the inherited list
 * method. The map query goes straight to the mapper.
 */
package com.lorlalio.business.zds.archive.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zds.archive.bean.AdministrativeAreaEntity;
import com.lorlalio.business.zds.archive.mapper.AdministrativeAreaMapper;
import com.lorlalio.business.zds.archive.service.IAdministrativeAreaService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("administrativeAreaService")
public class AdministrativeAreaServiceImpl extends BaseServiceImpl<AdministrativeAreaMapper, AdministrativeAreaEntity> implements IAdministrativeAreaService {

    @Autowired
    private AdministrativeAreaMapper mapper;

    @Override
    public List<AdministrativeAreaEntity> getAllBySourceIds(List<String> ids) {
        QueryWrapper<AdministrativeAreaEntity> query = new QueryWrapper<>();
        query.in("source_id", ids);
        // The tenant comes from the per-call context, so callers must set it beforehand; both
        // conditions are ANDed, so a row must match both the key list and the tenant.
        query.in("tenant_id", InvocationInfoProxy.getTenantid());
        return super.list(query);
	}

    @Override
    public List<AdministrativeAreaEntity> getAllByCodes(List<String> codes) {
        QueryWrapper<AdministrativeAreaEntity> query = new QueryWrapper<>();
        query.in("code", codes);
        query.in("tenant_id", InvocationInfoProxy.getTenantid());
        return super.list(query);
    }

    @Override
    public List<AdministrativeAreaEntity> getAllByNames(List<String> names) {
        QueryWrapper<AdministrativeAreaEntity> query = new QueryWrapper<>();
        query.in("name", names);
        query.in("tenant_id", InvocationInfoProxy.getTenantid());
        return super.list(query);
    }

    @Override
    public List<Map> queryList(Map<String, Object> params) {
        // Skips the query wrapper, so no tenant condition is added here; any filtering depends on
        // the params given and on the mapper's SQL.
        return  mapper.queryList(params);
    }
}
