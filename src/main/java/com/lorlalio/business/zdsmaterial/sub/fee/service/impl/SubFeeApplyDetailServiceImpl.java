/*
 * Reads the lines of subcontract fee applications through the MyBatis-Plus base service.
 * getApproveDetail4Code filters lines by application, contract and a set of line codes. It then
 * returns them keyed by info code as view objects.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubFeeApplyDetailEntity;
import com.lorlalio.business.zdsmaterial.sub.fee.mapper.SubFeeApplyDetailMapper;
import com.lorlalio.business.zdsmaterial.sub.fee.service.ISubFeeApplyDetailService;
import com.lorlalio.business.zdsmaterial.sub.fee.vo.SubFeeApplyDetailVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * The lines of the subcontract fee applications.
 */
@Service("subFeeApplyDetailService")
public class SubFeeApplyDetailServiceImpl extends BaseServiceImpl<SubFeeApplyDetailMapper, SubFeeApplyDetailEntity> implements ISubFeeApplyDetailService {

    /** The lines of application settleId on the contract whose codes are given, by code. */
    @Override
    public Map<String, SubFeeApplyDetailVO> getApproveDetail4Code(List<String> billCodes, Long contractId, Long settleId) {
        // The map is created first, so every path returns a non-null map.
        Map<String, SubFeeApplyDetailVO> resp = new HashMap<>();
        // A null or empty code list returns at once, with no database query.
        if (CollectionUtils.isEmpty(billCodes)) {
            return resp;
        }
        QueryWrapper<SubFeeApplyDetailEntity> query = new QueryWrapper<>();
        // The settleId argument is matched against the apply_id column, and only rows with dr
        // equal to 0 are read. For example, codes [A, B] with a stored row only for A give a map
        // holding A alone, so get(B) returns null.
        query.eq("apply_id", settleId).eq("contract_id", contractId).in("info_code", billCodes).eq("dr", 0);
        // If two rows share an info_code, the one read later overwrites the earlier in the map.
        for (SubFeeApplyDetailEntity detail : super.list(query)) {
            // BeanMapper copies each entity into a fresh SubFeeApplyDetailVO, so the returned
            // values are views, not the entities themselves.
            resp.put(detail.getInfoCode(), BeanMapper.map(detail, SubFeeApplyDetailVO.class));
        }
        return resp;
    }
}
