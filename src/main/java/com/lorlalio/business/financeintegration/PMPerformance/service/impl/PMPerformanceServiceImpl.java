/*
 * Writes performance-bond deduction bills into an intermediate finance table, and deletes them on
 * abandon or close unless the finance side has flagged them as referenced. Two scheduled jobs read
 * recent payment-status rows and receipt rows and publish them to RabbitMQ. performanceTakeEffect
 * validates required fields through isNullDimensions, rejects a bill ID that is already stored,
 * then stamps a create time and saves the row. The timing jobs compute a cutoff one day before
 * now, map entities to VOs and pass them to sendUpdateMessage or sendReceiptMessage, which publish
 * even when the list is empty.
 */
package com.lorlalio.business.financeintegration.PMPerformance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.financeintegration.PMPerformance.bean.PMPerformanceEntity;
import com.lorlalio.business.financeintegration.PMPerformance.bean.PMPerformanceReceiptEntity;
import com.lorlalio.business.financeintegration.PMPerformance.mapper.PMPerformanceMapper;
import com.lorlalio.business.financeintegration.PMPerformance.service.IPMPerformanceService;
import com.lorlalio.business.financeintegration.PMPerformance.vo.PMPerformanceReceiptVO;
import com.lorlalio.business.financeintegration.PMPerformance.vo.PMPerformanceVO;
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

