/*
 * Service contract over SystemRtEntity whose three extra lookups match the SystemMapper queries
 * one to one, taking and returning the same types.
 */
package com.lorlalio.business.ztpccom.service;

import com.lorlalio.business.ztpccom.bean.DcFileTypeQuery;
import com.lorlalio.business.ztpccom.bean.SystemEntity;
import com.lorlalio.business.ztpccom.bean.SystemRtEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface ISystemService extends IBaseService<SystemRtEntity> {

    List<SystemRtEntity> selectByCode(List<SystemEntity> systemEntities);

    /**
     * The string goes to the mapper as its table-name argument.
     */
    List<SystemEntity> selectByTableName(String billType);

    List<DcFileTypeQuery> dcFileTypeQuery(Map<String, Object> params);
}
