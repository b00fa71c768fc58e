/*
 * Keeps the salary pay apply lines stored in the database in step with their apply.
 * salaryTakeEffect inserts the lines of a new apply. salaryAbandonOrClose deletes them, unless any
 * line already carries a pay state. salaryPayApplyTimingTask publishes the lines changed in the
 * last day over RabbitMQ. The first two share billLines, which finds an apply's lines by the
 * PMDJBH column. Both of them run in a transaction that rolls back on any exception.
 */
package com.lorlalio.business.financeintegration.PMPayApply.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.financeintegration.PMPayApply.bean.PMSalaryPayApplyDetailEntity;
import com.lorlalio.business.financeintegration.PMPayApply.mapper.PMSalaryPayApplyDetailMapper;
import com.lorlalio.business.financeintegration.PMPayApply.service.IPMSalaryPayApplyService;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMSalaryPayApplyDetailVO;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMSalaryPayApplyVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.mq.common.MqMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("PMSalaryPayApplyService")
public class PMSalaryPayApplyServiceImpl implements IPMSalaryPayApplyService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private PMSalaryPayApplyDetailMapper detailMapper;

    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<PMSalaryPayApplyVO> salaryTakeEffect(PMSalaryPayApplyVO salaryPayApplyVO) {
        // Both the apply id and at least one detail line are required. A blank id or an empty or
        // null list returns an error response before anything is read or written.
        if (StringUtils.isBlank(salaryPayApplyVO.getSalaryPayApplyId()) || CollectionUtils.isEmpty(salaryPayApplyVO.getDetailList())) {
            return CommonResponse.error("工资支付申请id及其明细不能为空，推送财务中间库失败，请检查数据！");
        }
        // Refuses the call if any line already matches this apply id, so a second submission
        // cannot store the lines twice.
        if (!billLines(salaryPayApplyVO.getSalaryPayApplyId()).isEmpty()) {
            return CommonResponse.error("根据数据维度-工资支付申请id,查询中间库已有数据，请勿重复提交！");
        }
        // Each detail is copied into an entity and stamped with the apply's id before insert. If
        // any insert throws, the transaction rolls back the lines already inserted in this call.
        for (PMSalaryPayApplyDetailVO detailVO : salaryPayApplyVO.getDetailList()) {
            PMSalaryPayApplyDetailEntity entity = BeanMapper.map(detailVO, PMSalaryPayApplyDetailEntity.class);
            entity.setSalaryPayApplyId(salaryPayApplyVO.getSalaryPayApplyId());
            detailMapper.insert(entity);
        }
        return CommonResponse.success("推送财务中间库成功");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<PMSalaryPayApplyVO> salaryAbandonOrClose(PMSalaryPayApplyVO salaryPayApplyVO) {
        if (StringUtils.isBlank(salaryPayApplyVO.getSalaryPayApplyId())) {
            return CommonResponse.error("本次工资支付申请id不能为空，查询中间库工资支付申请数据失败，请检查数据！");
        }
        for (PMSalaryPayApplyDetailEntity line : billLines(salaryPayApplyVO.getSalaryPayApplyId())) {
            // A null, blank or "0" pay state counts as unpaid. For example, with states null, "0"
            // and "1", the "1" line makes the method refuse, and nothing is deleted.
            if (StringUtils.isNotBlank(line.getPayState()) && !"0".equals(line.getPayState())) {
                return CommonResponse.error("此单据已被财务系统支付，不能撤回！");
            }
        }
        // Only reached when no line is paid. It deletes every line of the apply, and it still
        // returns success when there were none to delete.
        detailMapper.delete(new QueryWrapper<PMSalaryPayApplyDetailEntity>().eq("PMDJBH", salaryPayApplyVO.getSalaryPayApplyId()));
        return CommonResponse.success("删除中间库工资支付数据成功，可以撤回！", salaryPayApplyVO);
    }

    @Override
    public CommonResponse<String> salaryPayApplyTimingTask() {
        // The window starts exactly 24 hours before now, in the JVM's time zone. A run at 10:00:00
        // looks back to 10:00:00 the day before.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
        // A row stays in the window for a full day, so running the task more often than daily
        // sends it in several messages.
        List<PMSalaryPayApplyDetailEntity> changed = detailMapper.selectList(new QueryWrapper<PMSalaryPayApplyDetailEntity>().ge("XGSJ", yesterday));
        MqMessage mqMessage = new MqMessage();
        mqMessage.setBody(BeanMapper.mapList(changed, PMSalaryPayApplyDetailVO.class));
        logger.info("工人工资支付付款信息：{}", JSONObject.toJSONString(mqMessage.getBody()));
        // Goes out on the template's configured exchange with routing key salaryPayResult. A
        // message is sent even when no rows changed, with an empty list as its body.
        rabbitTemplate.convertAndSend("salaryPayResult", mqMessage);
        return CommonResponse.success("定时任务调用成功！");
    }

    /**
     * Lines of one apply, matched on PMDJBH. The result is an empty list, not null, when the apply
     * has none, which is what the emptiness check and the loop above rely on.
     */
    private List<PMSalaryPayApplyDetailEntity> billLines(String salaryPayApplyId) {
        return detailMapper.selectList(new QueryWrapper<PMSalaryPayApplyDetailEntity>().eq("PMDJBH", salaryPayApplyId));
    }
}
