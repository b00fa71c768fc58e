/*
 * Registers the Spring bean "allotOutService". Price lookup, save, delete and Excel export each
 * throw UnsupportedOperationException carrying the interface method's name. OwnServiceImpl still
 * relies on this bean for the inherited list method when it checks a project for open allot-out
 * bills.
 */
package com.lorlalio.business.assist.ownrmat.service.impl;

import com.lorlalio.business.assist.ownrmat.bean.AllotOutEntity;
import com.lorlalio.business.assist.ownrmat.mapper.AllotOutMapper;
import com.lorlalio.business.assist.ownrmat.service.IAllotOutService;
import com.lorlalio.business.assist.ownrmat.vo.AllotOutVO;
import com.lorlalio.business.store.vo.UseMaterialPriceVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import javax.servlet.http.HttpServletResponse;
import org.springframework.stereotype.Service;

@Service("allotOutService")
public class AllotOutServiceImpl extends BaseServiceImpl<AllotOutMapper, AllotOutEntity> implements IAllotOutService {

    /**
     * Any caller expecting a price here gets an exception instead of a failed CommonResponse, so
     * it must handle the exception to proceed.
     */
    @Override
    public CommonResponse<UseMaterialPriceVO> turnSurplusMaterialPrice(AllotOutVO allotOutVO) {
        throw new UnsupportedOperationException("IAllotOutService.turnSurplusMaterialPrice");
    }

    @Override
    public CommonResponse<AllotOutVO> allotOutSaveOrUpdate(AllotOutVO allotOutVO) {
        throw new UnsupportedOperationException("IAllotOutService.allotOutSaveOrUpdate");
    }

    /**
     * Throws before touching any of the given bills, so nothing in the list is deleted.
     */
    @Override
    public CommonResponse<String> allotOutDelete(List<AllotOutVO> allotOutVOList) {
        throw new UnsupportedOperationException("IAllotOutService.allotOutDelete");
    }

    @Override
    public void excelExport(QueryParam param, HttpServletResponse response) {
        throw new UnsupportedOperationException("IAllotOutService.excelExport");
    }
}
