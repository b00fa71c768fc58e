/*
 * Spring bean named "systemServiceImpl" that implements the system lookups as thin pass-throughs:
 * each method forwards its argument to the SystemMapper method of the same name and returns that
 * result directly.
 */
package com.lorlalio.business.ztpccom.service.impl;

import com.lorlalio.business.ztpccom.bean.DcFileTypeQuery;
import com.lorlalio.business.ztpccom.bean.SystemEntity;
import com.lorlalio.business.ztpccom.bean.SystemRtEntity;
import com.lorlalio.business.ztpccom.mapper.SystemMapper;
import com.lorlalio.business.ztpccom.service.ISystemService;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("systemServiceImpl")
public class SystemServiceImpl extends BaseServiceImpl<SystemMapper, SystemRtEntity> implements ISystemService {

    @Autowired
    private SystemMapper systemMapper;

    @Autowired
    private SessionManager sessionManager;

    /**
     * The list is forwarded as is, and the mapper binds it as "systemEntities".
     */
    @Override
    public List<SystemRtEntity> selectByCode(List<SystemEntity> systemEntities) {

        return systemMapper.selectByCode(systemEntities);
    }

    /**
     * The billType argument is bound to the mapper's "tableName" parameter, so callers must pass
     * the value the query matches as a table name.
     */
    @Override
    public List<SystemEntity> selectByTableName(String billType) {
        return systemMapper.selectByTableName(billType);
    }

    /**
     * The map is forwarded unchanged, and the query reads it under the "params" name.
     */
    @Override
    public List<DcFileTypeQuery> dcFileTypeQuery(Map<String, Object> params) {
        return systemMapper.dcFileTypeQuery(params);
    }
}
