/*
 * Deletes and looks up entrust records that belong to linkers. Every query is a QueryParam whose
 * params map pairs a field name with an operator and a value, and each one runs through the
 * inherited queryList. Deletion first collects the ids of the matching rows and then removes them
 * in one batch. The lookup runs a single query and groups its rows by linker id.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatLinkerEntrustEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatLinkerEntrustMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerEntrustService;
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

@Service("matLinkerEntrustService")
public class MatLinkerEntrustServiceImpl extends BaseServiceImpl<MatLinkerEntrustMapper, MatLinkerEntrustEntity> implements IMatLinkerEntrustService {

    /**
     * Returns true without deleting anything when no row has this linker id. Otherwise the result
     * of the batch removal is the return value.
     */
    @Override
    public boolean removeByLinkerId(Long linkerId) {
        QueryParam param = new QueryParam();
        param.getParams().put("linkerId", new Parameter("eq", linkerId));
        List<MatLinkerEntrustEntity> list = super.queryList(param);
        if (CollectionUtils.isEmpty(list)) {
            return true;
        }

        List<Long> ids = list.stream().map(BaseEntity::getId).collect(Collectors.toList());
        return super.removeByIds(ids);
    }

    /**
     * Empty or null input skips the query and returns an empty map. Linker ids with no rows are
     * absent from the result rather than mapped to empty lists. For example, rows with linker ids
     * 7, 7 and 9 give {7: [two rows], 9: [one row]}.
     */
    @Override
    public Map<Long, List<MatLinkerEntrustEntity>> queryMapByLinkerIds(List<Long> linkerIds) {
        if (CollectionUtils.isEmpty(linkerIds)) {
            return new HashMap<>();
        }

        QueryParam param = new QueryParam();
        param.getParams().put("linkerId", new Parameter("in", linkerIds));
        List<MatLinkerEntrustEntity> list = super.queryList(param);
        if (CollectionUtils.isEmpty(list)) {
            return new HashMap<>();
        }

        Map<Long, List<MatLinkerEntrustEntity>> map =
                list.stream().collect(Collectors.groupingBy(MatLinkerEntrustEntity::getLinkerId));
        return map;
    }
}
