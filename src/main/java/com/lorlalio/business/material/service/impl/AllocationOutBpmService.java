/*
 * Workflow callbacks, registered as "allocationOut", for outbound store bills. Submit and
 * pre-approval hooks accept with no work. After approval every sub-line is set to USED, and after
 * abstaining every sub-line is set to OCCUPY; both go through changeStoreState, which then saves
 * the bill once. For picking outbound bills, USED pushes cost and any other state clears the cost
 * relation. For allocation outbound bills, USED generates a matching allocation inbound bill with
 * copied lines and notifies its receiver. Abstaining is refused beforehand if the bill is missing,
 * is quoted downstream, or is an allocation outbound bill.
 */
package com.lorlalio.business.material.service.impl;

import com.lorlalio.business.material.bean.InstoreEntity;
import com.lorlalio.business.material.bean.InstoreMaterialEntity;
import com.lorlalio.business.material.bean.OutStoreEntity;
import com.lorlalio.business.material.bean.OutStoreSubEntity;
import com.lorlalio.business.material.pub.MaterialAllocationState;
import com.lorlalio.business.material.pub.MaterialStoreState;
import com.lorlalio.business.material.pub.MaterialStoreType;
import com.lorlalio.business.material.pub.MessageUtil;
import com.lorlalio.business.material.service.IInstoreService;
import com.lorlalio.business.material.service.IOutStoreService;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("allocationOut")
public class AllocationOutBpmService implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Prepended to the notification path with no separator added, so the configured value must
     * supply any trailing slash itself.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    MessageUtil messageUtil;

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    IOutStoreService iOutStoreService;

    @Autowired
    IInstoreService instoreService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("审批通过后的回调开始-------------------");
        logger.info("审批通过后的回调，修改的状态------"+MaterialStoreState.STORED.getCode());
        // USED is the state that makes changeStoreState push cost for picking bills and create the
        // inbound bill for allocation bills.
        return changeStoreState(billId, MaterialStoreState.USED.getCode());
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer billState, String billTypeCode) {
        OutStoreEntity entity = iOutStoreService.selectById(billId);
        if(entity == null) {
            return CommonResponse.error("没有找到当前单据信息，无法弃审！");
        }
        //校验下游单据引用规则
        CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode, billId);
        // A failed downstream-quote check returns its own message unchanged, so the caller sees
        // why the bill is still referenced.
        if (!resp.isSuccess()) {
            logger.info("出库单单据【billId-{}】,【billTypeCode-{}】执行撤回操作校验结束，未通过校验，原因：{}",
                    billId, billTypeCode,resp.getMsg());
            return CommonResponse.error(resp.getMsg());
        }
        // Reached only after the quote check passes, so a quote failure message wins; any
        // allocation outbound bill is then refused, naming its receiving organization.
        if(Objects.equals(entity.getStoreType(), MaterialStoreType.ALLOCATION_OUT_STORE.getCode())){
            return CommonResponse.error("已调入【"+entity.getInOrgName()+"】，无法弃审！");
        }
        return CommonResponse.success();
    }

    @Override
    public com.lorlalio.framework.core.response.CommonResponse<String> afterAbstainingProcessor(Long orderId, Integer newBillState, String billTypeCode) {
        logger.info("弃审后的回调开始-------------------");
        logger.info("弃审后的回调，修改的状态------"+MaterialStoreState.STORED.getCode());
        // OCCUPY is not USED, so picking bills get their cost relation cleared rather than pushed.
        return changeStoreState(orderId, MaterialStoreState.OCCUPY.getCode());
    }

    /**
     * Sub-line states are set first, then type-specific processing may change fields on the same
     * entity (receive state, relation flag, sub-line states), and the single save at the end
     * persists all of it. If that processing throws, nothing is saved here. A missing bill returns
     * an error, and a null or empty sub-line list is skipped.
     */
    public com.lorlalio.framework.core.response.CommonResponse<String> changeStoreState(Long orderId, Integer newBillState){
        OutStoreEntity entity = iOutStoreService.selectById(orderId);
        if(entity == null) {
            return CommonResponse.error("没有找到相关出库单！");
        }
        if(!ListUtil.isEmpty(entity.getOutStoreSubEntities())){
            entity.getOutStoreSubEntities().forEach(o->{
                o.setStoreState(newBillState);
            });
        }
        //领料出库时处理成本关联状态
        if(Objects.equals(entity.getStoreType(), MaterialStoreType.PICKING_OUT_STORE.getCode())){
            processCostState(entity, newBillState);
        }
        if(Objects.equals(entity.getStoreType(), MaterialStoreType.ALLOCATION_OUT_STORE.getCode())){
            processALLOCATION_OUT_STORE(entity, newBillState);
        }
        iOutStoreService.saveOrUpdate(entity,false);
        return CommonResponse.success();
    }

    /**
     * Only USED is accepted; any other state throws BusinessException, which aborts
     * changeStoreState before its save.
     */
    private void processALLOCATION_OUT_STORE(OutStoreEntity entity, Integer newBillState) {
        //判断是否为撤回
        if(Objects.equals(MaterialStoreState.USED.getCode(), newBillState)){
            InstoreEntity vo = new InstoreEntity();
            //生成单号
            CommonResponse<String> billCode = this.billCodeApi.getCodeBatchByRuleCode("ZYDX_MATERIAL-INSTORE", InvocationInfoProxy.getTenantid());
            if(billCode.isSuccess()) {
                vo.setBillCode(billCode.getData());
                // The id is assigned here rather than at save time, so vo.getId() is available for
                // the notification link.
                vo.setId(IdWorker.getId());
                vo.setMaterialName(entity.getMaterialNames());
                vo.setTotalAmount(entity.getOutMoney());
                vo.setTotalCount(entity.getOutNum());
                vo.setOutId(entity.getId());
                vo.setInstoreDate(entity.getOutDate());
                vo.setInstoreType(MaterialStoreType.ALLOCATION_IN_STORE.getCode());
                vo.setOutOrgId(entity.getOrgId());
                vo.setOutOrgName(entity.getOrgName());
                vo.setOutStoreId(entity.getStoreId());
                vo.setOutStoreName(entity.getStoreName());
                // Inbound organization, project, and store fields come from the outbound bill's
                // "in" fields; the out* fields record where the material came from.
                vo.setOrgId(entity.getInOrgId());
                vo.setOutProjectId(entity.getProjectId());
                vo.setOutProjectName(entity.getProjectName());
                vo.setProjectFlag(entity.getInBelongToProject());
                vo.setOrgName(entity.getInOrgName());
                vo.setProjectId(entity.getInProjectId());
                vo.setProjectName(entity.getInProjectName());
                vo.setReceiveState(MaterialAllocationState.TO_RECEIVING.getCode());
                // The outbound bill mirrors the inbound receive state, and both become RECEIVED if
                // the auto-store branch below runs.
                entity.setReceiveState(MaterialAllocationState.TO_RECEIVING.getCode());
                vo.setNote(entity.getMemo());

                // Lines are appended to the list returned by this getter, so it must be a
                // non-null, mutable list held by vo for them to be saved with it.
                List<InstoreMaterialEntity> materialVOS = vo.getInstoreMaterialList();
                List<OutStoreSubEntity> outStoreSubs = entity.getOutStoreSubEntities();

                // In auto-store mode the transfer counts as received at once: the creator is the
                // receiver, the outbound date is the receive date, the target store is filled in,
                // and the inbound bill state is 1.
                if(entity.getAutoStoreFlag()){
                    vo.setReceiveState(MaterialAllocationState.RECEIVED.getCode());
                    entity.setReceiveState(MaterialAllocationState.RECEIVED.getCode());
                    entity.setReceivePerson(entity.getCreatorName());
                    vo.setBillState(1);
                    vo.setReceivePerson(entity.getCreatorName());
                    vo.setReceiveDate(entity.getOutDate());
                    vo.setStoreId(entity.getInStoreId());
                    vo.setStoreName(entity.getInStoreName());
                }
                if(!ListUtil.isEmpty(outStoreSubs)){
                    outStoreSubs.forEach(o->{
                        InstoreMaterialEntity materialVO = BeanMapper.map(o, InstoreMaterialEntity.class);
                        // The mapped copy carries the outbound line's id and version, so these are
                        // cleared to make the save create new inbound lines.
                        materialVO.setId(null);
                        materialVO.setVersion(null);
                        materialVO.setInstoreDate(vo.getInstoreDate());
                        materialVO.setStoreState(MaterialStoreState.STORING.getCode());
                        materialVO.setInstoreNumber(o.getOutStoreNumber());
                        materialVO.setInstoreType(MaterialStoreType.ALLOCATION_IN_STORE.getCode());
                        // Without auto-store a line stays STORING with no store; with it, the line
                        // is STORED in the target store, and the source line is set to USED (the
                        // state changeStoreState already gave it).
                        if(entity.getAutoStoreFlag()){
                            materialVO.setStoreId(vo.getStoreId());
                            materialVO.setStoreState(MaterialStoreState.STORED.getCode());
                            o.setStoreState(MaterialStoreState.USED.getCode());
                        }
                        materialVOS.add(materialVO);
                    });
                }
                // Saved before notifying, so the link in the message points to a persisted bill.
                instoreService.saveOrUpdate(vo,false);
                sendMessageToNoticePerson(entity.getNoticeToReceive(), vo.getBillCode(), vo.getId());
            }else{
                throw new BusinessException("网络异常，调入单号生成失败，请稍后再试");
            }
        }else{
            throw new BusinessException("已调入【"+entity.getInOrgName()+"】，无法撤回！");
        }
    }
    /**
     * A null receiver id sends nothing. Otherwise one "sys" notice goes to the single receiver,
     * with an HTML link built from baseHost and the bill id; for example, bill id 42 gives a link
     * ending in "allocationIn/card?id=42".
     */
    private void sendMessageToNoticePerson(Long receiveId, String billCode, Long billId){
        if(receiveId != null){
            List<String> messageType = new ArrayList<>();
            List<String> receivers = new ArrayList<>();
            messageType.add("sys");
            receivers.add(receiveId.toString());
            String formurl = baseHost+"ejc-zypms-frontend/#/allocationIn/card?id="+billId;
            String subject = "材料调拨入库提醒";
            String content = "收到调拨入库材料单【"+billCode+"】请及时处理！。"+"<a href=\""+ formurl +"\""+">立即处理</a>";
            messageUtil.sendMsg(messageType, receivers, "notice", subject, content);
        }
    }

    public void processCostState(OutStoreEntity entity, Integer process){
        // USED pushes cost; any other state, such as OCCUPY from abstaining, sets relationFlag to
        // "0", which the caller's save then persists.
        if(process == MaterialStoreState.USED.getCode()){
            //下推成本系统
            iOutStoreService.processCost(entity);
        }else{
            //取消关联关系
            entity.setRelationFlag("0");
        }
    }
}
