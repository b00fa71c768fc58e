/*
 * Service contract for administrative-area records. It adds batch lookups that take a list of keys
 * and return matching entities, plus a filtered query that returns raw rows as maps.
 */
package com.lorlalio.business.zds.archive.service;

import com.lorlalio.business.zds.archive.bean.AdministrativeAreaEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IAdministrativeAreaService extends IBaseService<AdministrativeAreaEntity> {

    List<AdministrativeAreaEntity> getAllBySourceIds(List<String> ids);

    List<AdministrativeAreaEntity> getAllByCodes(List<String> codes);

    List<AdministrativeAreaEntity> getAllByNames(List<String> names);

    List<Map> queryList(Map<String, Object> params);

}
