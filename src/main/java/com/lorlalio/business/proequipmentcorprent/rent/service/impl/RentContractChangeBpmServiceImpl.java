/*
 * Handles workflow callbacks for rent contract change bills, registered under the bean name
 * "rentContractChange". On submit it stamps the commit time and the current session user. On final
 * approval it requires the main contract's performance state to be 履约中. It then either writes the
 * change back through effectiveSaveWriteContract (draft type 线下签订) or marks the main contract's
 * change status as approved. In both cases it then requests the watermark. Withdraw-after-submit
 * and abstain both go through doBpmBack, which blocks the withdrawal once signing has advanced,
 * clears the commit stamp and returns the main contract to 变更中. getBpmVariable gives the workflow
 * a priceFlag based on the history price check.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractChangeEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractEntity;
import com.lorlalio.business.proequipmentcorprent.rent.enums.ChangeStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.enums.DraftTypeEnum;
import com.lorlalio.business.proequipmentcorprent.rent.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.enums.SignatureStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractChangeService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractService;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentContractChangeVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 合同变更流程处理
 */
@Service("rentContractChange")
public class RentContractChangeBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IRentContractService rentContractService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IRentContractChangeService rentContractChangeService;


    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * No pre-submit validation is done; returning success lets the workflow proceed.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer billType, String fieldData) {
        return CommonResponse.success();
    }

    /**
     * Commit date, user code and user name come from the session of whoever triggers the submit
     * callback.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer billType, String fieldData) {
        RentContractChangeEntity contractChangeEntity = rentContractChangeService.selectById(id);
        UserContext userContext = sessionManager.getUserContext();
        contractChangeEntity.setCommitDate(new Date());
        contractChangeEntity.setCommitUserCode(userContext.getUserCode());
        contractChangeEntity.setCommitUserName(userContext.getUserName());
        rentContractChangeService.saveOrUpdate(contractChangeEntity,false);
        return CommonResponse.success("变更回调处理完成！");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer billType, String fieldData) {
        return CommonResponse.success();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> afterHasBpmBack(Long id, Integer billType, String fieldData) {
        return doBpmBack(id, billType,fieldData);
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer billType, String fieldData, String taskId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer billState, String fieldData) {
        return CommonResponse.success("变更单终审审批前回调处理成功！");
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer billState, String fieldData) {
        RentContractChangeEntity contractChangeEntity = rentContractChangeService.selectById(id);
        RentContractEntity contractEntity = rentContractService.selectById(contractChangeEntity.getContractId());
        // A missing main contract passes this check; an existing one blocks approval unless its
        // performance state code equals 履约中.
        if(null != contractEntity && !contractEntity.getContractPerformanceState().equals(PerformanceStatusEnum.履约中.getCode())){
            return CommonResponse.error("当前变更合同所属的主合同状态不是履约中，该变更合同不能进行提交操作！");
        }
        Boolean commitState=false;
        //如果是提交态，需要将提交人信息进行回写
        if(billState.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())){
            commitState=true;
            contractChangeEntity.setCommitDate(new Date());
            contractChangeEntity.setCommitUserCode(sessionManager.getUserContext().getUserCode());
            contractChangeEntity.setCommitUserName(sessionManager.getUserContext().getUserName());
        }
        //判断合同的生成类别 线下签订合同提交需要将最终信息，回写到主合同中
        if( DraftTypeEnum.线下签订.getCode().toString().equals(contractChangeEntity.getChangeDraftType()) ){
            //线下签订生效合同回写
            CommonResponse<String> rsp = rentContractChangeService.effectiveSaveWriteContract(id,fieldData,commitState);
            // The failed response is logged and then raised as a BusinessException, so the
            // callback fails instead of reporting success.
            if (!rsp.isSuccess()) {
                logger.info("合同生效回写失败！失败原因：{}", JSONObject.toJSONString(rsp));
                throw new BusinessException("合同审核失败！");
            }
        }else{
            // The change record is saved here only if commit fields were stamped, since nothing
            // else on it changed in this branch.
            if(commitState){
                rentContractChangeService.saveOrUpdate(contractChangeEntity);
            }
            //如果线上签订，主合同的变更状态变成变更单据审批通过
            contractEntity.setChangeStatus(ChangeStatusEnum.变更单据审批通过.getCode());
            rentContractService.saveOrUpdate(contractEntity,false);
            logger.info("更新合同表数据成功,contractEntity---------->: {}", JSONObject.toJSONString(contractEntity));
        }
        //异步获取水印并更新
        this.rentContractChangeService.asyncWatermarkById(id);
        return CommonResponse.success("审批回调合同成功！");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer billState, String fieldData) {
        // Abstaining reuses the withdrawal logic, inside this method's transaction.
        return doBpmBack(id, billState,fieldData);
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer billType, String fieldData) {
        return CommonResponse.success();
    }

    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> doBpmBack(Long id, Integer billType, String fieldData) {
        CommonResponse<String> resp = null;
        RentContractChangeEntity entity = rentContractChangeService.selectById(id);
        // Signature states in which a non-offline change may still be withdrawn; any other state
        // means a signing flow has started.
        List<String> statusList = new ArrayList<>();
        statusList.add(SignatureStatusEnum.未签章.getCode());
        statusList.add(SignatureStatusEnum.已退回.getCode());
        statusList.add(SignatureStatusEnum.已撤回.getCode());
        statusList.add(SignatureStatusEnum.已过期.getCode());

        //如果是线上合同，撤回时需要判断是否进入签章流程了，如果进入不能撤回
        if(!DraftTypeEnum.线下签订.getCode().toString().equals(entity.getChangeDraftType())){
            if(!statusList.contains(entity.getSignatureState())){
                return CommonResponse.error("当前单据已有签章流程，不能撤回！");
            }
        }else{
            //如果是线下合同，撤回只是将状态又重新改为了变更中
            if( SignatureStatusEnum.已签章.getCode().equals(entity.getSignatureState()) ){
                return CommonResponse.error("合同变更已生效，不能撤回!");
            }
        }
        // Clearing the commit stamp puts the change bill back to an uncommitted state, matching
        // what afterSubmitProcessor set.
        entity.setCommitDate(null);
        entity.setCommitUserCode(null);
        entity.setCommitUserName(null);
        rentContractChangeService.saveOrUpdate(entity);
        logger.info("撤回更新变更表数据成功,contractEntity---------->: {}", JSONObject.toJSONString(entity));

        RentContractEntity contractEntity = rentContractService.selectById(entity.getContractId());
        // Withdrawing reopens the change on the main contract by resetting its change status to
        // 变更中.
        contractEntity.setChangeStatus(ChangeStatusEnum.变更中.getCode());
        rentContractService.saveOrUpdate(contractEntity,false);
        logger.info("撤回更新合同表数据成功,contractEntity---------->: {}", JSONObject.toJSONString(contractEntity));
        return CommonResponse.success("执行变更单撤回回调逻辑成功！");
    }

    @Override
    public CommonResponse<JSONObject> getBpmVariable(Long id, String tableName) {
        RentContractChangeEntity entity = rentContractChangeService.selectById(id);
        // The stored entity is mapped to a VO because the price check takes a
        // RentContractChangeVO; only the first result element is examined below.
        List<ParamsCheckVO> paramsCheckVO=rentContractChangeService.historyPriceCtrlContractPrice(BeanMapper.map(entity, RentContractChangeVO.class));
        JSONObject object = new JSONObject();
        // Example: one result whose dataSource holds two rows gives priceFlag "是"; an empty list,
        // or a first element with empty dataSource, gives "否".
        if(paramsCheckVO.size()>0&&paramsCheckVO.get(0).getDataSource().size()>0){
            logger.info("单价异常");
            object.put("priceFlag","是");
        }else{
            logger.info("单价正常");
            object.put("priceFlag","否");
        }
        return CommonResponse.success(object);
    }
}
