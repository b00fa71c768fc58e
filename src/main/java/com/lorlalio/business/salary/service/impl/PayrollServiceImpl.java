/*
 * Pushes a payroll bill's salary, and separately its social-insurance, housing-fund and related
 * amounts, to an external finance API, and applies the payment results that come back. Each public
 * push loads the bill, takes a Redis lock keyed by bill id, checks one bit of isPushCw, and sets
 * that bit only after the API call succeeds; the lock is released in a finally block. Private
 * builders query the mapper and turn rows into VOs, each with a fresh IdWorker id. Payment results
 * arrive as a JSON array through handMQMessage and update matching pushcw rows one by one. Then
 * one summary update runs for each distinct bill prefix, through either the resend service or the
 * mapper's two update statements.
 */
package com.lorlalio.business.salary.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.financeintegration.PMSalary.api.IPMSalarySystemApi;
import com.lorlalio.business.financeintegration.PMSalary.vo.PMGzDetailVO;
import com.lorlalio.business.financeintegration.PMSalary.vo.PMGzVO;
import com.lorlalio.business.financeintegration.PMSalary.vo.PMSbgjjgsVO;
import com.lorlalio.business.salary.bean.JspayableAdjustEntity;
import com.lorlalio.business.salary.bean.PayrollEntity;
import com.lorlalio.business.salary.bean.PushcwEntity;
import com.lorlalio.business.salary.mapper.PayrollMapper;
import com.lorlalio.business.salary.service.IPayrollService;
import com.lorlalio.business.salary.service.IPushcwService;
import com.lorlalio.business.salary.service.IResendService;
import com.lorlalio.business.salary.util.RedisUtil;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * isPushCw is a bit set shared by both pushes: bit 1 is set by the salary push and bit 2 by the
 * social-insurance push, so 3 means both have succeeded.
 */
