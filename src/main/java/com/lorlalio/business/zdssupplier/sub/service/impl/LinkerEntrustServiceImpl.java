/*
 * Manages rows linking a linker to an entrust item, keyed by linker id. Both methods put a
 * "linkerId" condition ("eq" or "in") into a QueryParam for the inherited queryList, then delete
 * the matches by id or group them by linker id.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.LinkerEntrustEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.LinkerEntrustMapper;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerEntrustService;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * 拟委托书事项与联系人关联表 服务实现类
 *
 */
@Service("linkerEntrustService")
public class LinkerEntrustServiceImpl extends BaseServiceImpl<LinkerEntrustMapper, LinkerEntrustEntity> implements ILinkerEntrustService {

    /**
     * Deletes a linker's associations in two steps: query the matching rows, then remove them by
     * primary key.
     */
    @Override
    public boolean removeByLinkerId(Long linkerId) {
        QueryParam param = new QueryParam();
        param.getParams().put("linkerId", new Parameter("eq", linkerId));
        List<LinkerEntrustEntity> linkerEntrustEntities = super.queryList(param);
        if (CollectionUtils.isEmpty(linkerEntrustEntities)) {
            // No matching rows counts as success, and removeByIds is not called.
            return true;
        }
        List<Long> ids = linkerEntrustEntities.stream().map(BaseEntity::getId).collect(Collectors.toList());
        return super.removeByIds(ids);
    }

    @Override
    public Map<Long, List<LinkerEntrustEntity>> queryMapByLinkerIds(List<Long> linkerIds) {
        // Null or empty input returns an empty map without querying.
        if (CollectionUtils.isEmpty(linkerIds)) {
            return new HashMap<>();
        }
        QueryParam param = new QueryParam();
        param.getParams().put("linkerId", new Parameter("in", linkerIds));
        List<LinkerEntrustEntity> linkerEntrustEntities = super.queryList(param);
        if (CollectionUtils.isEmpty(linkerEntrustEntities)) {
            return new HashMap<>();
        }

        // For linkerIds [1, 2] with rows only for 1, the map holds key 1 alone, so callers must
        // handle absent keys.
        return linkerEntrustEntities.stream().collect(Collectors.groupingBy(LinkerEntrustEntity::getLinkerId));
    }
}
