/*
 * Runs the workflow callbacks for an exit bill, reloading the bill by id in each callback.
 * Submission requires at least one detail row, then resets the confirm flag and records the
 * submitting user. Approval merges each detail row's suppliers into the header list and writes the
 * ledger and bill flows with YES. If the organisation has supplier coordination, approval then
 * obtains a token and pushes the bill to the supplier. Withdrawal pushes a delete, then writes the
 * flows with NO and TWO; the before-approval and after-withdrawal callbacks only return success.
 */
package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.ExitDetailEntity;
import com.lorlalio.business.rmat.bean.ExitEntity;
import com.lorlalio.business.rmat.bean.ExitSupplierEntity;
import com.lorlalio.business.rmat.consts.RmatCommonConsts;
import com.lorlalio.business.rmat.consts.TransFlowTypeEnum;
import com.lorlalio.business.rmat.service.CommonSupportService;
import com.lorlalio.business.rmat.service.ICoordinationSetService;
import com.lorlalio.business.rmat.service.IExitService;
import com.lorlalio.business.rmat.service.IRmatFlowService;
import com.lorlalio.business.rmat.service.ITransferFlowService;
import com.lorlalio.business.rmat.vo.ExitVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("exit")
public class ExitBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IExitService service;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private CommonSupportService commonSupportService;

    @Autowired
    private ITransferFlowService transferFlowService;

    @Autowired
    private ICoordinationSetService coordinationSetService;

    @Autowired
    private IRmatFlowService flowService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("提交前回调------------------------------------------------");

        // The bill is reloaded by id and only its detail list is checked; a bill with no detail
        // rows is stopped by throwing rather than by returning an error response.
        ExitEntity exitEntity = service.selectById(billId);

        if(CollectionUtils.isEmpty(exitEntity.getExitDetail())){
            throw new BusinessException("明细数据为空不允许提交！");
        }

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        ExitEntity exitEntity = service.selectById(billId);
        logger.info("提交完回调------------------------------------------------");
        // Only a confirm flag of 2 is reset to 0; any other value is kept as it is.
        if(2 == exitEntity.getConfirmFlag()){
            exitEntity.setConfirmFlag(0);
        }
        exitEntity.setCommitId(InvocationInfoProxy.getUserid());
        service.saveOrUpdate(exitEntity,false);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * With rollbackFor set to Exception, checked exceptions also roll back, so any
     * BusinessException thrown below undoes this method's writes.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        ExitEntity exitEntity = service.selectById(billId);
        // gather the detail rows' suppliers into the header supplier list before writing the ledger flow
        List<ExitSupplierEntity> entityList = exitEntity.getExitSupplierList();
        for(ExitDetailEntity exitDetailEntity :exitEntity.getExitDetail()){
            entityList.addAll(exitDetailEntity.getExitSupplierList());
        }
        // The ledger flow runs only when the merged supplier list is non-empty, so a bill with no
        // suppliers at header or detail level skips it; a false result throws.
        if(CollectionUtils.isNotEmpty(exitEntity.getExitSupplierList()) && !transferFlowService.insertExitFlow(exitEntity, TransFlowTypeEnum.退场.getFlowType(), RmatCommonConsts.YES)){
            throw new BusinessException("单据推送台账流水失败！");
        }

        // A failed bill flow returns an error response instead of throwing, unlike the ledger step
        // above.
        if(!flowService.insertExitFlow(exitEntity, billTypeCode, RmatCommonConsts.YES)) {
            return CommonResponse.error("审批回调失败，单据推送流水失败！");
        }
        // The supplier push comes after both flows are written, so a failed token or push throws
        // its message and the flows written above are rolled back.
        Boolean falg =coordinationSetService.querySupplyByOrgId(exitEntity.getOrgId());
        if(falg){
            // The token call fills this empty map with the request headers, which are then passed
            // to the push; only the header names are logged.
            Map<String, String> headers = new HashMap<>();
            CommonResponse<String> tokenres = commonSupportService.getAccessToken(headers);
            if (!tokenres.isSuccess()) {
                throw new BusinessException(tokenres.getMsg());
            }
            logger.info("获取供方token--" + headers.keySet());
            CommonResponse<String> pushres = service.pushConfirmEntity(headers, exitEntity);
            logger.info("获取推送供方结果--" + pushres);
            if (!pushres.isSuccess()) {
                throw new BusinessException(pushres.getMsg());
            }
            // When the callback state equals the committed state code, the confirm flag and
            // committing user are refreshed as on submit; otherwise only the save runs.
            if(BillStateEnum.COMMITED_STATE.getBillStateCode() == state){
                if(2 == exitEntity.getConfirmFlag()){
                    exitEntity.setConfirmFlag(0);
                }
                exitEntity.setCommitId(InvocationInfoProxy.getUserid());
            }
            service.saveOrUpdate(exitEntity, false);
        }

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        ExitEntity exitEntity = service.selectById(billId);
        Boolean falg =coordinationSetService.querySupplyByOrgId(exitEntity.getOrgId());
        // The time check gets a mapped ExitVO and the withdrawal label, and it runs before any
        // push or flow write.
        service.validateTime(BeanMapper.map(exitEntity,ExitVO.class),"弃审");
        if(falg){
            // With supplier coordination on, a confirm flag of 1 blocks withdrawal. Token or
            // delete-push failures are returned as their own responses before any flow has been
            // written.
            if(exitEntity.getConfirmFlag() == 1){
                return CommonResponse.error("退场单供方已确认不支持撤回!");
            }
            Map<String, String> headers = new HashMap<>();
            CommonResponse<String> tokenres = commonSupportService.getAccessToken(headers);
            if (!tokenres.isSuccess()) {
                return tokenres;
            }
            logger.info("获取供方token--" + headers.keySet());
            CommonResponse<String> pushres = service.pushDelete(headers, exitEntity);
            logger.info("获取推送供方结果--" + pushres);
            if (!pushres.isSuccess()) {
                return pushres;
            }
        }
        // NO here reverses the YES written on approval. The supplier merge then runs after this
        // flow, and the ledger flow is written with TWO.
        if(!flowService.insertExitFlow(exitEntity, billTypeCode, RmatCommonConsts.NO)) {
            return CommonResponse.error("审批回调失败，单据推送流水失败！");
        }
        List<ExitSupplierEntity> entityList = exitEntity.getExitSupplierList();
        for(ExitDetailEntity exitDetailEntity :exitEntity.getExitDetail()){
            entityList.addAll(exitDetailEntity.getExitSupplierList());
        }
        if(CollectionUtils.isNotEmpty( exitEntity.getExitSupplierList()) && !transferFlowService.insertExitFlow(exitEntity, TransFlowTypeEnum.退场.getFlowType(), RmatCommonConsts.TWO)){
            // This step throws, while the flow failure above returns an error response.
            throw new BusinessException("单据推送台账流水失败！");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
