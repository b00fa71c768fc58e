/*
 * Spring bean "totalPlanChangeService" over TotalPlanChangeMapper and TotalPlanChangeEntity. Every
 * override it declares throws UnsupportedOperationException, each message naming the interface and
 * method. Only what BaseServiceImpl supplies returns results, and a caller of any declared method
 * gets a runtime exception instead of a value.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.TotalPlanChangeEntity;
import com.lorlalio.business.assist.rmat.mapper.TotalPlanChangeMapper;
import com.lorlalio.business.assist.rmat.service.ITotalPlanChangeService;
import com.lorlalio.business.assist.rmat.vo.TotalPlanChangeVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import org.springframework.stereotype.Service;

@Service("totalPlanChangeService")
public class TotalPlanChangeServiceImpl extends BaseServiceImpl<TotalPlanChangeMapper, TotalPlanChangeEntity> implements ITotalPlanChangeService {

    @Override
    public TotalPlanChangeVO queryDetailChange(Long id) {
        // The "Interface.method" message form is shared by every service here, so a stack trace
        // names the exact call that was not served.
        throw new UnsupportedOperationException("ITotalPlanChangeService.queryDetailChange");
    }

    @Override
    public TotalPlanChangeVO saveOrUpdate(TotalPlanChangeVO totalPlanChangeVO) {
        throw new UnsupportedOperationException("ITotalPlanChangeService.saveOrUpdate");
    }

    @Override
    public TotalPlanChangeVO queryDetail(Long id, boolean checkTarget) {
        throw new UnsupportedOperationException("ITotalPlanChangeService.queryDetail");
    }

    @Override
    public void deleteByIds(List<TotalPlanChangeVO> vos) {
        throw new UnsupportedOperationException("ITotalPlanChangeService.deleteByIds");
    }

    @Override
    public List<TotalPlanChangeVO> queryChangeHistory(Long id) {
        throw new UnsupportedOperationException("ITotalPlanChangeService.queryChangeHistory");
    }
}
