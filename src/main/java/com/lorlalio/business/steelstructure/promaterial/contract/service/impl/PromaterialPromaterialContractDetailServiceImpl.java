/*
 * Reads the detail rows of one contract in two forms: the flagged rows mapped to view objects, or
 * either group joined into a comma string of material type ids. Every public method goes through
 * queryContractDetail, which rejects a null contract id with a BusinessException before any query
 * is built. The flag passed in picks one group of rows: the tree string and the view-object list
 * both use true, and the table string uses false.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractDetailEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.mapper.PromaterialContractDetailMapper;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractDetailService;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractDetailVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service("promaterialContractDetailService")
public class PromaterialPromaterialContractDetailServiceImpl extends BaseServiceImpl<PromaterialContractDetailMapper, PromaterialContractDetailEntity> implements IPromaterialContractDetailService {


    @Override
    public String getContractDetailByTree(Long contractId) {
        return queryContractDetailToString(contractId, true);
    }

    @Override
    public String getContractDetailByTable(Long contractId) {
        return queryContractDetailToString(contractId, false);
    }

    @Override
    public List<PromaterialContractDetailVO> getContractDetail(Long contractId) {
        List<PromaterialContractDetailEntity> list = queryContractDetail(contractId, true);
        return BeanMapper.mapList(list, PromaterialContractDetailVO.class);
    }

    /**
     * Builds the string by appending each row's material type id and a comma, then cutting the
     * last character. Ids 3, 7 and 9 give "3,7,9"; an empty or null list gives "". StringBuilder
     * writes a null type id as the text null.
     */
    private String queryContractDetailToString(Long contractId, boolean flag) {
        List<PromaterialContractDetailEntity> list = queryContractDetail(contractId, flag);
        StringBuilder sb = new StringBuilder();
        if (CollectionUtils.isNotEmpty(list)) {
            for (PromaterialContractDetailEntity entity : list) {
                sb.append(entity.getMaterialTypeId()).append(",");
            }
            // Inside a non-empty list at least one comma has been appended, so this check always
            // passes here and the cut removes only that trailing comma.
            if (sb.length() > 0) {
                sb.delete(sb.length() - 1, sb.length());
            }

        }
        return sb.toString();
    }

    // flag true: rows without a material (category level); false: rows with a material
    private List<PromaterialContractDetailEntity> queryContractDetail(Long contractId, boolean flag) {
        if (contractId == null) {
            throw new BusinessException("合同信息为空！");
        }
        QueryParam queryParam = new QueryParam();
        // Both conditions are keyed by database column names and passed to the inherited
        // queryList, which combines contract_id with the material_id condition chosen below.
        queryParam.getParams().put("contract_id", new Parameter("eq", contractId));
        if (flag) {
            queryParam.getParams().put("material_id", new Parameter("eq", null));
        } else {
            queryParam.getParams().put("material_id", new Parameter("ne", null));
        }
        return super.queryList(queryParam);
    }
}
