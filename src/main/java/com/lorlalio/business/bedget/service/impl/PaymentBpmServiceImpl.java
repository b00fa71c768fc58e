/*
 * Guards the payment bill's withdrawal steps against later payments of the same project.
 * beforeHasBpmBack and beforeAbstainingProcessor both load the bill through IPaymentService, ask
 * queryTop whether a payment of that project was created later, and throw BusinessException if one
 * was. beforeAbstainingProcessor then also fetches a configuration parameter through
 * IParamConfigApi and derives a limit date from the register date. The other hooks only log or
 * return success.
 */
package com.lorlalio.business.bedget.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.bedget.bean.PaymentEntity;
import com.lorlalio.business.bedget.service.IPaymentService;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("payment")
public class PaymentBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Used to load the bill by id and, inside queryTop, to list the other payments of its project.
     */
    @Autowired
    private IPaymentService service;

    @Autowired
    private IParamConfigApi paramConfigApi;


    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer opType, String billCode) {
        logger.info("提交前回调------------------------------------");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer opType, String billCode) {
        logger.info("提交完回调------------------------------------");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer opType, String billCode) {
        logger.info("======================================有审批流的撤回前回调====================================== state:" + opType);
        PaymentEntity paymentEntity = service.selectById(id);
        // queryTop does not filter by bill state, so a later payment in any state blocks this
        // withdrawal. The refusal is thrown rather than returned as CommonResponse.error.
        if (queryTop(paymentEntity.getProjectId(), paymentEntity.getCreateTime())) {
            throw new BusinessException("已有下期付款登记，本期不允许撤回！");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer opType, String billCode) {
        logger.info("======================================有审批流的撤回后回调====================================== state:" + opType);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer opType, String billCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer opType, String billCode) {
        logger.info("终审审核完回调------------------------------------");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer opType, String billCode) {
        PaymentEntity paymentEntity = service.selectById(id);
        // The later-payment check runs first, so the parameter is fetched only when the withdrawal
        // may proceed.
        if (queryTop(paymentEntity.getProjectId(), paymentEntity.getCreateTime())) {
            throw new BusinessException("已有下期付款登记，本期不允许撤回！");
        }
        CommonResponse<ParamRegisterSetVO> byCode = paramConfigApi.getByCode("P-P29C0z0304");
        // An unsuccessful parameter response aborts with an exception, in the same way as the
        // check above.
        if (!byCode.isSuccess()) {
            throw new BusinessException("获取参数失败");
        }
        ParamRegisterSetVO paramRegisterSetVO = byCode.getData();
        String valueData = paramRegisterSetVO.getValueData();
        logger.info("valueData---" + valueData);
        // limit date: day valueData of the month after the register date
        Date reportingTime = paymentEntity.getRegisterDate();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        calendar.setTime(reportingTime);
        // Calendar.add carries into the year, so a December register date yields a January period
        // of the next year.
        calendar.add(Calendar.MONTH, 1);
        Date date = calendar.getTime();
        String period = sdf.format(date);
        String limit = period + "-" + valueData;
        logger.info("limit---" + limit);
        // SimpleDateFormat is lenient by default. A day past the month's end, such as 31 in a
        // 30-day month, therefore rolls into the following month rather than raising
        // ParseException.
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date limitDate = ft.parse(limit);
            Date now = new Date();
            if (now.after(limitDate)) {
            }
        } catch (ParseException e) {
            // A parse failure is only printed, and the method still returns success.
            e.printStackTrace();
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    /**
     * Returns true when at least one payment with projectId has a createTime strictly after the
     * given one, so the bill itself and any payment created at the same instant do not count. For
     * example, payments of one project created at 10:00 and 11:00 give true for the 10:00 bill and
     * false for the 11:00 bill.
     */
    public Boolean queryTop(Long projectId, Date createTime) {
        LambdaQueryWrapper<PaymentEntity> lambdaFlower = Wrappers.lambdaQuery();
        lambdaFlower.eq(PaymentEntity::getProjectId, projectId);
        lambdaFlower.gt(PaymentEntity::getCreateTime, createTime);
        List<PaymentEntity> paymentEntityList = service.list(lambdaFlower);
        if (paymentEntityList.size() > 0) {
            return true;
        }
        return false;
    }
}