@Service("PMPerformanceService")
public class PMPerformanceServiceImpl extends BaseServiceImpl<PMPerformanceMapper, PMPerformanceEntity> implements IPMPerformanceService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Autowired
    private PMPerformanceMapper performanceMapper;
    @Transactional(rollbackFor = {Exception.class})
    @Override
    public CommonResponse<PMPerformanceVO> performanceTakeEffect(PMPerformanceVO pMSalaryPayApplyVO) {
        // A local instance keeps this formatter, which is not thread-safe, out of shared state.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A null result means every required field is present; otherwise the error response is
        // returned unchanged and nothing is queried or saved.
        CommonResponse<PMPerformanceVO> checkRes = isNullDimensions(pMSalaryPayApplyVO);
        if (checkRes != null) {
            return checkRes;
        }
        //根据扣款单id,查询中间库中是否已有数据
        QueryWrapper<PMPerformanceEntity> queryWrapper = new QueryWrapper<>();
        // The PMDJID column holds the bill ID; any existing row with it counts as a duplicate
        // submission.
        queryWrapper.eq("PMDJID", pMSalaryPayApplyVO.getPmBillId());
        List<PMPerformanceEntity> resultList = performanceMapper.selectList(queryWrapper);
        PMPerformanceEntity pmSalaryPayApplyEntity = null;
        // Only the first match is kept, because a single existing row is enough to reject the
        // request.
        if (CollectionUtils.isNotEmpty(resultList)) {
            pmSalaryPayApplyEntity = resultList.get(0);
        }
        if (null != pmSalaryPayApplyEntity) {
            logger.info("根据数据维度-扣款单id,查询中间库已有数据，请勿重复提交-{}", pmSalaryPayApplyEntity.getPmBillId());
            return CommonResponse.error("根据数据维度-扣款单id,查询中间库已有数据，请勿重复提交！");
        } else {
            // The create time is set on the VO before mapping so that BeanMapper carries it onto
            // the saved entity as a "yyyy-MM-dd HH:mm:ss" string.
            pMSalaryPayApplyVO.setCreateTime(sdf.format(new Date()));
            PMPerformanceEntity saveEntity = BeanMapper.map(pMSalaryPayApplyVO, PMPerformanceEntity.class);
            // This runs inside the transaction, so any exception thrown while saving rolls it back
            // because of rollbackFor = Exception.
            super.saveOrUpdate(saveEntity);
        }
        return CommonResponse.success("推送财务中间库成功");
    }

    /**
     * 业务放弃或关闭
     */
    @Transactional(rollbackFor = {Exception.class})
    @Override
    public CommonResponse<PMPerformanceVO> performanceAbandonOrClose(PMPerformanceVO pMSalaryPayApplyVO) {
        logger.info("zzyj-financeintegration---PMSalaryPayApplyServiceImpl---salaryAbandonOrClose方法--begin，pMSalaryPayApplyVO={}",pMSalaryPayApplyVO);
        if(StringUtils.isBlank(pMSalaryPayApplyVO.getPmBillId())){
            logger.error("本次扣款单id不能为空，查询中间库数据失败!!!");
            return CommonResponse.error("本次扣款单id不能为空，查询中间库工资支付申请数据失败，请检查数据！");
        }else {
            // 根据YYBS="Y"标识，判断此单据是否被财务系统引用
            QueryWrapper<PMPerformanceEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("PMDJID",pMSalaryPayApplyVO.getPmBillId());
            // YYBS = "Y" marks a row the finance system has referenced, and any such row blocks
            // deletion for the whole bill.
            queryWrapper.eq("YYBS","Y");
            List<PMPerformanceEntity> resultList = performanceMapper.selectList(queryWrapper);
            if(CollectionUtils.isNotEmpty(resultList)){
                logger.info("此单据已被财务系统引用！！");
                return CommonResponse.error("此单据已被财务系统引用！");
            }
            // 未被引用，根据扣款单id删除中间库数据
            QueryWrapper<PMPerformanceEntity> queryDelWrapper = new QueryWrapper<>();
            queryDelWrapper.eq("PMDJID",pMSalaryPayApplyVO.getPmBillId());
            // This removes every row carrying this bill ID, not just one, so duplicate rows are
            // all cleared together.
            super.remove(queryDelWrapper);
            logger.info("zzyj-financeintegration---履约保证金--performanceAbandonOrClose方法--end，删除中间库相关数据成功！");
            // The response echoes the incoming VO as-is; no stored data is returned.
            return CommonResponse.success("删除中间库履约保证金额扣款数据成功，可以撤回！",pMSalaryPayApplyVO);
        }
    }


    /**
     * The checks run in a fixed order (bill ID, project ID, amount) and the first failure is
     * returned. isBlank rejects null, empty and whitespace-only strings, while the amount is
     * checked only for null, so a zero amount passes.
     */
    private CommonResponse<PMPerformanceVO> isNullDimensions(PMPerformanceVO pMSalaryPayApplyVO) {
        // 校验必填数据是否为空
        if(StringUtils.isBlank(pMSalaryPayApplyVO.getPmBillId())){
            logger.error("履约保证金扣款单id不能为空，推送财务中间库失败，PMPerformanceVO-{}", pMSalaryPayApplyVO.toString());
            return CommonResponse.error("履约保证金扣款单id不能为空，推送财务中间库失败，请检查数据！");
        }
        if(StringUtils.isBlank(pMSalaryPayApplyVO.getProjectId())){
            logger.error("项目id不能为空，推送财务中间库失败，PMPerformanceVO-{}", pMSalaryPayApplyVO.getProjectId());
            return CommonResponse.error("项目id不能为空，推送财务中间库失败，请检查数据！");
        }
        if(null == pMSalaryPayApplyVO.getActualMny()){
            logger.error("扣款金额不能为空，推送财务中间库失败，getActualMny-{}", pMSalaryPayApplyVO.getActualMny());
            return CommonResponse.error("扣款金额不能为空，推送财务中间库失败，请检查数据！");
        }
        return null;
    }


    @Override
    public CommonResponse<String> performancePayApplyTimingTask() {
        logger.info("履约保证金付款数据定时任务--begin！");
        Date date = new Date();
        // The cutoff is exactly one day before now, formatted as "yyyy-MM-dd HH:mm:ss". Hutool's
        // DateUtil is fully qualified because the imported DateUtil, used here for the
        // subtraction, has the same simple name. Row filtering happens in the mapper's
        // selectUpdateData.
        String yesterday = cn.hutool.core.date.DateUtil.format(DateUtil.subDays(date, 1),"yyyy-MM-dd HH:mm:ss");
        // 查询需要更新支付状态的数据
        List<PMPerformanceEntity> entityList = baseMapper.selectUpdateData(yesterday);
        logger.info("查出需要更新支付状态的数据：{}", JSONObject.toJSONString(entityList));
        List<PMPerformanceVO> voList = new ArrayList<>();
        // When nothing matches, voList stays an empty list, and sendUpdateMessage still publishes
        // a message with an empty body.
        if(CollectionUtils.isNotEmpty(entityList)){
            voList = BeanMapper.mapList(entityList, PMPerformanceVO.class);
        }
        // 转换后的数据，进行推送
        sendUpdateMessage(voList);
        logger.info("履约保证金付款数据定时任务--end！");
        return CommonResponse.success("定时任务调用成功！");
    }

    @Override
    public CommonResponse<String> getRecepitData() {
        logger.info("履约保证金收款数据定时任务--begin！");
        Date date = new Date();
        // Unlike the payment job, the receipt cutoff is a date-only "yyyyMMdd" string, so
        // selectReceiptData receives no time part.
        String yesterday = cn.hutool.core.date.DateUtil.format(DateUtil.subDays(date, 1),"yyyyMMdd");
        // 筛选最新的数据
        List<PMPerformanceReceiptEntity> entityList = baseMapper.selectReceiptData(yesterday);
        logger.info("查出最新的收款的数据：{}", JSONObject.toJSONString(entityList));
        List<PMPerformanceReceiptVO> voList = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(entityList)){
            voList = BeanMapper.mapList(entityList, PMPerformanceReceiptVO.class);
        }
        // This is called even for an empty list, so the receipt queue gets a message on every run.
        sendReceiptMessage(voList);
        logger.info("履约保证金收款数据定时任务--end！");
        return CommonResponse.success("定时任务调用成功！");

    }

    @Override
    public void sendUpdateMessage(List<PMPerformanceVO> performanceVOS) {
        MqMessage mqMessage = new MqMessage();
        // The whole list is sent as a single message body, not one message per record.
        mqMessage.setBody(performanceVOS);
        logger.info("接收一建财务系统的履约保证金扣款信息：{}", JSONObject.toJSONString(performanceVOS));
        // The two-argument convertAndSend treats "performanceResult" as the routing key on the
        // template's default exchange.
        rabbitTemplate.convertAndSend("performanceResult", mqMessage);
    }

    @Override
    public void sendReceiptMessage(List<PMPerformanceReceiptVO> performanceVOS) {
        MqMessage mqMessage = new MqMessage();
        mqMessage.setBody(performanceVOS);
        logger.info("接收一建财务系统的履约保证金收款数据：{}", JSONObject.toJSONString(performanceVOS));
        // Receipts use their own routing key, "performanceReceiptResult", so their consumers stay
        // separate from the payment-status consumers.
        rabbitTemplate.convertAndSend("performanceReceiptResult", mqMessage);
    }
}
