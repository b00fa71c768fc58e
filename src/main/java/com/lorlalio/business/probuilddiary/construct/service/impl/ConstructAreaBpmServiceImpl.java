/*
 * Workflow callbacks for construct-area bills, registered under the bean name constructArea. Each
 * callback here loads the header by bill id through the area service and throws a
 * BusinessException when none is found. After final approval it sets the effective date, fills
 * commit date and session user for the committed state, and saves the header. It then copies the
 * state onto every detail row whose area id equals the bill id. Recall and abstain share one check
 * that refuses modified or referenced bills, and copies the state to the detail rows only when
 * both checks pass.
 */
package com.lorlalio.business.probuilddiary.construct.service.impl;

import com.lorlalio.business.probuilddiary.construct.bean.ConstructAreaEntity;
import com.lorlalio.business.probuilddiary.construct.service.IConstructAreaDetailService;
import com.lorlalio.business.probuilddiary.construct.service.IConstructAreaService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("constructArea")
public class ConstructAreaBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IConstructAreaDetailService detailService;

    @Autowired
    private IConstructAreaService service;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Detail rows are matched by area id, so the header's bill id is passed straight through as
     * that area id.
     */
    private void updateSubBillState(Long billId, Integer state) {
        detailService.updateBillState(billId, state);
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("终审审核完回调--start，billId={},state={},billTypeCode={}", billId, state, billTypeCode);
        ConstructAreaEntity entity = service.selectById(billId);
        if (entity == null) {
            throw new BusinessException("查询不到单据信息");
        }
        UserContext userContext = sessionManager.getUserContext();
        // equals is called on state itself, so a null state throws here; commit date and commit
        // user are filled only when state matches the committed code.
        if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
            entity.setCommitDate(new Date());
            entity.setCommitUserCode(userContext.getUserCode());
            entity.setCommitUserName(userContext.getUserName());
        }
        // The effective date is set on every final-approval callback, whatever the incoming state.
        entity.setEffectiveDate(new Date());
        service.saveOrUpdate(entity, false);
        // Runs after the header save, so an exception from that save leaves the detail rows
        // unchanged.
        updateSubBillState(billId, state);
        logger.info("终审审核完回调--end");
        return CommonResponse.success("终审审核完回调成功");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    // Refuses recall/abstain when the bill was modified or is referenced elsewhere
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        // Shared by recall and abstain; a missing header throws instead of returning an error
        // response.
        ConstructAreaEntity entity = service.selectById(billId);
        if (entity == null) {
            throw new BusinessException("查询不到单据信息");
        }
        // Both refusals return before any detail update, so a refused recall or abstain leaves
        // detail states as they were; getModifyFlag must not be null, since equals is called on
        // it.
        if (entity.getModifyFlag().equals(1)) {
            return CommonResponse.error("当前单据已被修改，不能撤回/弃审！");
        }
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况：{}，{}", res.isSuccess(), res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被项目还款单引用，不能撤回/弃审！");
        }
        updateSubBillState(billId, state);
        return CommonResponse.success("单据撤回/弃审成功");
    }


}
