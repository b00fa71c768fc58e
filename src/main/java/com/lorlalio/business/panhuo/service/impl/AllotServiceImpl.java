/*
 * Saves an allot bill for the current tenant: the incoming VO is copied to an entity, given a bill
 * code from the code-rule service when it has none, stored through the base service's
 * saveOrUpdate, then copied back to a VO so the caller sees the assigned code.
 */
package com.lorlalio.business.panhuo.service.impl;

import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.lorlalio.business.panhuo.bean.AllotEntity;
import com.lorlalio.business.panhuo.mapper.AllotMapper;
import com.lorlalio.business.panhuo.service.IAllotService;
import com.lorlalio.business.panhuo.vo.AllotVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("allotService")
public class AllotServiceImpl extends BaseServiceImpl<AllotMapper, AllotEntity> implements IAllotService {

    /**
     * Rule code sent to billCodeApi to draw a new allot bill number.
     */
    private static final String PANHUO_ZC = "PANHUO_DBD";   // 调拨单

    @Autowired
    private IBillCodeApi billCodeApi;

    @Override
    public AllotVO saveAllot(AllotVO allotVO) {
        // The tenant comes from the invocation context, so the number is drawn under that tenant's
        // rule.
        Long tenantId = InvocationInfoProxy.getTenantid();
        AllotEntity allotEntity = BeanMapper.map(allotVO, AllotEntity.class);

        // Only a null or empty code triggers generation; a code supplied by the caller is kept
        // unchanged.
        if (StringUtils.isEmpty(allotVO.getBillCode())) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(PANHUO_ZC, tenantId);
            // A failed response aborts the save with a BusinessException before anything is
            // written.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            allotEntity.setBillCode(billCode.getData());
        }
        super.saveOrUpdate(allotEntity, false);
        // Mapping from the entity rather than the input returns the generated code to the caller.
        return BeanMapper.map(allotEntity, AllotVO.class);
    }
}
