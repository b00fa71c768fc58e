/*
 * Reads unit conversions for one organization. getResidualRate loads, in a single query, all of
 * the org's conversion rows for the requested material ids. It then matches each requested triple
 * against those rows in memory and returns the hits keyed by a comma-joined string. Saving and
 * switching throw UnsupportedOperationException.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.ConvertEntity;
import com.lorlalio.business.assist.rmat.mapper.ConvertMapper;
import com.lorlalio.business.assist.rmat.service.IConvertService;
import com.lorlalio.business.assist.rmat.vo.ConvertRequest;
import com.lorlalio.business.assist.rmat.vo.ConvertVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.assist.rmat.vo.ConvertIdVO;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import org.springframework.stereotype.Service;

@Service("convertService")
public class ConvertServiceImpl extends BaseServiceImpl<ConvertMapper, ConvertEntity> implements IConvertService {

    @Override
    public Boolean saveOrUpdate(ConvertVO convertVO) {
        throw new UnsupportedOperationException("IConvertService.saveOrUpdate");
    }

    @Override
    public String turnSwitch(ConvertVO convertVO) {
        throw new UnsupportedOperationException("IConvertService.turnSwitch");
    }

    @Override
    public Map<String, ConvertEntity> getResidualRate(ConvertRequest convertRequest) {
        // the org's conversion of each (material, unit, main unit) asked, keyed "materialId,unitMId,unitId"
        Map<String, ConvertEntity> result = new HashMap<>();
        // A null or empty id list returns an empty map without querying, so no IN clause with zero
        // values is built.
        if (convertRequest.getConvertIds() == null || convertRequest.getConvertIds().isEmpty()) {
            return result;
        }
        // The query filters only on org and material. Unit matching happens in the loop below, so
        // the result can include rows for units nobody asked about.
        List<ConvertEntity> converts = super.list(new LambdaQueryWrapper<ConvertEntity>()
                .eq(ConvertEntity::getOrgId, convertRequest.getOrgId())
                .in(ConvertEntity::getMaterialId, convertRequest.getConvertIds().stream().map(ConvertIdVO::getMaterialId).collect(Collectors.toList())));
        for (ConvertIdVO id : convertRequest.getConvertIds()) {
            for (ConvertEntity convert : converts) {
                // Objects.equals makes a null id in the request match a null column in the row. A
                // triple with no matching row simply gets no key.
                if (Objects.equals(convert.getMaterialId(), id.getMaterialId()) && Objects.equals(convert.getUnitId(), id.getUnitId())
                        && Objects.equals(convert.getUnitMId(), id.getUnitMId())) {
                    // For materialId 7, unitMId 2 and unitId 5, the key is "7,2,5". If several
                    // rows match one triple, the last one in the query result wins.
                    result.put(id.getMaterialId() + "," + id.getUnitMId() + "," + id.getUnitId(), convert);
                }
            }
        }
        return result;
    }
}
