/*
 * Registers the Spring bean allotInService over AllotInMapper and AllotInEntity, with generic
 * behaviour from BaseServiceImpl and five IAllotInService overrides. Each override throws
 * UnsupportedOperationException before it reads its AllotInVO, QueryParam or HttpServletResponse
 * argument. That holds for the two returning CommonResponse<String>, the two returning a plain
 * String and the void Excel export. The message is the interface name and the method name joined
 * by a dot.
 */
package com.lorlalio.business.assist.store.service.impl;

import com.lorlalio.business.assist.store.bean.AllotInEntity;
import com.lorlalio.business.assist.store.mapper.AllotInMapper;
import com.lorlalio.business.assist.store.service.IAllotInService;
import com.lorlalio.business.assist.store.vo.AllotInVO;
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
    public String amSureToReceive(AllotInVO allotInVO) {
        throw new UnsupportedOperationException("IAllotInService.amSureToReceive");
    }

    @Override
    public CommonResponse<String> sureToReturn(AllotInVO allotInVO) {
        throw new UnsupportedOperationException("IAllotInService.sureToReturn");
    }

    @Override
    public String amSureToReturn(AllotInVO allotInVO) {
        throw new UnsupportedOperationException("IAllotInService.amSureToReturn");
    }

    /**
     * Nothing is written to res before the exception is thrown.
     */
    @Override
    public void excelExport(QueryParam param, HttpServletResponse res) {
        throw new UnsupportedOperationException("IAllotInService.excelExport");
    }
}
