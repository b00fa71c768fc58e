/*
 * Moves payroll data into an intermediate finance database and reports payment progress back
 * through RabbitMQ. A salary bill and its detail rows are stored after validation and a duplicate
 * check on the bill id. Social insurance, housing fund and income tax rows are stored the same
 * way, keyed on account, year-month and type. A revocation removes a whole company-month of data,
 * and does so only when no main, detail or insurance row of that month has its YYBS flag set to
 * "Y". A timed job and a direct state change handle payment status: the job publishes detail rows
 * chosen by a 24-hour cutoff, and the state change marks detail rows as referenced, which later
 * blocks revocation.
 */
package com.lorlalio.business.financeintegration.PMSalary.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.financeintegration.PMSalary.bean.PMGzDetailEntity;
import com.lorlalio.business.financeintegration.PMSalary.bean.PMGzEntity;
import com.lorlalio.business.financeintegration.PMSalary.bean.PMSbgjjgsEntity;
import com.lorlalio.business.financeintegration.PMSalary.mapper.PMSalarySystemDetailMapper;
import com.lorlalio.business.financeintegration.PMSalary.mapper.PMSalarySystemMapper;
import com.lorlalio.business.financeintegration.PMSalary.mapper.PMSalarySystemSBMapper;
import com.lorlalio.business.financeintegration.PMSalary.service.IPMSalarySystemDetailService;
import com.lorlalio.business.financeintegration.PMSalary.service.IPMSalarySystemService;
import com.lorlalio.business.financeintegration.PMSalary.vo.PMGzDetailVO;
import com.lorlalio.business.financeintegration.PMSalary.vo.PMGzVO;
import com.lorlalio.business.financeintegration.PMSalary.vo.PMSbgjjgsVO;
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

/**
 * Registered under the bean name "PMSalarySystemService". The base class works on PMGzEntity
 * through PMSalarySystemMapper and supplies saveOrUpdate and remove for the main salary table.
 */
