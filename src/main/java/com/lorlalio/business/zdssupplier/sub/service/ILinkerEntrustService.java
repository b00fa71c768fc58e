/*
 * Service contract for LinkerEntrustEntity records tied to a linker id. It adds a
 * boolean-returning removal for one linker and a fetch over many linker ids that comes back
 * grouped in a map of lists.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.LinkerEntrustEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface ILinkerEntrustService extends IBaseService<LinkerEntrustEntity> {
    /**
     *  function-desc: 根据联系人删除对应的授权信息
     *  function-params: Long linkerId 联系人id
     */
    boolean removeByLinkerId(Long linkerId);

    Map<Long, List<LinkerEntrustEntity>> queryMapByLinkerIds(List<Long> linkerIds);
}
