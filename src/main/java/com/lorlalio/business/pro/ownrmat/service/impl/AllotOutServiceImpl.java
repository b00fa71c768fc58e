/*
 * Binds the transfer-out service to AllotOutMapper and AllotOutEntity through BaseServiceImpl,
 * under the bean name allotOutService. Each method declared here throws
 * UnsupportedOperationException with a message naming the interface and the method. A call to any
 * of them fails at once, before any database or remote work, so only inherited members can do
 * anything. OwnServiceImpl reads AllotOutEntity rows through this bean's list method, filtering by
 * project and by bill state.
 */
package com.lorlalio.business.pro.ownrmat.service.impl;

import com.lorlalio.business.pro.ownrmat.bean.AllotOutEntity;
import com.lorlalio.business.pro.ownrmat.mapper.AllotOutMapper;
import com.lorlalio.business.pro.ownrmat.service.IAllotOutService;
import com.lorlalio.business.pro.ownrmat.vo.AllotOutVO;
import com.lorlalio.business.store.vo.UseMaterialPriceVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import javax.servlet.http.HttpServletResponse;
import org.springframework.stereotype.Service;

/**
 * 自有周转材调出 (the own materials read its bills; its other operations have no caller).
 */
@Service("allotOutService")
public class AllotOutServiceImpl extends BaseServiceImpl<AllotOutMapper, AllotOutEntity> implements IAllotOutService {

    /**
     * Keep each message in the form interface name, dot, method name, so that a stack trace shows
     * which operation was reached.
     */
    @Override
    public CommonResponse<UseMaterialPriceVO> turnSurplusMaterialPrice(AllotOutVO allotOutVO) {
        throw new UnsupportedOperationException("IAllotOutService.turnSurplusMaterialPrice");
    }

    @Override
    public CommonResponse<AllotOutVO> allotOutSaveOrUpdate(AllotOutVO allotOutVO) {
        throw new UnsupportedOperationException("IAllotOutService.allotOutSaveOrUpdate");
    }

    @Override
    public CommonResponse<String> allotOutDelete(List<AllotOutVO> allotOutVOList) {
        throw new UnsupportedOperationException("IAllotOutService.allotOutDelete");
    }

    @Override
    public void excelExport(QueryParam queryParam, HttpServletResponse response) {
        throw new UnsupportedOperationException("IAllotOutService.excelExport");
    }

    /**
     * Both pushCost and costPush throw, so no cost rows are pushed for transfer-out bills through
     * this class.
     */
    @Override
    public CommonResponse<AllotOutVO> pushCost(AllotOutVO allotOutVO) {
        throw new UnsupportedOperationException("IAllotOutService.pushCost");
    }

    @Override
    public void costPush(AllotOutEntity allotOutData) {
        throw new UnsupportedOperationException("IAllotOutService.costPush");
    }

    @Override
    public void pullCost(Long id) {
        throw new UnsupportedOperationException("IAllotOutService.pullCost");
    }

    /**
     * No ParamsCheckVO is built here, so a budget check for a transfer-out bill cannot succeed
     * through this bean.
     */
    @Override
    public ParamsCheckVO checkParams(AllotOutVO allotOutVO) {
        throw new UnsupportedOperationException("IAllotOutService.checkParams");
    }

    /**
     * The call throws before any string is produced, so no linked transfer-in bill is created.
     */
    @Override
    public String rmatCreateAllotIn(AllotOutVO allotOutVO) {
        throw new UnsupportedOperationException("IAllotOutService.rmatCreateAllotIn");
    }
}
