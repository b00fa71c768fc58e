/*
 * Handles the workflow callbacks for master-plan change bills, registered as the bean named
 * planChange under the common business-service contract. Submission stamps the committer's code,
 * name and date on the change bill, and recall clears them. Approval hands the change work to a
 * separate thread and answers at once. Withdrawal of approval clears the commit stamp. When a
 * history snapshot exists for the bill, it also rebuilds the source master plan from that snapshot
 * and deletes the detail rows the change introduced. A pre-withdrawal check lets withdrawal run
 * only for bills in the committed state.
 */
package com.lorlalio.business.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.plan.bean.MaterialMasterPlanEntity;
import com.lorlalio.business.plan.bean.MaterialMasterPlanSubEntity;
import com.lorlalio.business.plan.bean.PlanChangeEntity;
import com.lorlalio.business.plan.bean.PlanChangeHisEntity;
import com.lorlalio.business.plan.bean.PlanChangeSubEntity;
import com.lorlalio.business.plan.mapper.PlanChangeMapper;
import com.lorlalio.business.plan.service.IMaterialMasterPlanService;
import com.lorlalio.business.plan.service.IMaterialMasterPlanSubService;
import com.lorlalio.business.plan.service.IPlanChangeHisService;
import com.lorlalio.business.plan.service.IPlanChangeService;
import com.lorlalio.business.plan.service.IPlanChangeSubService;
import com.lorlalio.business.plan.vo.MaterialMasterPlanVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("planChange")
public class PlanChangeBpmCallbackServiceImpl implements ICommonBusinessService{
    /**
     * The same logger is handed to the approval worker, so the worker's messages use this class's
     * logger name.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IPlanChangeService planChangeService;

    @Autowired
    private IPlanChangeSubService planChangeSubService;

    @Autowired
    private IPlanChangeHisService planChangeHisService;

    @Autowired
    private IMaterialMasterPlanService materialMasterPlanService;

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IMaterialMasterPlanSubService materialMasterPlanSubService;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Loads the change bill by id in the submit, withdrawal and recall callbacks, and the result
     * is cast to PlanChangeEntity.
     */
    @Autowired
    private PlanChangeMapper planChangeMapper;