@Service("payrollService")
public class PayrollServiceImpl extends BaseServiceImpl<PayrollMapper, PayrollEntity> implements IPayrollService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IPushcwService pushcwService;

    @Autowired
    private IResendService resendService;

    @Autowired
    private IPMSalarySystemApi salarySystemApi;

    /**
     * Each push borrows one Jedis from this pool before locking and hands the same connection to
     * RedisUtil.unLock in its finally block.
     */
    @Autowired
    private JedisPool jedisPool;

    // Lock value used for the push to the finance module
    private final String OPERATE = "PM_SALARY_PUSH";

    private long retryInterval = 1 * 60 * 1000;

    private final int maxRetryTime = 10;

    @Override
    public List<PushcwEntity>getActualMny(Date month,Long companyId){
        return baseMapper.getActualMny(month,companyId);
    }

    /**
     * Each returned row becomes one header record, keyed by account set, in the salary push.
     */
    @Override
    public List<PushcwEntity> getAcActualMny(Date month,Long companyId){
        return baseMapper.getAcActualMny(month,companyId);
    }

    /**
     * Each returned row becomes one per-person detail record, keyed by id card, in the salary
     * push.
     */
    @Override
    public List<PushcwEntity> getIdCardActualMny(Date month,Long companyId){
        return baseMapper.getIdCardActualMny(month,companyId);
    }

    /**
     * Runs in one transaction that rolls back on any exception, so a date-parse failure on any
     * result row undoes the pushcw updates already made for earlier rows.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void handMQMessage(String salaryPayApplyResultMsg){
        logger.info("profinance\u5904\u7406\u4e2d\u95f4\u5e93\u5de5\u8d44\u652f\u4ed8-\u4fee\u6539\u652f\u4ed8\u72b6\u6001\u7533\u8bf7\u5b9a\u65f6\u4efb\u52a1---SalaryPayApplyServiceImpl--handMQMessage--begin\uff01");

        logger.info("\u4ece\u6d88\u606f\u961f\u5217\u4e2d\u83b7\u53d6\u5230\u5f85\u5904\u7406\u7684\u5de5\u8d44\u652f\u4ed8\u7533\u8bf7\u4ed8\u6b3e\u7ed3\u679c\uff1a{}", salaryPayApplyResultMsg);
        // A blank message, or a JSON array that parses to an empty list, does nothing apart from
        // the begin and end log lines.
        if(StringUtils.isNotBlank(salaryPayApplyResultMsg)) {
            List<PMGzDetailVO> resultList = JSONObject.parseArray(salaryPayApplyResultMsg, PMGzDetailVO.class);
            logger.info("\u63a5\u6536\u4e00\u5efa\u8d22\u52a1\u7cfb\u7edf\u7684\u5de5\u8d44\u652f\u4ed8\u4ed8\u6b3e\u7ed3\u679c\uff1a{}", JSONObject.toJSONString(resultList));
            if (CollectionUtils.isNotEmpty(resultList)) {
                updateActualMnyByResultList(resultList);
            }
        }

        logger.info("profinance\u5904\u7406\u4e2d\u95f4\u5e93\u5de5\u8d44\u652f\u4ed8-\u4fee\u6539\u652f\u4ed8\u72b6\u6001\u5b9a\u65f6\u4efb\u52a1---SalaryPayApplyServiceImpl--handMQMessage--end\uff01");
    }

    @Override
    public void updateActualMnyDetail(String companyIdAndMonth){
        // The argument is passed with "-%" appended, so a prefix "123-202501" reaches the mapper
        // as "123-202501-%".
        baseMapper.updateActualMnyDetail(companyIdAndMonth+"-%");
    }

    @Override
    public void updateActualMny(String companyIdAndMonth){
        baseMapper.updateActualMny(companyIdAndMonth);
    }

    public static void main(String[] args) {

        String test = "909757582997033029-20250819151717-A01001";

        if(test.substring(test.indexOf("-") +1,test.length()).length() > 6){
            System.out.println(test);
        }
    }


    @Override
    public void updateActualMnyByResultList(List<PMGzDetailVO> resultList){

        List<String> companyIdAndMonthList = new ArrayList<>();
        // Created on each call, so concurrent calls never share this formatter, which is not
        // thread-safe.
        DateFormat fmt = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        logger.info("\u85aa\u8d44\u4ed8\u6b3e\u7ed3\u679c\u6838\u9500resultList\uff1a{}",resultList.size());
        for(PMGzDetailVO pmGzDetailVO:resultList){
            QueryParam param = new QueryParam();
            param.getParams().put("code", new Parameter("eq", pmGzDetailVO.getPmBillId()));
            param.getParams().put("id_card",new Parameter("eq",pmGzDetailVO.getIdCard()));
            List<PushcwEntity> pushcwEntityList = pushcwService.queryList(param);
            // Only the first matching row is updated, and any further rows with the same code and
            // id card are left untouched. A result that has no match is logged and does not add
            // its prefix.
            if(CollectionUtil.isNotEmpty(pushcwEntityList)){
                // State "2" records the paid amount. Any other state resets the already-paid
                // amount to zero, so a repeated message with a new state overwrites the earlier
                // value.
                if("2".equals( pmGzDetailVO.getState())){
                    pushcwEntityList.get(0).setAlreadyMny(pmGzDetailVO.getActualMny());
                }else{
                    pushcwEntityList.get(0).setAlreadyMny(BigDecimal.ZERO);
                }
                pushcwEntityList.get(0).setPayState(pmGzDetailVO.getState());
                Date date = null;
                try {
                    logger.info("\u85aa\u8d44\u4ed8\u6b3e\u7ed3\u679c\u6838\u9500getIdCard\uff1a{},{}",pmGzDetailVO.getIdCard(),pmGzDetailVO.getUpdateTime());
                    // updateTime must match yyyy/MM/dd HH:mm:ss. A null or badly formed value is
                    // rethrown as a RuntimeException, which stops the loop and rolls back the
                    // transaction.
                    date = fmt.parse(pmGzDetailVO.getUpdateTime());
                    pushcwEntityList.get(0).setStateUpdateTime(date);
                } catch (ParseException e) {
                    logger.error("\u65f6\u95f4\u8f6c\u6362\u5f02\u5e38\uff01{}",pmGzDetailVO.getUpdateTime());
                    throw new RuntimeException(e);
                }
                pushcwService.updateById(pushcwEntityList.get(0));

                // Drops the last hyphen and what follows: "123-202501-007" gives "123-202501". A
                // bill id without a hyphen makes lastIndexOf return -1, and substring then throws.
                companyIdAndMonthList.add(pmGzDetailVO.getPmBillId().substring(0,pmGzDetailVO.getPmBillId().lastIndexOf("-")));
            }else{
                logger.info("\u85aa\u8d44\u4ed8\u6b3e\u7ed3\u679c\u6838\u9500\u4fe1\u606f\u4e3a\u7a7a\uff0cid_card\uff1a{}",pmGzDetailVO.getIdCard());
            }

        }

        // distinct keeps the first-seen order, so each prefix is updated once even when many
        // people share a bill.
        List<String> collect = companyIdAndMonthList.stream().distinct().collect(Collectors.toList());

        if(org.apache.commons.collections.CollectionUtils.isNotEmpty(collect)){
            for(String s:collect){
                // A suffix longer than a year-month marks a resend bill
                if(s.substring(s.indexOf("-") +1,s.length()).length() > 6){
                    logger.info("\u5de5\u8d44\u6838\u9500--\u91cd\u53d1\u5355\uff1a{}",s);
                    resendService.changePayState(s);
                }else{
                    // Detail rows are updated before the summary row, since both mapper calls get
                    // the same prefix.
                    updateActualMnyDetail(s);

                    updateActualMny(s);
                }
            }

        }
    }

    /**
     * Pushes one bill's salary to finance. The bill id must exist, since the entity is
     * dereferenced without a null check. Returns an error if another push holds the lock, if
     * isPushCw already marks the salary as pushed (1 or 3), or if the finance call fails.
     */
    @Override
    public CommonResponse<String> salaryTakeEffect(Long billId){

        // The bill is loaded before the lock is taken, so the isPushCw check below reads the value
        // as it was at load time.
        PayrollEntity payrollEntity = this.selectById(billId);

        Jedis jedis = null;
        String key = null;
        boolean lock = false;
        key = getLockKey(payrollEntity.getId() + "");
        // The connection is borrowed outside the try block, so a pool failure throws before any
        // unlock is attempted.
        jedis = jedisPool.getResource();
        try {
            lock = getLock(key,jedis);

            // The finally block still runs on this early return and passes the key and OPERATE to
            // RedisUtil.unLock.
            if(!lock){
                logger.error("\u83b7\u53d6\u9501\u5931\u8d25\uff01");
                return CommonResponse.error("\u83b7\u53d6\u9501\u5931\u8d25\uff01\u6570\u636e\u6b63\u5728\u63a8\u9001\u4e2d\uff01");
            }

            // isPushCw must be non-null because it is unboxed for the comparison. Its bit 1 marks
            // the salary as pushed.
            if((payrollEntity.getIsPushCw() & 1) == 1){
                logger.error("\u8be5\u5355\u636e\u5df2\u7ecf\u63a8\u9001\u8fc7\uff01");
                return CommonResponse.error("\u8be5\u5355\u636e\u5df2\u7ecf\u63a8\u9001\u8fc7\uff01");
            }

            // Resolves to the private overload that takes the entity, which builds the VOs and
            // calls the finance API.
            CommonResponse<PMGzVO> res = salaryTakeEffect(payrollEntity);

            // On failure the flag is left as it was and nothing is saved, so a later call can try
            // the push again.
            if(!res.isSuccess()){
                logger.error("\u8c03\u7528PM\u8d22\u52a1\u6a21\u5757\u751f\u6548\u63a5\u53e3\u5931\u8d25\uff01message-{}",res.getMsg());
                logger.info("redisKey-{}\u8fdb\u884cRedis\u9501\u91ca\u653e",key);
                return CommonResponse.error("\u8c03\u7528PM\u8d22\u52a1\u6a21\u5757\u751f\u6548\u63a5\u53e3\u5931\u8d25");
            }else{
                // OR keeps any bit already set: 2 | 1 = 3, meaning both pushes are done.
                payrollEntity.setIsPushCw(payrollEntity.getIsPushCw() | 1);
            }

            // Saves the whole entity, with the new flag bit, only on the success path.
            this.updateById(payrollEntity);
            logger.info("redisKey-{}\u8fdb\u884cRedis\u9501\u91ca\u653e",key);


            return CommonResponse.success("\u5de5\u8d44\u63a8\u9001\u5230\u8d22\u52a1\u6a21\u5757\u6210\u529f\uff01");
        } finally {
            RedisUtil.unLock(jedis,false,key,OPERATE);
        }
    }

    /**
     * Same flow as the salary push, but uses flag bit 2. It uses the same lock key, so the two
     * pushes for one bill never run at the same time.
     */
    @Override
    public CommonResponse<String> salaryTakeEffectSbgjj(Long billId){

        PayrollEntity payrollEntity = this.selectById(billId);

        Jedis jedis = null;
        String key = null;
        boolean lock = false;
        key = getLockKey(payrollEntity.getId() + "");
        jedis = jedisPool.getResource();
        try {
            lock = getLock(key,jedis);

            if(!lock){
                logger.error("\u83b7\u53d6\u9501\u5931\u8d25\uff01");
                return CommonResponse.error("\u83b7\u53d6\u9501\u5931\u8d25\uff01\u6570\u636e\u6b63\u5728\u63a8\u9001\u4e2d\uff01");
            }

            // Checks only bit 2: a bill at 1 gives 1 & 2 = 0 and goes ahead, while a bill at 3
            // gives 3 & 2 = 2 and is rejected.
            if((payrollEntity.getIsPushCw() & 2) == 2){
                logger.error("\u8be5\u5355\u636e\u5df2\u7ecf\u63a8\u9001\u8fc7\uff01");
                return CommonResponse.error("\u8be5\u5355\u636e\u5df2\u7ecf\u63a8\u9001\u8fc7\uff01");
            }

            CommonResponse<PMGzVO> res = salaryTakeEffectSbgjj(payrollEntity);

            if(!res.isSuccess()){
                logger.error("\u8c03\u7528PM\u8d22\u52a1\u6a21\u5757\u751f\u6548\u63a5\u53e3\u5931\u8d25\uff01message-{}",res.getMsg());
                logger.info("redisKey-{}\u8fdb\u884cRedis\u9501\u91ca\u653e",key);
                return CommonResponse.error("\u8c03\u7528PM\u8d22\u52a1\u6a21\u5757\u751f\u6548\u63a5\u53e3\u5931\u8d25");
            }else{
                // OR keeps bit 1: 1 | 2 = 3.
                payrollEntity.setIsPushCw(payrollEntity.getIsPushCw() | 2);
            }

            this.updateById(payrollEntity);
            logger.info("redisKey-{}\u8fdb\u884cRedis\u9501\u91ca\u653e",key);

            return CommonResponse.success("\u5de5\u8d44\u63a8\u9001\u5230\u8d22\u52a1\u6a21\u5757\u6210\u529f\uff01");
        } finally {
            RedisUtil.unLock(jedis,false,key,OPERATE);
        }
    }

    @Override
    public PushcwEntity getPushCwEntity(String code,String idCard){
        // Delegates the lookup by bill code and id card straight to the mapper.
        return baseMapper.getPushCwEntity(code,idCard);
    }

    private CommonResponse<PMGzVO> salaryTakeEffect(PayrollEntity payrollEntity){
        logger.info("\u8c03\u7528\u8d22\u52a1\u7684\u751f\u6548\u63a5\u53e3---ejc-profinance\u9879\u76ee---SalaryPayApplyBpmServiceImpl\u7c7b---salaryTakeEffect\u65b9\u6cd5---begin\uff0c\u85aa\u8d44\u5de5\u8d44\u5355ID-{}",payrollEntity.getId());
        List<PushcwEntity> acActualMny = this.getAcActualMny(payrollEntity.getMonth(),payrollEntity.getCompanyId());
        List<PushcwEntity> idCardActualMny = this.getIdCardActualMny(payrollEntity.getMonth(),payrollEntity.getCompanyId());
        // Both queries must return rows. Otherwise no API call is made and an error is returned.
        if(CollectionUtils.isEmpty(acActualMny) || CollectionUtils.isEmpty(idCardActualMny)){
            logger.error("\u6839\u636e\u5de5\u8d44\u5355ID-{}\uff0c\u67e5\u8be2\u4e0d\u5230\u5de5\u8d44\u6570\u636e\uff0c\u65e0\u6cd5\u8c03\u7528\u751f\u6548\u63a5\u53e3",payrollEntity.getId());
            return CommonResponse.error("\u6839\u636e\u5de5\u8d44\u5355ID-\u3010" + payrollEntity.getId() + "\u3011\u67e5\u8be2\u4e0d\u5230\u5de5\u8d44\u652f\u4ed8\u7533\u8bf7\u6570\u636e\uff0c\u65e0\u6cd5\u8c03\u7528\u751f\u6548\u63a5\u53e3");
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");

        List<PMGzVO> pmGzVOS = new ArrayList();
        List<PMGzDetailVO> pmGzDetailVOS = new ArrayList();
        // One header per account-set row, with the month formatted as yyyyMM and quoteFlag "N".
        for(PushcwEntity pushcwEntity:acActualMny){
            PMGzVO pmSalaryPayApplyVO = new PMGzVO();
            pmSalaryPayApplyVO.setId(IdWorker.getId() + "");
            pmSalaryPayApplyVO.setAcCode(pushcwEntity.getAcSetCode());
            pmSalaryPayApplyVO.setAcName(pushcwEntity.getAcSet());
            pmSalaryPayApplyVO.setYearMonth(sdf.format(pushcwEntity.getMonth()));
            pmSalaryPayApplyVO.setPmBillId(pushcwEntity.getCode());
            pmSalaryPayApplyVO.setActualMny(pushcwEntity.getActual());
            pmSalaryPayApplyVO.setQuoteFlag("N");
            pmGzVOS.add(pmSalaryPayApplyVO);
        }

        // Every detail starts with state "0". The paid state comes back later through
        // handMQMessage.
        for(PushcwEntity pushcwEntity:idCardActualMny){
            PMGzDetailVO pmSalaryPayApplyVO = new PMGzDetailVO();
            pmSalaryPayApplyVO.setId(IdWorker.getId() + "");
            pmSalaryPayApplyVO.setName(pushcwEntity.getDetailEmployeeName());
            pmSalaryPayApplyVO.setIdCard(pushcwEntity.getIdCard());
            pmSalaryPayApplyVO.setBankName(pushcwEntity.getBankName());
            pmSalaryPayApplyVO.setBankCount(pushcwEntity.getBankAccount());
            pmSalaryPayApplyVO.setBankAddress(pushcwEntity.getBankAddress());
            pmSalaryPayApplyVO.setPmBillId(pushcwEntity.getCode());
            pmSalaryPayApplyVO.setActualMny(pushcwEntity.getActual());
            pmSalaryPayApplyVO.setState("0");

            pmGzDetailVOS.add(pmSalaryPayApplyVO);
        }
        // All details are attached to the first header only. The list cannot be empty here because
        // of the check above, so get(0) does not throw.
        pmGzVOS.get(0).setDetailList(pmGzDetailVOS);

        logger.info("\u5f00\u59cb\u8c03\u7528PM\u5de5\u8d44\u652f\u4ed8\u7533\u8bf7\u751f\u6548\u63a5\u53e3\uff0c\u63a5\u53e3\u53c2\u6570VO-{}",pmGzVOS.size());

        CommonResponse<PMGzVO> res= salarySystemApi.salaryTakeEffect(pmGzVOS);

        logger.info("\u8c03\u7528PM\u8d44\u91d1\u7684\u751f\u6548\u63a5\u53e3----SalaryPayApplyBpmServiceImpl\u7c7b---salaryTakeEffect\u65b9\u6cd5---end\uff0c\u63a5\u53e3\u8fd4\u56de\u7ed3\u679c-{}",JSONObject.toJSONString(res));

        // A failed response is wrapped with its message. A successful one is returned unchanged.
        if(!res.isSuccess()){
            return CommonResponse.error("\u5de5\u8d44\u4fe1\u606f\u63a8\u9001\u4e2d\u95f4\u8868\u5931\u8d25\uff0c\u5931\u8d25\u539f\u56e0\uff1a" + res.getMsg());
        }

        return res;
    }

    private CommonResponse<PMGzVO> salaryTakeEffectSbgjj(PayrollEntity payrollEntity){
        logger.info("\u8c03\u7528\u8d22\u52a1\u7684\u751f\u6548\u63a5\u53e3\u63a8\u793e\u4fdd---begin\uff0c\u85aa\u8d44\u5de5\u8d44\u5355ID-{}",payrollEntity.getId());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        // Only bills whose companyId equals this hard-coded id build and send records. Every other
        // company gets an error without any API call.
        if(payrollEntity.getCompanyId().equals(909757582997033029L)){
            List<PMSbgjjgsVO> pmSbgjj = new ArrayList();

            List<JspayableAdjustEntity> sbGjj = baseMapper.getSbGjj(payrollEntity.getMonth(), payrollEntity.getCompanyId());
            // Each row yields two records: type "0" sums the personal and company social-insurance
            // parts with ComputeUtil.safeAdd, and type "1" carries the personal and company
            // housing-fund amounts.
            for(JspayableAdjustEntity pushcwEntity : sbGjj){
                PMSbgjjgsVO pmSalaryPayApplyVO = new PMSbgjjgsVO();
                PMSbgjjgsVO pmSalaryPayApplyVOGjj = new PMSbgjjgsVO();
                pmSalaryPayApplyVO.setId(IdWorker.getId() + "");
                pmSalaryPayApplyVO.setAcCode(pushcwEntity.getAcSetCode());
                pmSalaryPayApplyVO.setAcName(pushcwEntity.getAcSet());
                pmSalaryPayApplyVO.setYearMonth(sdf.format(payrollEntity.getMonth()));
                pmSalaryPayApplyVO.setPersonMny(ComputeUtil.safeAdd(pushcwEntity.getPersonEndowmentMny(),new BigDecimal[]{pushcwEntity.getPersonMedicalMny(),pushcwEntity.getPersonUnemploymentMny()}));
                pmSalaryPayApplyVO.setCompanyMny(ComputeUtil.safeAdd(pushcwEntity.getCompanyBirthMny(),new BigDecimal[]{pushcwEntity.getCompanyEndowmentMny(),pushcwEntity.getCompanyInjureMny(),pushcwEntity.getCompanyMedicalMny(),pushcwEntity.getCompanyUnemploymentMny()}));
                pmSalaryPayApplyVO.setCompanyId(payrollEntity.getCompanyId() + "");
                pmSalaryPayApplyVO.setType("0");
                pmSalaryPayApplyVO.setQuoteFlag("N");
                pmSbgjj.add(pmSalaryPayApplyVO);

                pmSalaryPayApplyVOGjj.setId(IdWorker.getId() + "");
                pmSalaryPayApplyVOGjj.setAcCode(pushcwEntity.getAcSetCode());
                pmSalaryPayApplyVOGjj.setAcName(pushcwEntity.getAcSet());
                pmSalaryPayApplyVOGjj.setYearMonth(sdf.format(payrollEntity.getMonth()));
                pmSalaryPayApplyVOGjj.setPersonMny(pushcwEntity.getPersonHouseMny());
                pmSalaryPayApplyVOGjj.setCompanyMny(pushcwEntity.getCompanyHouseMny());
                pmSalaryPayApplyVOGjj.setCompanyId(payrollEntity.getCompanyId() + "");
                pmSalaryPayApplyVOGjj.setType("1");
                pmSalaryPayApplyVOGjj.setQuoteFlag("N");
                pmSbgjj.add(pmSalaryPayApplyVOGjj);
            }

            // Rows from getGs add one type "2" record each, placed after all type "0" and "1"
            // records.
            List<JspayableAdjustEntity> gs = baseMapper.getGs(payrollEntity.getMonth(),payrollEntity.getCompanyId());
            for(JspayableAdjustEntity pushcwEntity : gs){
                PMSbgjjgsVO pmSalaryPayApplyVO = new PMSbgjjgsVO();
                pmSalaryPayApplyVO.setId(IdWorker.getId() + "");
                pmSalaryPayApplyVO.setAcCode(pushcwEntity.getAcSetCode());
                pmSalaryPayApplyVO.setAcName(pushcwEntity.getAcSet());
                pmSalaryPayApplyVO.setYearMonth(sdf.format(payrollEntity.getMonth()));
                pmSalaryPayApplyVO.setPersonMny(pushcwEntity.getCompanyHouseMny());
                pmSalaryPayApplyVO.setCompanyId(payrollEntity.getCompanyId() + "");
                pmSalaryPayApplyVO.setType("2");
                pmSalaryPayApplyVO.setQuoteFlag("N");
                pmSbgjj.add(pmSalaryPayApplyVO);
            }

            // A second pass over the same rows adds one type "3" record each, holding the
            // critical-illness amount. With 2 rows here and 1 getGs row, 2×2 + 1 + 2 = 7 records
            // are sent.
            for(JspayableAdjustEntity pushcwEntity : sbGjj){
                PMSbgjjgsVO pmSalaryPayApplyVO = new PMSbgjjgsVO();
                pmSalaryPayApplyVO.setId(IdWorker.getId() + "");
                pmSalaryPayApplyVO.setAcCode(pushcwEntity.getAcSetCode());
                pmSalaryPayApplyVO.setAcName(pushcwEntity.getAcSet());
                pmSalaryPayApplyVO.setYearMonth(sdf.format(payrollEntity.getMonth()));
                pmSalaryPayApplyVO.setPersonMny(pushcwEntity.getCriticalIllnessMny());
                pmSalaryPayApplyVO.setCompanyId(payrollEntity.getCompanyId() + "");
                pmSalaryPayApplyVO.setType("3");
                pmSalaryPayApplyVO.setQuoteFlag("N");
                pmSbgjj.add(pmSalaryPayApplyVO);
            }

            logger.info("pmSbgjj\uff0c\u63a5\u53e3\u53c2\u6570VO-{}",JSONObject.toJSONString(pmSbgjj));
            // The call is made even when both queries return nothing, and then an empty list is
            // sent.
            CommonResponse<PMSbgjjgsVO> res1 = salarySystemApi.sbTakeEffect(pmSbgjj);
            logger.info("\u8c03\u7528PM\u8d44\u91d1\u7684\u751f\u6548\u63a5\u53e3----SalaryPayApplyBpmServiceImpl\u7c7b---sbTakeEffect---end\uff0c\u63a5\u53e3\u8fd4\u56de\u7ed3\u679c-{}",JSONObject.toJSONString(res1, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            if(!res1.isSuccess()){
                return CommonResponse.error("\u793e\u4fdd\u516c\u79ef\u91d1\u4e2a\u7a0e\u63a8\u9001\u4e2d\u95f4\u8868\u5931\u8d25\uff0c\u5931\u8d25\u539f\u56e0\uff1a" + res1.getMsg());
            }
        }else{
            return CommonResponse.error("\u793e\u4fdd\u516c\u79ef\u91d1\u4e2a\u7a0e\u63a8\u9001\u4e2d\u95f4\u8868\u5931\u8d25\uff0c\u5931\u8d25\u539f\u56e0\uff1a\u60a8\u6240\u5728\u7684\u516c\u53f8\u65e0\u9700\u63a8\u9001\uff01");
        }

        return CommonResponse.success("\u793e\u4fdd\u516c\u79ef\u91d1\u4e2a\u7a0e\u63a8\u9001\u4e2d\u95f4\u8868\u6210\u529f\uff01");
    }





    /**
     * The key depends only on the bill id, so both push methods for the same bill contend for one
     * lock.
     */
    private String getLockKey(String id) {
        logger.info("\u5904\u7406\u85aa\u8d44\u7cfb\u7edf\u6570\u636e-{}\u524d\u52a0\u9501", id);
        String redisKey = "SALARY\u2014\u2014PAYROLL::" + id;
        logger.info("\u5bf9\u63a8\u9001\u8d22\u52a1\u64cd\u4f5c\u6dfb\u52a0Redis\u9501\uff0credisKey-{}", redisKey);
        return redisKey;
    }

    /**
     * Asks RedisTool.tryLock for the key with OPERATE as the value and 10 * 60 = 600 as the
     * expiry. Any exception is logged and reported as false, so callers treat a Redis error the
     * same as a lock held by another push.
     */
    private Boolean getLock(String key, Jedis jedis) {
        logger.info("\u4ecejedisPool\u83b7\u53d6jedis\u5bf9\u8c61\uff0cjedis\u5bf9\u8c61-{}", jedis);
        try {
            return RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
        } catch (Exception e) {
            logger.info("\u6839\u636e\u952e-{}\u83b7\u53d6reids\u9501\u5f02\u5e38", key, e);
            return false;
        }
    }



}
