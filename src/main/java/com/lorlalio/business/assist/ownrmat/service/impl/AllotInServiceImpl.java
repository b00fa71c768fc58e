/*
 * Registers the Spring bean "allotInService". Its three interface methods, receive, return and
 * Excel export, each throw UnsupportedOperationException named after the interface method. Only
 * the methods inherited from BaseServiceImpl do any work.
 */
package com.lorlalio.business.assist.ownrmat.service.impl;

import com.lorlalio.business.assist.ownrmat.bean.AllotInEntity;
import com.lorlalio.business.assist.ownrmat.mapper.AllotInMapper;
import com.lorlalio.business.assist.ownrmat.service.IAllotInService;
import com.lorlalio.business.assist.ownrmat.vo.AllotInVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import javax.servlet.http.HttpServletResponse;
import org.springframework.stereotype.Service;

@Service("allotInService")
public class AllotInServiceImpl extends BaseServiceImpl<AllotInMapper, AllotInEntity> implements IAllotInService {

    @Override
    public CommonResponse<String> sureToReceive(AllotInVO allotInVO) {
        throw new UnsupportedOperationException("IAllotInService.sureToReceive");
    }

    @Override
    public CommonResponse<String> sureToReturn(AllotInVO allotInVO) {
        throw new UnsupportedOperationException("IAllotInService.sureToReturn");
    }

    /**
     * Throws before anything is written to the response, so a caller gets an exception rather than
     * an empty file.
     */
    @Override
    public void excelExport(QueryParam param, HttpServletResponse response) {
        throw new UnsupportedOperationException("IAllotInService.excelExport");
    }
}