    /**
     *
     * 〈功能描述〉：流程提交后回调
     * @param billId
     * @param state
     * @param billTypeCode
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("总计划变更提交审批回调--billId:{}, state: {}",billId,state);
        // Expects billId to match a stored change bill; the loaded row is changed in place and
        // saved back.
        PlanChangeEntity entity = (PlanChangeEntity)planChangeMapper.selectById(billId);
        // The committer recorded is the user in the session of whoever triggered this callback.
        UserContext userContext = sessionManager.getUserContext();
        entity.setCommitDate(new Date());
        entity.setCommitUserCode(userContext.getUserCode());
        entity.setCommitUserName(userContext.getUserName());
        planChangeService.saveOrUpdate(entity, false);
        logger.info("总计划变更提交审批回调成功！");
        return CommonResponse.success("总计划变更提交审批回调成功！");
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("总计划变更审批完成回调处理----------------：billId: {}, state: {}", billId, state);
        // 审批完成后的变更处理在单独线程中执行
        PlanChangeThread myThread = new PlanChangeThread();
        // User code and name are read from the session here, on the calling thread, and passed to
        // the worker as plain values along with every service it needs.
        UserContext userContext = sessionManager.getUserContext();
        myThread.setBillId(billId);
        myThread.setState(state);
        myThread.setLogger(logger);
        myThread.setPlanChangeService(planChangeService);
        myThread.setPlanChangeSubService(planChangeSubService);
        myThread.setPlanChangeHisService(planChangeHisService);
        myThread.setMaterialMasterPlanService(materialMasterPlanService);
        myThread.setMaterialMasterPlanSubService(materialMasterPlanSubService);
        myThread.setUserCode(userContext.getUserCode());
        myThread.setUserName(userContext.getUserName());
        // The method returns success as soon as the thread starts, so the response says nothing
        // about whether the change processing itself succeeded.
        Thread thread = new Thread(myThread);
        thread.start();
        return CommonResponse.success();
    }

    /**
     *
     * 〈功能描述〉：流程弃审后回调
     * @param billId
     * @param state
     * @param billTypeCode
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("总计划变更弃审回调处理：billId: {}, state: {}",billId,state);
        PlanChangeEntity planChange = (PlanChangeEntity)planChangeMapper.selectById(billId);
        // Only the commit fields change on the bill object here; the bill is saved at the very
        // end, after any plan restore.
        planChange.setCommitUserName(null);
        planChange.setCommitUserCode(null);
        planChange.setCommitDate(null);

        // The snapshot is found by change_plan_id equal to the bill id. Without one, only the
        // cleared commit fields are saved.
        QueryWrapper<PlanChangeHisEntity> hisQuery = new QueryWrapper<>();
        hisQuery.eq("change_plan_id", billId);
        PlanChangeHisEntity hisEntity = planChangeHisService.getOne(hisQuery);
        if(null!=hisEntity){
            MaterialMasterPlanEntity newPlanEntity = null;
            MaterialMasterPlanEntity oldPlan = materialMasterPlanService.selectById(planChange.getSourcePlanId());
            logger.info("总计划执行弃审数据恢复逻辑，当前数据【{}】，待恢复数据【{}】",oldPlan,hisEntity);
            // The restored plan starts as a copy of the snapshot. Creator fields, id and version
            // come from the current plan, so the save targets the current plan's row.
            newPlanEntity = BeanMapper.map(hisEntity, MaterialMasterPlanEntity.class);
            newPlanEntity.setCurChangingPlanId(hisEntity.getChangePlanId());
            newPlanEntity.setCreateUserName(oldPlan.getCreateUserName());
            newPlanEntity.setCreateUserCode(oldPlan.getCreateUserCode());
            newPlanEntity.setCreateTime(oldPlan.getCreateTime());
            newPlanEntity.setId(oldPlan.getId());
            newPlanEntity.setVersion(oldPlan.getVersion());
            newPlanEntity.setChangeVersion(planChange.getChangeVersion());
            newPlanEntity.setChangeState(MaterialMasterPlanVO.PLAN_CHANGE_STATE_CHANGING);
            // The plan total goes back to the amount recorded as original in the snapshot.
            newPlanEntity.setTotalPlanAmt(hisEntity.getOriginalPlanAmt());
            // This later assignment is the one kept: a bill with change version 3 gives the
            // restored plan version 2.
            newPlanEntity.setChangeVersion(planChange.getChangeVersion() - 1);

            // Collects ids of detail rows to delete for the current plan before the restored plan
            // is saved.
            List<Long> delDetailIds = new ArrayList<>();

            if(CollectionUtils.isNotEmpty(planChange.getMaterialSubList())){
                List<MaterialMasterPlanSubEntity> list = new ArrayList<>();
                MaterialMasterPlanSubEntity tmp = null;
                // Maps each current sub-row id to its stored version so restored rows carry it.
                // Collectors.toMap throws on a duplicate id or a null version.
                Map<Long, Integer> map = oldPlan.getMaterialSubList().stream().collect(Collectors.toMap(BaseEntity::getId, BaseEntity::getVersion));
                for(PlanChangeSubEntity detail : planChange.getMaterialSubList()){
                    tmp = BeanMapper.map(detail, MaterialMasterPlanSubEntity.class);
                    // A detail with a target points at an existing sub-row and takes that row's id
                    // and version. Change type "1" details are queued for deletion; the rest are
                    // restored from the detail's values.
                    if(null!=detail.getTargetId()){
                        tmp.setVersion(map.get(detail.getTargetId()));
                        tmp.setId(detail.getTargetId());
                        if(detail.getChangeType().equals("1")){ //新增清单
                            delDetailIds.add(detail.getId());
                        }else{
                            list.add(tmp);
                        }
                    }else{
                        // Details without a target are deleted too. For example, A (target 10,
                        // type 1), B (target 11, type 2) and C (no target) yield deletions A and C
                        // and one restored row, B, with id 11.
                        delDetailIds.add(detail.getId());
                    }
                }
                // Only the restored rows are set as the plan's sub list.
                newPlanEntity.setMaterialSubList(list);
            }

            if(CollectionUtils.isNotEmpty(delDetailIds)){
                // Deletion passes the collected detail ids together with the current plan's id.
                materialMasterPlanSubService.delByPlanIdAndDetailIds(delDetailIds, oldPlan.getId());
            }

            // The snapshot is removed before the plan is saved, so a later withdrawal finds no
            // snapshot for this bill.
            planChangeHisService.removeById(hisEntity.getId(), false);

            materialMasterPlanService.saveOrUpdate(newPlanEntity, false);
        }
        // Both branches report success; only the message shows whether saving the change bill
        // returned true.
        if(planChangeService.saveOrUpdate(planChange, false)){
            return CommonResponse.success("回调业务处理成功！");
        }
        return CommonResponse.success("总计划变更弃审回调处理成功！");
    }

    /**
     *
     * 〈功能描述〉：流程弃审前回调
     * @param billId
     * @param state
     * @param billTypeCode
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Withdrawal may proceed only when state equals the committed state code; any other state
        // yields an error response.
        if(state != BillStateEnum.COMMITED_STATE.getBillStateCode()){
            return CommonResponse.error("有审批流程的变更总计划无法执行该操作！");
        }
        return CommonResponse.success("总计划变更弃审回调处理成功！");
    }

    /**
     *
     * 〈功能描述〉：流程撤回回调
     * @param billId
     * @param state
     * @param billTypeCode
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        logger.info("总计划变更撤回回调处理：billId: {}, state: {}",billId,state);
        // Recall only clears the commit stamp. Unlike withdrawal, it restores no plan data and
        // leaves any history snapshot in place.
        PlanChangeEntity planChange = (PlanChangeEntity)planChangeMapper.selectById(billId);
        planChange.setCommitUserName(null);
        planChange.setCommitUserCode(null);
        planChange.setCommitDate(null);
        planChangeService.saveOrUpdate(planChange, false);
        return CommonResponse.success("总计划变更撤回回调处理成功！");
    }
}
