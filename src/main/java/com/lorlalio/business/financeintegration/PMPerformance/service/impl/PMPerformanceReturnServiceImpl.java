/*
 * Keeps a middle-store table of performance-bond deduction bills in step with the finance side,
 * keyed by the PMDJID column that holds the bill id. A push first validates the VO through
 * isNullDimensions, then refuses a bill id that already has a row, stamps a creation time and
 * saves the mapped entity. An abandon or close request deletes the rows for the bill id unless one
 * of them is flagged YYBS = "Y". A scheduled task reads rows through the mapper's selectUpdateData
 * with a cutoff one day back and publishes them as VOs to RabbitMQ through sendUpdateMessage.
 */
package com.lorlalio.business.financeintegration.PMPerformance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.financeintegration.PMPerformance.bean.PMPerformanceReturnEntity;
import com.lorlalio.business.financeintegration.PMPerformance.mapper.PMPerformanceReturnMapper;
import com.lorlalio.business.financeintegration.PMPerformance.service.IPMPerformanceReturnService;
import com.lorlalio.business.financeintegration.PMPerformance.vo.PMPerformanceReturnVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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

@Service("PMPerformanceReturnService")
public class PMPerformanceReturnServiceImpl extends BaseServiceImpl<PMPerformanceReturnMapper, PMPerformanceReturnEntity> implements IPMPerformanceReturnService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Autowired
    private PMPerformanceReturnMapper performanceMapper;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<PMPerformanceReturnVO> performanceTakeEffect(PMPerformanceReturnVO pMSalaryPayApplyVO) {
        // A new formatter is built on each call, since SimpleDateFormat keeps mutable state; it
        // renders createTime as year-month-day and hour:minute:second on a 24-hour clock.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A non-null result is the first failed validation and is returned unchanged; null means
        // all three required fields are present.
        CommonResponse<PMPerformanceReturnVO> checkRes = isNullDimensions(pMSalaryPayApplyVO);
        if (checkRes != null) {
            return checkRes;
        }
        //查询中间库是否有该信息
        QueryWrapper<PMPerformanceReturnEntity> queryWrapper = new QueryWrapper();
        queryWrapper.eq("PMDJID", pMSalaryPayApplyVO.getPmBillId());
        List<PMPerformanceReturnEntity> resultList = performanceMapper.selectList(queryWrapper);
        PMPerformanceReturnEntity pmSalaryPayApplyEntity = null;
        // Only existence matters here: any matching row, however many there are, blocks the push
        // as a duplicate.
        if (CollectionUtils.isNotEmpty(resultList)) {
            pmSalaryPayApplyEntity = resultList.get(0);
        }
        if (null != pmSalaryPayApplyEntity) {
            logger.info("根据数据维度-扣款单id,查询中间库已有数据，请勿重复提交-{}", pmSalaryPayApplyEntity.getPmBillId());
            return CommonResponse.error("根据数据维度-扣款单id,查询中间库已有数据，请勿重复提交！");
        }
        // The creation time is set on the VO before mapping, so that the mapping can carry it into
        // the saved entity.
        pMSalaryPayApplyVO.setCreateTime(sdf.format(new Date()));
        PMPerformanceReturnEntity saveEntity = BeanMapper.map(pMSalaryPayApplyVO, PMPerformanceReturnEntity.class);

        // Runs inside the transaction declared on the method, which rolls back on any Exception
        // thrown here.
        super.saveOrUpdate(saveEntity);
        return CommonResponse.success("推送财务中间库成功");
    }

    /**
     * 履约保证金扣款单弃审或关闭操作：未被财务系统引用时删除中间库对应数据
     *
     * @param pMSalaryPayApplyVO
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<PMPerformanceReturnVO> performanceAbandonOrClose(PMPerformanceReturnVO pMSalaryPayApplyVO) {
        logger.info("zzyj-financeintegration---PMSalaryPayApplyServiceImpl---salaryAbandonOrClose方法--begin，pMSalaryPayApplyVO={}", pMSalaryPayApplyVO);
        // A blank id is rejected before any query or delete runs.
        if (StringUtils.isBlank(pMSalaryPayApplyVO.getPmBillId())) {
            logger.error("本次扣款单id不能为空，查询中间库数据失败!!!");
            return CommonResponse.error("本次扣款单id不能为空，查询中间库工资支付申请数据失败，请检查数据！");
        } else {
            //查询中间库是否有该信息
            QueryWrapper<PMPerformanceReturnEntity> queryWrapper = new QueryWrapper();
            // Exact match on the bill id.
            queryWrapper.eq("PMDJID", pMSalaryPayApplyVO.getPmBillId());
            // Only a row flagged YYBS = "Y" blocks the removal; rows with any other value, or
            // null, do not match this filter.
            queryWrapper.eq("YYBS", "Y");
            List<PMPerformanceReturnEntity> resultList = performanceMapper.selectList(queryWrapper);
            if (CollectionUtils.isNotEmpty(resultList)) {
                logger.info("此单据已被财务系统引用！！");
                return CommonResponse.error("此单据已被财务系统引用！");
            }

            QueryWrapper<PMPerformanceReturnEntity> queryDelWrapper = new QueryWrapper();
            // Removes all rows matching the same exact bill id, so the check and the delete cover
            // the same set.
            queryDelWrapper.eq("PMDJID", pMSalaryPayApplyVO.getPmBillId());
            // The delete filters on PMDJID only, and its boolean result is ignored, so a bill id
            // with no rows still reports success.
            super.remove(queryDelWrapper);

            logger.info("zzyj-financeintegration---履约保证金--performanceAbandonOrClose方法--end，删除中间库相关数据成功！");
            return CommonResponse.success("删除中间库履约保证金额扣款数据成功，可以撤回！", pMSalaryPayApplyVO);
        }
    }

    /**
     * Checks the fields in the order bill id, project id, then amount, and returns an error for
     * the first one missing, or null when all are present. A zero amount passes because only null
     * is checked.
     */
    private CommonResponse<PMPerformanceReturnVO> isNullDimensions(PMPerformanceReturnVO pMSalaryPayApplyVO) {
        if (StringUtils.isBlank(pMSalaryPayApplyVO.getPmBillId())) {
            logger.error("履约保证金扣款单id不能为空，推送财务中间库失败，PMPerformanceReturnVO-{}", pMSalaryPayApplyVO.toString());
            return CommonResponse.error("履约保证金扣款单id不能为空，推送财务中间库失败，请检查数据！");
        }
        if (StringUtils.isBlank(pMSalaryPayApplyVO.getProjectId())) {
            logger.error("项目id不能为空，推送财务中间库失败，PMPerformanceReturnVO-{}", pMSalaryPayApplyVO.getProjectId());
            return CommonResponse.error("项目id不能为空，推送财务中间库失败，请检查数据！");
        }
        if (null == pMSalaryPayApplyVO.getActualMny()) {
            logger.error("扣款金额不能为空，推送财务中间库失败，getActualMny-{}", pMSalaryPayApplyVO.getActualMny());
            return CommonResponse.error("扣款金额不能为空，推送财务中间库失败，请检查数据！");
        }
        return null;
    }

    /**
     * 履约保证金付款更新状态的定时任务
     */
    @Override
    public CommonResponse<String> performancePayApplyTimingTask() {
        logger.info("履约保证金付款数据定时任务--begin！");
        // The cutoff is the current time minus one day, formatted with slashes. For example, a run
        // at 10:00 passes the previous day's date with 10:00:00. How that cutoff selects rows
        // depends on the mapper query.
        String yesterday = cn.hutool.core.date.DateUtil.format(DateUtil.subDays(new Date(), 1), "yyyy/MM/dd HH:mm:ss");
        List<PMPerformanceReturnEntity> entityList = baseMapper.selectUpdateData(yesterday);
        logger.info("查出需要更新支付状态的数据：{}", JSONObject.toJSONString(entityList));
        List<PMPerformanceReturnVO> voList = new ArrayList<>();
        // voList stays an empty list rather than null when nothing is found, so a message with an
        // empty body is still sent.
        if (CollectionUtils.isNotEmpty(entityList)) {
            voList = BeanMapper.mapList(entityList, PMPerformanceReturnVO.class);
        }
        sendUpdateMessage(voList);
        logger.info("履约保证金付款数据定时任务--end！");
        return CommonResponse.success("定时任务调用成功！");
    }


    @Override
    public void sendUpdateMessage(List<PMPerformanceReturnVO> performanceVOS) {
        MqMessage mqMessage = new MqMessage();
        // The whole VO list becomes the body of a single message, even when it is empty.
        mqMessage.setBody(performanceVOS);
        logger.info("接收一建财务系统的履约保证金扣款信息：{}", JSONObject.toJSONString(performanceVOS));
        // With this two-argument form, RabbitTemplate treats performanceReturnResult as the
        // routing key on the template's default exchange.
        rabbitTemplate.convertAndSend("performanceReturnResult", mqMessage);
    }
}
