/*
 * Registers the Spring bean allotOutService over AllotOutMapper and AllotOutEntity, taking its
 * generic behaviour from BaseServiceImpl. All five IAllotOutService overrides throw
 * UnsupportedOperationException straight away, before reading their arguments. This covers the
 * ones returning CommonResponse of a UseMaterialPriceVO, an AllotOutVO or a String, the void
 * excelExport and the String-returning amCreateAllotIn. Callers of any of them get the exception,
 * with the interface and method name as its message, instead of a response.
 */
package com.lorlalio.business.assist.store.service.impl;

import com.lorlalio.business.assist.store.bean.AllotOutEntity;
import com.lorlalio.business.assist.store.mapper.AllotOutMapper;
import com.lorlalio.business.assist.store.service.IAllotOutService;
import com.lorlalio.business.assist.store.vo.AllotOutVO;
import com.lorlalio.business.assist.store.vo.UseMaterialPriceVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import javax.servlet.http.HttpServletResponse;
import org.springframework.stereotype.Service;

@Service("allotOutService")
public class AllotOutServiceImpl extends BaseServiceImpl<AllotOutMapper, AllotOutEntity> implements IAllotOutService {

    @Override
    public CommonResponse<UseMaterialPriceVO> turnSurplusMaterialPrice(AllotOutVO vo) {
        throw new UnsupportedOperationException("IAllotOutService.turnSurplusMaterialPrice");
    }

    @Override
    public CommonResponse<AllotOutVO> allotOutSaveOrUpdate(AllotOutVO vo) {
        throw new UnsupportedOperationException("IAllotOutService.allotOutSaveOrUpdate");
    }

    @Override
    public CommonResponse<String> allotOutDelete(List<AllotOutVO> allotOutVOList) {
        throw new UnsupportedOperationException("IAllotOutService.allotOutDelete");
    }

    @Override
    public void excelExport(QueryParam param, HttpServletResponse res) {
        throw new UnsupportedOperationException("IAllotOutService.excelExport");
    }

    @Override
    public String amCreateAllotIn(AllotOutVO vo) {
        throw new UnsupportedOperationException("IAllotOutService.amCreateAllotIn");
    }
}