@Service("PMSalarySystemService")
public class PMSalarySystemServiceImpl extends BaseServiceImpl<PMSalarySystemMapper, PMGzEntity> implements IPMSalarySystemService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private RabbitTemplate rabbitTemplate;
    /**
     * The service's own interface, injected into itself. salaryAbandonOrClose deletes main-table
     * rows through this reference rather than through super.
     */
    @Autowired
    private IPMSalarySystemService pmSalarySystemService;
    @Autowired
    private IPMSalarySystemDetailService pmSalarySystemDetailService;
    @Autowired
    private PMSalarySystemMapper pmSalarySystemMapper;
    @Autowired
    private PMSalarySystemDetailMapper pmSalarySystemDetailMapper;
    @Autowired
    private PMSalarySystemSBMapper salarySystemSBMapper;
    /**
     * 工资推送生效
     *
     * @param pMSalaryPayApplyVO
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<PMGzVO> salaryTakeEffect(PMGzVO pMSalaryPayApplyVO) {
        //设置时间样式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // isNullDimensions returns null when the input passes, so a non-null response is a
        // validation failure and goes back to the caller unchanged.
        CommonResponse<PMGzVO> checkRes = isNullDimensions(pMSalaryPayApplyVO);
        if (checkRes != null) {
            return checkRes;
        }

        QueryWrapper<PMGzEntity> queryWrapper = new QueryWrapper<>();
        // The duplicate check is an exact match on PMDJID with the incoming bill id. Any existing
        // row rejects the whole push, so a bill can only be pushed once until it is revoked.
        queryWrapper.eq("PMDJID", pMSalaryPayApplyVO.getPmBillId());

        List<PMGzEntity> resultList = pmSalarySystemMapper.selectList(queryWrapper);

        PMGzEntity pmSalaryPayApplyEntity = null;
        if (CollectionUtils.isNotEmpty(resultList)) {
            pmSalaryPayApplyEntity = resultList.get(0);
        }
        // 如果不为空，报错
        if (null != pmSalaryPayApplyEntity) {
            logger.info("根据数据维度-薪资系统id,查询中间库已有数据，请勿重复提交，查询结果-{}", pmSalaryPayApplyEntity.getAcName() + "!!!" + pmSalaryPayApplyEntity.getPmBillId());
            return CommonResponse.error("根据数据维度-薪资系统id,查询中间库已有数据，请勿重复提交！");
        }
        // 设置创建时间
        pMSalaryPayApplyVO.setCreateTime(sdf.format(new Date()));
        // vo -> entity
        PMGzEntity saveEntity = BeanMapper.map(pMSalaryPayApplyVO, PMGzEntity.class);
        // 工资主单推送
        super.saveOrUpdate(saveEntity);
        // 工资单子表明细推送
        if (CollectionUtils.isNotEmpty(saveEntity.getDetailList())) {
            // Each detail row gets its own creation time. The batch size passed below equals the
            // list size, so all detail rows go in as a single batch inside the method's
            // transaction.
            for (PMGzDetailEntity pmGzDetailEntity: saveEntity.getDetailList()) {
                pmGzDetailEntity.setCreateTime(sdf.format(new Date()));
            }
            // 批量保存信息
            pmSalarySystemDetailService.saveOrUpdateBatch(saveEntity.getDetailList(), saveEntity.getDetailList().size());
        }
        // The success response carries only a message and no data.
        return CommonResponse.success("推送财务中间库成功");
    }

    /**
     * 工资推送（废弃/关闭）
     *
     * @param pMSalaryPayApplyVO
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<PMGzVO> salaryAbandonOrClose(PMGzVO pMSalaryPayApplyVO) {
        logger.info("zzyj-financeintegration---PMSalaryPayApplyServiceImpl---salaryAbandonOrClose方法--begin，pMSalaryPayApplyVO={}", pMSalaryPayApplyVO);
        // A blank id is rejected here, before the id is split into segments further down.
        if (StringUtils.isBlank(pMSalaryPayApplyVO.getPmBillId())) {
            logger.error("本次工资支付申请id不能为空，查询中间库工资支付申请数据失败，pMSalaryPayApplyVO-{}", pMSalaryPayApplyVO.toString());
            return CommonResponse.error("本次工资支付申请id不能为空，查询中间库工资支付申请数据失败，请检查数据！");
        }
        String pmBillId = pMSalaryPayApplyVO.getPmBillId();
        int firstSep = pmBillId.indexOf("-");
        int lastSep = pmBillId.lastIndexOf("-");
        // The id must have at least one character before the first '-' and at least one between
        // the first and last '-'. The part before the last '-' must hold neither '%' nor '_',
        // which act as wildcards in the LIKE queries below. For example, "A01-M2-9" gives firstSep
        // 3 and lastSep 6, and since 6 > 4 it passes. "A01-9" gives 3 for both, and since 3 <= 4
        // it is rejected.
        if (firstSep <= 0 || lastSep <= firstSep + 1 || StringUtils.containsAny(pmBillId.substring(0, lastSep), '%', '_')) {
            logger.error("本次工资支付申请id格式不正确，查询中间库工资支付申请数据失败，pMSalaryPayApplyVO-{}", pMSalaryPayApplyVO.toString());
            return CommonResponse.error("本次工资支付申请id格式不正确，查询中间库工资支付申请数据失败，请检查数据！");
        }
        // The prefix is everything up to and including the last '-'. For example, "A01-M2-9" gives
        // "A01-M2-", so every bill of that company and month is matched, whatever its final segment.
        String billPrefix = pmBillId.substring(0, lastSep + 1);
        // 查询中间库是否被引用
        QueryWrapper<PMGzEntity> queryWrapper = new QueryWrapper<>();
        // likeRight builds PMDJID LIKE 'prefix%'. Together with YYBS = 'Y', this finds main rows
        // of the same company and month that are already referenced.
        queryWrapper.likeRight("PMDJID", billPrefix);
        queryWrapper.eq("YYBS", "Y");

        List<PMGzEntity> resultList = pmSalarySystemMapper.selectList(queryWrapper);
        // 根据工资id查询子表被引用情况
        QueryWrapper<PMGzDetailEntity> detailQueryWrapper = new QueryWrapper<>();
        detailQueryWrapper.likeRight("PMDJID", billPrefix);
        // The same prefix match is applied to detail rows, whose referenced flag is set to "Y" by
        // changeSalaryDetailState.
        detailQueryWrapper.eq("yybs", "Y");

        List<PMGzDetailEntity> pmSalaryPayApplyDetailEntityList = pmSalarySystemDetailMapper.selectList(detailQueryWrapper);

        // All three reference checks come before any deletion, so a single referenced main, detail
        // or insurance row leaves the month's data untouched.
        if (CollectionUtils.isNotEmpty(resultList)) {
            logger.info("本公司本月存在已经引用的信息，个数-{}", resultList.size());
            return CommonResponse.error("本公司本月数据已被引用！");
        }

        if (CollectionUtils.isNotEmpty(pmSalaryPayApplyDetailEntityList)) {
            logger.info("本公司本月存在已经引用的人员信息，人数-{}", pmSalaryPayApplyDetailEntityList.size());
            return CommonResponse.error("本公司本月数据已被引用！");
        }
        QueryWrapper<PMSbgjjgsEntity> queryWrappersb = new QueryWrapper<>();
        // GSID is the segment before the first '-' and SSNY is the segment between the first and
        // last '-'. With "A01-M2-9" that gives GSID "A01" and SSNY "M2". The format check above
        // guarantees that both are non-empty.
        queryWrappersb.eq("GSID", pMSalaryPayApplyVO.getPmBillId().substring(0, pMSalaryPayApplyVO.getPmBillId().indexOf("-")));
        queryWrappersb.eq("SSNY", pMSalaryPayApplyVO.getPmBillId().substring(pMSalaryPayApplyVO.getPmBillId().indexOf("-")+1,pMSalaryPayApplyVO.getPmBillId().lastIndexOf("-")));
        queryWrappersb.eq("YYBS", "Y");

        List<PMSbgjjgsEntity> resultListsb = salarySystemSBMapper.selectList(queryWrappersb);
        // 根据条件查询被引用情况
        if (CollectionUtils.isNotEmpty(resultListsb)) {
            // Insurance, housing fund and tax rows of the company-month that are referenced also
            // block the revocation.
            logger.info("本公司本月社保公积金个税已被引用，个数-{}", resultListsb.size());
            return CommonResponse.error("本公司本月数据已被引用！");
        }
        //根据pmdjid模糊删除工资主表数据
        QueryWrapper<PMGzEntity> queryDelWrapper = new QueryWrapper<>();
        queryDelWrapper.likeRight("PMDJID", billPrefix);
        // Main rows are deleted through the injected service, detail rows through the detail
        // service, and insurance rows through the mapper. All three run after the checks, under
        // the method's rollbackFor = Exception transaction.
        pmSalarySystemService.remove(queryDelWrapper);
        //根据pmdjid模糊删除工资子表数据
        QueryWrapper<PMGzDetailEntity> queryDetailDelWrapper = new QueryWrapper<>();
        queryDetailDelWrapper.likeRight("PMDJID", billPrefix);
        pmSalarySystemDetailService.remove(queryDetailDelWrapper);
        //根据条件删除社保公积金个税数据
        QueryWrapper<PMSbgjjgsEntity> queryDetailGjjWrapper = new QueryWrapper<>();
        queryDetailGjjWrapper.eq("GSID", pMSalaryPayApplyVO.getPmBillId().substring(0, pMSalaryPayApplyVO.getPmBillId().indexOf("-")));
        queryDetailGjjWrapper.eq("SSNY", pMSalaryPayApplyVO.getPmBillId().substring(pMSalaryPayApplyVO.getPmBillId().indexOf("-")+1,pMSalaryPayApplyVO.getPmBillId().lastIndexOf("-")));
        // Deletes every insurance row of the company-month. Each one is unreferenced by this
        // point, since the check above found none with YYBS = 'Y'.
        salarySystemSBMapper.delete(queryDetailGjjWrapper);
        logger.info("删除薪资系统工资。");
        logger.info("zzyj-financeintegration---薪资--salaryAbandonOrClose方法--end，删除中间库相关数据成功！");
        // The incoming VO is echoed back as the response data.
        return CommonResponse.success("删除中间库工资支付数据成功，可以撤回！", pMSalaryPayApplyVO);
    }

    /**
     * 校验非空
     *
     * @param pMSalaryPayApplyVO
     * @return
     */
    private CommonResponse<PMGzVO> isNullDimensions(PMGzVO pMSalaryPayApplyVO) {
        // Checks run in a fixed order, and the first one that fails is the error returned.
        if (StringUtils.isBlank(pMSalaryPayApplyVO.getPmBillId())) {
            logger.error("薪资发放单id不能为空，推送财务中间库失败，pMSalaryPayApplyVO-{}", pMSalaryPayApplyVO.toString());
            return CommonResponse.error("薪资发放单id不能为空，推送财务中间库失败，请检查数据！");
        }
        // Either the account code or the account name is enough. Only when both are blank is the
        // bill rejected.
        if (StringUtils.isBlank(pMSalaryPayApplyVO.getAcCode()) && StringUtils.isBlank(pMSalaryPayApplyVO.getAcName())) {
            logger.error("薪资发放单账套编号不能为空，推送财务中间库失败，pMSalaryPayApplyVO-{}", pMSalaryPayApplyVO.toString());
            return CommonResponse.error("薪资发放单账套编号不能为空，推送财务中间库失败，请检查数据！");
        }
        List<PMGzDetailVO> salaryPayApplyDetailVOList = pMSalaryPayApplyVO.getDetailList();
        // A null or empty detail list passes. Otherwise each detail needs a non-blank id, bill id,
        // name, ID card and bank account, plus a non-null actual amount. The detail's bill id is
        // not compared with the main bill id.
        if (!CollectionUtils.isEmpty(salaryPayApplyDetailVOList)) {
            for (PMGzDetailVO detailVO :
                    salaryPayApplyDetailVOList) {
                if (StringUtils.isBlank(detailVO.getId())) {
                    logger.error("薪资单子表数据-id不能为空，推送财务中间库失败，detailVO-{}", detailVO.toString());
                    return CommonResponse.error("薪资单子表数据-id不能为空，推送财务中间库失败，请检查数据！");
                }
                if (StringUtils.isBlank(detailVO.getPmBillId())) {
                    logger.error("薪资单子表数据-主表id-salaryPayApplyId不能为空，推送财务中间库失败，detailVO-{}", detailVO.toString());
                    return CommonResponse.error("薪资单子表数据--主表id-salaryPayApplyId不能为空，推送财务中间库失败，请检查数据！");
                }
                if (StringUtils.isBlank(detailVO.getName())) {
                    logger.error("本次工资支付申请子表数据-工人姓名workerName不能为空，推送财务中间库失败，detailVO-{}", detailVO.toString());
                    return CommonResponse.error("本次工资支付申请子表数据-工人姓名workerName不能为空，推送财务中间库失败，请检查数据！");
                }
                if (StringUtils.isBlank(detailVO.getIdCard())) {
                    logger.error("薪资单子表数据-工人身份证号不能为空，推送财务中间库失败，detailVO-{}", detailVO.toString());
                    return CommonResponse.error("薪资单子表数据-工人身份证号不能为空，推送财务中间库失败，请检查数据！");
                }
                if (StringUtils.isBlank(detailVO.getBankCount())) {
                    logger.error("薪资单子表数据-工人账号workerAccountNum不能为空，推送财务中间库失败，detailVO-{}", detailVO.toString());
                    return CommonResponse.error("薪资单子表数据-工人账号workerAccountNum不能为空，推送财务中间库失败，请检查数据！");
                }
                if (null == detailVO.getActualMny()) {
                    logger.error("薪资单子表数据-申请金额workerApplyTaxMny不能为空，推送财务中间库失败，detailVO-{}", detailVO.toString());
                    return CommonResponse.error("薪资单子表数据-申请金额workerApplyTaxMny不能为空，推送财务中间库失败，请检查数据！");
                }

            }
        }
        // null signals that validation passed.
        return null;
    }

    /**
     * 发送修改消息
     *
     * @param pMSalaryPayApplyDetailVOList
     */
    @Override
    public void sendUpdateMessage(List<PMGzDetailVO> pMSalaryPayApplyDetailVOList) {
        // The whole list becomes the message body, and an empty list is still sent. The
        // single-string convertAndSend uses "salarySystemResult" as the routing key on the
        // template's default exchange.
        MqMessage mqMessage = new MqMessage();
        mqMessage.setBody(pMSalaryPayApplyDetailVOList);
        logger.info("接收一建财务系统的薪资支付付款信息：{}", JSONObject.toJSONString(pMSalaryPayApplyDetailVOList));
        rabbitTemplate.convertAndSend("salarySystemResult", mqMessage);
    }

    /**
     * 定时任务
     *
     * @return
     */
    @Override
    public CommonResponse<String> salaryPayApplyTimingTask() {
        logger.info("zzyj-financeintegration---薪资系统--salaryPayApplyTimingTask定时任务--begin！");
        //取当前时间往前推24小时的时间，查询需要更新支付状态的工资支付明细
        String yesterday = String.valueOf(cn.hutool.core.date.DateUtil.format(DateUtil.subDays(new Date(), 1), "yyyy/MM/dd HH:mm:ss"));
        List<PMGzDetailEntity> pmGzDetailEntities = pmSalarySystemDetailMapper.selectUpdateData(yesterday);
        logger.info("查出需要更新支付状态的数据：{}", JSONObject.toJSONString(pmGzDetailEntities));
        // Starting from an empty list means a message is published on every run, even when no rows
        // match.
        List<PMGzDetailVO> pmSalaryPayApplyDetailVOList = new ArrayList<>();
        //如果需要更新的数据不为空
        if (CollectionUtils.isNotEmpty(pmGzDetailEntities)) {
            //实体转vo
            pmSalaryPayApplyDetailVOList = BeanMapper.mapList(pmGzDetailEntities, PMGzDetailVO.class);
        }
        // 发送mq消息
        this.sendUpdateMessage(pmSalaryPayApplyDetailVOList);
        logger.info("zzyj-financeintegration---薪资系统--salaryPayApplyTimingTask定时任务--end！");
        return CommonResponse.success("定时任务调用成功！");
    }

    /**
     * 社保推送生效
     *
     * @param pMSalaryPayApplyVO
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<PMSbgjjgsVO> sbTakeEffect(PMSbgjjgsVO pMSalaryPayApplyVO) {
        logger.info("zzyj-financeintegration---PMSalarySystemServiceImpl---sbTakeEffect--begin，PMSbgjjgsVO={}", JSONObject.toJSONString(pMSalaryPayApplyVO));
        //设置时间样式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Only the account code or name is validated before the duplicate check.
        CommonResponse<PMSbgjjgsVO> checkRes = isNullDimensionsSb(pMSalaryPayApplyVO);
        if (checkRes != null) {
            return checkRes;
        }
        QueryWrapper<PMSbgjjgsEntity> queryWrapper = new QueryWrapper<>();
        // 账套编号（为空时按账套名称）；为空的维度按空值比较
        if (StringUtils.isBlank(pMSalaryPayApplyVO.getAcCode())) {
            queryWrapper.eq("ZTMC", pMSalaryPayApplyVO.getAcName());
        } else {
            queryWrapper.eq("ZTBH", pMSalaryPayApplyVO.getAcCode());
        }
        queryWrapper.eq(pMSalaryPayApplyVO.getYearMonth() != null, "SSNY", pMSalaryPayApplyVO.getYearMonth());
        queryWrapper.isNull(pMSalaryPayApplyVO.getYearMonth() == null, "SSNY");
        queryWrapper.eq(pMSalaryPayApplyVO.getType() != null, "TYPE", pMSalaryPayApplyVO.getType());
        queryWrapper.isNull(pMSalaryPayApplyVO.getType() == null, "TYPE");
        // Any matching row rejects the push. The first row is read only to be logged.
        List<PMSbgjjgsEntity> resultList = salarySystemSBMapper.selectList(queryWrapper);
        PMSbgjjgsEntity pmSalaryPayApplyEntity = null;
        if (CollectionUtils.isNotEmpty(resultList)) {
            pmSalaryPayApplyEntity = resultList.get(0);
        }
        // 如果不为空，报错
        if (null != pmSalaryPayApplyEntity) {
            logger.info("根据数据维度-薪资系统id,查询中间库已有数据，请勿重复提交，查询结果-{}", pmSalaryPayApplyEntity.getAcName() + "!!!" + pmSalaryPayApplyEntity.getYearMonth());
            return CommonResponse.error("根据数据维度-薪资系统id,查询中间库已有数据，请勿重复提交！");
        }
        // 设置创建时间
        pMSalaryPayApplyVO.setCreateTime(sdf.format(new Date()));
        // vo -> entity
        PMSbgjjgsEntity saveEntity = BeanMapper.map(pMSalaryPayApplyVO, PMSbgjjgsEntity.class);
        // 社保数据推送
        salarySystemSBMapper.insert(saveEntity);
        // The insurance data is stored with a plain insert, unlike the salary bill's saveOrUpdate,
        // and it has no detail rows.
        logger.info("zzyj-financeintegration---PMSbgjjgsEntity--sbTakeEffect--end，推送财务中间库成功！");
        return CommonResponse.success("推送财务中间库成功");
    }

    /**
     * 直接修改工资单子表的标识符+状态+更新时间
     *
     * @param detailIds
     * @return
     */
    @Override
    public CommonResponse<JSONObject> changeSalaryDetailState(List<String> detailIds) {
        logger.info("直接修改支付状态接口，detailId={}", JSON.toJSONString(detailIds));
        //设置时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String format = sdf.format(new Date());
        //设置引用标识、支付状态和更新时间
        LambdaUpdateWrapper<PMGzDetailEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // Each detail row whose id is in the list gets YYBS "Y", state "2" and the current time.
        // Once flagged, those rows make salaryAbandonOrClose refuse to delete their company-month.
        updateWrapper.in(PMGzDetailEntity::getId, detailIds);
        updateWrapper.set(PMGzDetailEntity::getYybs, "Y");
        updateWrapper.set(PMGzDetailEntity::getState, "2");
        updateWrapper.set(PMGzDetailEntity::getUpdateTime, format);
        // The update goes through the detail service and is not wrapped in a transaction of its
        // own here.
        pmSalarySystemDetailService.update(updateWrapper);
        logger.info("直接修改支付状态成功！");
        return CommonResponse.success("直接修改支付状态成功");
    }

    /**
     * 校验非空
     *
     * @param pMSalaryPayApplyVO
     * @return
     */
    private CommonResponse<PMSbgjjgsVO> isNullDimensionsSb(PMSbgjjgsVO pMSalaryPayApplyVO) {
        // Only the account code/name is checked here. Year-month and type are not validated before
        // the duplicate query, which compares a missing one as null.
        if (StringUtils.isBlank(pMSalaryPayApplyVO.getAcCode()) && StringUtils.isBlank(pMSalaryPayApplyVO.getAcName())) {
            logger.error("薪资发放单账套编号不能为空，推送财务中间库失败，pMSalaryPayApplyVO-{}", pMSalaryPayApplyVO.toString());
            return CommonResponse.error("薪资发放单账套编号不能为空，推送财务中间库失败，请检查数据！");
        }
        return null;
    }

    /**
     * A standalone entry point that prints the current time in the "yyyy/MM/dd HH:mm:ss" pattern.
     * The service methods never call it.
     */
    public static void main(String[] args) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String format = sdf.format(new Date());

        System.out.println(format);
    }

    /**
     * 账套每日财务人员信息
     *
     * @param dateStr
     */
    @Override
    public List<PMGzDetailVO> dailyFinanceInfo(String dateStr) {
        // dateStr is passed to the main mapper's query unchanged. The query returns detail
        // entities, and these are mapped one-to-one into VOs.
        List<PMGzDetailEntity> pmGzDetailEntities = pmSalarySystemMapper.dailyFinanceInfo(dateStr);
        return BeanMapper.mapList(pmGzDetailEntities, PMGzDetailVO.class);
    }


}
