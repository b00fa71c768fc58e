/*
 * Reads and writes data dictionary rows through BaseServiceImpl, and BeanMapper converts between
 * DataDictionaryEntity and DataDictionaryVO at each boundary so callers only see VOs. The query
 * method turns a field-to-value map into equality conditions sorted by line. The save method maps
 * a VO to an entity, saves it, and maps that same entity back for the response.
 */
package com.lorlalio.business.pub.service.impl;

import com.lorlalio.business.pub.bean.DataDictionaryEntity;
import com.lorlalio.business.pub.mapper.DataDictionaryMapper;
import com.lorlalio.business.pub.service.IDataDictionaryService;
import com.lorlalio.business.pub.vo.DataDictionaryVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("dataDictionaryService")
public class DataDictionaryServiceImpl extends BaseServiceImpl<DataDictionaryMapper, DataDictionaryEntity> implements IDataDictionaryService {

    @Override
    public List<DataDictionaryVO> queryUnitBumber(Map<String, String> conditionMap) {
        QueryParam param = new QueryParam();
        // Each map entry becomes an "eq" condition keyed by its field name. For example,
        // {categoryCode=X} adds one condition categoryCode eq X, and an empty map adds none. A
        // null map throws a NullPointerException here, before any query runs.
        conditionMap.forEach((field, value) -> param.getParams().put(field, new Parameter("eq", value)));
        // The results come back in ascending line order, the Integer position held on each
        // dictionary row.
        param.getOrderMap().put("line", "asc");
        // The entities returned by queryList are copied into VOs, so the persistence type never
        // leaves this service.
        return BeanMapper.mapList(queryList(param, false), DataDictionaryVO.class);
    }

    @Override
    public CommonResponse<DataDictionaryVO> saveOrUpdate(DataDictionaryVO saveOrUpdateVO) {
        DataDictionaryEntity entity = BeanMapper.map(saveOrUpdateVO, DataDictionaryEntity.class);
        // The entity is saved and not the VO, and the VO in the response is mapped from this
        // entity afterwards, so it shows whatever the save set on the entity.
        super.saveOrUpdate(entity, false);
        return CommonResponse.success("保存或修改单据成功！", BeanMapper.map(entity, DataDictionaryVO.class));
    }
}
