/*
 * Workflow callbacks for day-fill bills, registered under the bean name "dayFill". The submit and
 * back hooks accept without checks. Approval first checks the bill's fill version against the
 * project's newest execution plan. Withdrawal is refused while the same filler has another bill in
 * the project that is not in state 1 or 3. After approval or withdrawal, the execution plan is
 * pushed or rolled back, and sendMq publishes it with the project's month plans to a RabbitMQ
 * queue.
 */
package com.lorlalio.business.fill.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.fill.bean.DayFillEntity;
import com.lorlalio.business.fill.consumer.TransferVO;
import com.lorlalio.business.fill.service.IDayFillService;
import com.lorlalio.business.fill.util.WarnFeignUtil;
import com.lorlalio.business.plan.bean.ExecPlanEntity;
import com.lorlalio.business.plan.bean.MonthPlanDetailEntity;
import com.lorlalio.business.plan.bean.MonthPlanEntity;
import com.lorlalio.business.plan.cons.PlanConstant;
import com.lorlalio.business.plan.service.IExecPlanDetailService;
import com.lorlalio.business.plan.service.IExecPlanService;
import com.lorlalio.business.plan.service.IMonthPlanDetailService;
import com.lorlalio.business.plan.service.IMonthPlanService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("dayFill")
public class DayFillBpmServiceImpl implements ICommonBusinessService {
    /**
     * Base queue name; sendMq appends "_" plus the profile, so each configured profile routes to
     * its own queue.
     */
    private static final String COLLECT_FILL_QUEUE = "collect_zjkj_fill_queue";

    @Value("${spring.cloud.config.profile}")
    private String profile;

    @Autowired
    private IExecPlanService execPlanService;

    @Autowired
    private IExecPlanDetailService execPlanDetailService;

    @Autowired
    private IMonthPlanService monthPlanService;

    @Autowired
    private IMonthPlanDetailService monthPlanDetailService;
    @Autowired
    private IDayFillService dayFillService;
    @Autowired
    private WarnFeignUtil feignUtil;

    @Autowired
    private RabbitTemplate rabbitTemplate;

    /**
     * This hook and the next four return success without reading the bill, so those workflow steps
     * always proceed.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String s1) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String s1) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String s1) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String s1) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String s1, String s2) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String s1) {
        DayFillEntity entity = dayFillService.selectById(billId);
        QueryWrapper ew = new QueryWrapper();
        ew.eq("project_id", entity.getProjectId());
        // Descending order puts the highest fill_version first, so index 0 below is the newest
        // execution plan.
        ew.orderByDesc("fill_version");
        List<ExecPlanEntity> execList = execPlanService.list(ew);
        // Rejects when the bill has no version, the project has no plans, the newest plan has no
        // version, or the versions differ. For example, bill version 3 against newest plan version
        // 4 fails until it is recalculated.
        if (entity.getFillVersion() == null
                || (CollectionUtils.isNotEmpty(execList) && !entity.getFillVersion().equals(execList.get(0).getFillVersion()))
                || CollectionUtils.isEmpty(execList) || execList.get(0).getFillVersion() == null) {
            return CommonResponse.error("上游单据已被其他同事修改，请在PC端点击重算后继续审批!");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String s1) {
        // The plan returned by the push is what sendMq publishes, so downstream consumers see the
        // state after approval.
        ExecPlanEntity execPlanEntity = execPlanService.pushExecPlan(billId, PlanConstant.DAY_FILL);
        sendMq(execPlanEntity);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String s1) {
        DayFillEntity entity = dayFillService.selectById(billId);
        LambdaQueryWrapper<DayFillEntity> ew = new LambdaQueryWrapper<>();
        ew.eq(DayFillEntity::getProjectId, entity.getProjectId());
        ew.eq(DayFillEntity::getFillUserId, entity.getFillUserId());
        // Bills in states 1 and 3 are ignored; any other bill of the same project and filler
        // blocks withdrawal.
        ew.notIn(DayFillEntity::getBillState, new Object[] {
                1, 3
        });
        // Excludes the bill being withdrawn, otherwise it would always match itself and block its
        // own withdrawal.
        ew.ne(BaseEntity::getId, entity.getId());
        List<DayFillEntity> list = dayFillService.list(ew);
        // 同一填报人存在多条单据，不允许撤回
        if (CollectionUtils.isNotEmpty(list)) {
            return CommonResponse.error("同一填报人存在其他未生效单据，不允许撤回！");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String s1) {
        // Mirrors the approval path, but publishes the plan as it stands after the rollback.
        ExecPlanEntity execPlanEntity = execPlanService.pushExecPlanRollBack(billId, PlanConstant.DAY_FILL);
        sendMq(execPlanEntity);
        return CommonResponse.success();
    }

    /**
     * Builds one message per call from the plan's project and returns a fixed success text once
     * the send call returns.
     */
    public String sendMq(ExecPlanEntity exec){
        LambdaQueryWrapper<MonthPlanEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(MonthPlanEntity::getProjectId, exec.getProjectId());
        // Only month plans whose dr flag is 0 are published.
        queryWrapper.eq(BaseEntity::getDr, 0);
        List<MonthPlanEntity> list = monthPlanService.list(queryWrapper);
        if (CollectionUtils.isNotEmpty(list)) {
            // Each month plan gets its detail rows, linked by progress_id to the plan id and
            // sorted by tid, attached through setAllList before sending.
            for (MonthPlanEntity entity : list) {
                QueryWrapper<MonthPlanDetailEntity> monthEw = new QueryWrapper<>();
                monthEw.eq("progress_id", entity.getId());
                monthEw.orderByAsc("tid");
                List<MonthPlanDetailEntity> monthDetailList = monthPlanDetailService.list(monthEw);
                entity.setAllList(monthDetailList);
            }
        }
        MqMessage mqMessage = new MqMessage();
        // The transfer body is fetched for this single project; the plan and month lists are then
        // set on it.
        TransferVO body = feignUtil.getTransferVO(Arrays.asList(exec.getProjectId()));
        body.setExecList(Arrays.asList(exec));
        // An empty month plan list is still sent, so the message carries the execution plan alone.
        body.setMonthList(list);
        mqMessage.setBody(body);
        // With profile "dev", the routing key becomes "collect_zjkj_fill_queue_dev".
        rabbitTemplate.convertAndSend(COLLECT_FILL_QUEUE + "_" + profile, mqMessage);
        return "消息发送MQ队列成功！";
    }
}
