package com.lorlalio.business.finance.service.impl;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.service.additional.update.impl.LambdaUpdateChainWrapper;
import com.lorlalio.business.finance.bean.PayContractEntity;
import com.lorlalio.business.finance.mapper.PayContractMapper;
import com.lorlalio.business.finance.service.IPayContractService;
import com.lorlalio.business.finance.utils.DateUtil;
import com.lorlalio.business.finance.vo.KingdeeCreatePaymentApplyReturnVO;
import com.lorlalio.business.finance.vo.KingdeePaymentApplyRequestVO;
import com.lorlalio.business.finance.vo.KingdeeResponseVO;
import com.lorlalio.business.finance.vo.SumPayMnyVO;
import com.lorlalio.business.kingdee.api.IKingdeeAuthApi;
import com.lorlalio.business.kingdee.dto.LoginDTO;
import com.lorlalio.business.kingdeelog.api.IKingdeeInterfaceLogApi;
import com.lorlalio.business.kingdeelog.dto.KingdeeInterfaceLogDTO;
import com.lorlalio.business.material.api.IMaterialContractApi;
import com.lorlalio.business.material.vo.MaterialContractVO;
import com.lorlalio.business.sub.api.ISubContractApi;
import com.lorlalio.business.sub.vo.ContractVO;
import com.lorlalio.business.utils.ComputeUtil;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PayContractServiceImpl extends BaseServiceImpl<PayContractMapper, PayContractEntity> implements IPayContractService {
    @Autowired
    private IMaterialContractApi materialContractApi;
    @Autowired
    private IParamConfigApi paramConfigApi;
    @Autowired
    private IKingdeeAuthApi kingdeeAuthApi;
    @Autowired
    private ISubContractApi subContractApi;
    @Autowired
    private IKingdeeInterfaceLogApi kingdeeInterfaceLogApi;

    /**
     * 按合同、组织汇总已付款金额、预付款金额和已申请金额（可排除指定单据）
     */
    @Override
    public SumPayMnyVO getSumPayMny2(Long contractId, Long orgId, Boolean applyMnyContainFree, Long billId) {
        boolean isPrePayPassed = true;
        CommonResponse<ParamRegisterSetVO> byCode = paramConfigApi.getByCode("P-zu6b9071");
        // When the config value is "2", the pre-pay sum counts apply_mny of every fee_type 1 row,
        // whatever its payment status or org. A failed call or missing data keeps the paid-only
        // rule.
        if (byCode.isSuccess() && null != byCode.getData() && "2".equals(byCode.getData().getValueData())) {
            isPrePayPassed = false;
        }
        QueryParam param = new QueryParam();
        param.getParams().put("contractId", new Parameter("eq", contractId));
        if (billId != null) {
            param.getParams().put("id", new Parameter("ne", billId));
        }
        QueryWrapper queryWrapper = new QueryWrapper();
        StringBuffer selectSql = new StringBuffer();
        //已付款金额
        selectSql.append(" SUM( IF ( pay_status = 2 AND bill_state IN ( 1, 3 ) and org_id = '" + orgId + "', pay_mny, 0 ) ) AS sumPayMny, ");
        //预付款
        if (isPrePayPassed) {
            selectSql.append(" SUM( IF ( pay_status = 2 AND fee_type = 1 AND bill_state IN ( 1, 3 ), pay_mny, 0 ) ) AS sumPrePayMny,");
        } else {
            selectSql.append(" SUM( IF ( fee_type = 1 , apply_mny, 0 ) ) AS sumPrePayMny,");
        }
        //已申请金额 + curPenaltyMoney
        if (applyMnyContainFree != null && applyMnyContainFree) {
            // In this branch bill_state is not filtered. Penalty money sits outside the org
            // condition, so it is added for rows of every org on the contract. Only apply_mny is
            // limited to this org.
            selectSql.append(" SUM( IF( org_id = '" + orgId + "',IFNULL( apply_mny, 0 ),0) + IFNULL( cur_penalty_money, 0 ) ) AS sumApplyMny ");
        } else {
            // This counts only bill states 1 and 3 and only this org, with penalty money included.
            selectSql.append(" SUM( IF ( bill_state IN ( 1, 3 ) and org_id = '" + orgId + "' , IFNULL( apply_mny, 0 ) + IFNULL( cur_penalty_money, 0 ), 0 ) ) AS sumApplyMny ");
        }
        queryWrapper.select(selectSql.toString());
        queryWrapper.eq("dr", BaseVO.DR_UNDELETE);
        queryWrapper.eq("contract_id", contractId);
        // Leaving out the given bill keeps a bill that is being edited from counting its own
        // amounts against the contract.
        if (billId != null) {
            queryWrapper.ne("id", billId);
        }
        Map<String, Object> map = this.getMap(queryWrapper);
        SumPayMnyVO vo = new SumPayMnyVO();
        vo.setContractId(contractId);
        vo.setOrgId(orgId);
        // With no rows the totals default to zero. SUM over no rows yields nulls, which are passed
        // to ComputeUtil.toBigDecimal.
        if (MapUtils.isEmpty(map)) {
            vo.setSumApplyMny(BigDecimal.ZERO);
            vo.setSumPrePayMny(BigDecimal.ZERO);
            vo.setSumPayMny(BigDecimal.ZERO);
        } else {
            vo.setSumApplyMny(ComputeUtil.toBigDecimal(map.get("sumApplyMny")));
            vo.setSumPrePayMny(ComputeUtil.toBigDecimal(map.get("sumPrePayMny")));
            vo.setSumPayMny(ComputeUtil.toBigDecimal(map.get("sumPayMny")));
        }
        return vo;
    }

    /**
     * 生成新的单据编码的方法
     * @return 生成的单据编码
     */
    public String generateCode() {
        // 1. 固定前缀 "x"
        String validPrefix = "x";

        // 2. 年份处理：从 2019 年开始对应 'a' 到 'z' 字母
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Worked example: March 2025 gives offset 6, letter 'g' and prefix "xg03".
        int yearOffset = currentYear - 2019; // 2019年 -> 0, 2020年 -> 1, ..., 2044年 -> 25

        // Only years 2019 to 2044 map to a single letter 'a' to 'z'. Other years throw.
        if (yearOffset < 0 || yearOffset >= 26) {
            throw new RuntimeException("年份超出字母表示范围（支持2019-2044）");
        }
        char yearLetter = (char) ('a' + yearOffset);

        // 3. 月份处理（例如 "01", "12"）
        int month = calendar.get(Calendar.MONTH) + 1;
        String monthStr = String.format("%02d", month);

        // 4. 生成基础编码前缀（例如 "xa07"）
        String codePrefix = validPrefix + yearLetter + monthStr;

        // 5. 查询数据库获取当前前缀的最大序号，并生成新编码
        return generateUniqueCode(codePrefix);
    }

    /**
     * 生成唯一的编码，确保编码不冲突
     * @param codePrefix 编码前缀
     * @return 生成的唯一编码
     */
    private String generateUniqueCode(String codePrefix) {
        // 获取当前前缀的最大序号
        int serialNumber = getMaxSerialNumber(codePrefix) + 1;
        String newCode;

        // 生成新的编码并确保该编码在数据库中不存在
        while (true) {
            // Numbering starts after the stored maximum and moves up until a code is not yet
            // stored. For example, a maximum of 4 tries "xg03-5" first.
            newCode = codePrefix + "-" + serialNumber;

            // 如果新编码在数据库中不存在，则跳出循环
            if (!isCodeExists(newCode)) {
                break;
            }

            serialNumber++;
        }

        return newCode;
    }

    /**
     * 查询数据库中当前前缀的最大序号
     * @param codePrefix 编码前缀
     * @return 最大序号
     */
    private int getMaxSerialNumber(String codePrefix) {
        // 查询该前缀下最大序号并转换为 int 类型
        Integer maxSerial = baseMapper.queryMaxSerialNumber(codePrefix);
        // When no code has this prefix yet, the first serial is 1, as in "xg03-1".
        return maxSerial == null ? 0 : maxSerial; // 如果为 null，则返回 0
    }

    /**
     * 检查该编码是否已经存在，确保编码唯一
     * @param code 生成的编码
     * @return 编码是否存在
     */
    private boolean isCodeExists(String code) {
        Integer count = baseMapper.isCodeExists(code);
        // A null count is treated as the code not existing.
        return count != null && count > 0; // 如果找到相同编码，返回 true
    }

    @Override
    public void createKingdeePaymentApply(Long billId) {
        // The log record is filled before the call so the finally block always saves one. Failures
        // are caught here and never reach the caller, so a status of 0 in the log is the only sign
        // of a failed push.
        KingdeeInterfaceLogDTO kingdeeInterfaceLogDTO = new KingdeeInterfaceLogDTO();
        kingdeeInterfaceLogDTO.setBillId(billId);
        kingdeeInterfaceLogDTO.setKingdeeBillType("CN_PAYAPPLY");
        kingdeeInterfaceLogDTO.setBillRuleCode("PAY_CONTRACT");
        kingdeeInterfaceLogDTO.setApiType("POST");
        kingdeeInterfaceLogDTO.setRequestUrl("http://203.0.113.20/K3Cloud/Example.PayApply.WebApi.PushPayApply.ExecuteService,Example.PayApply.WebApi.common.kdsvc");
        // The measured time covers building the request, fetching login and contract data, and the
        // HTTP call.
        long interfaceStartTime = System.currentTimeMillis();
        try {
            sendKingdeePaymentApply(billId, kingdeeInterfaceLogDTO);
        } catch (Exception e) {
            kingdeeInterfaceLogDTO.setStatus(0);
            kingdeeInterfaceLogDTO.setErrorMsg(e.getMessage());
        } finally {
            // 结束接口调用时间
            long interfaceEndTime = System.currentTimeMillis();
            long costTime = interfaceEndTime - interfaceStartTime;
            kingdeeInterfaceLogDTO.setCostTime(costTime);
            // 记录日志
            kingdeeInterfaceLogApi.saveKingdeeLog(kingdeeInterfaceLogDTO);
        }
    }

    private void sendKingdeePaymentApply(Long billId, KingdeeInterfaceLogDTO kingdeeInterfaceLogDTO) {
        PayContractEntity payContractEntity = super.selectById(billId);
        KingdeePaymentApplyRequestVO kingdeePaymentApplyRequestVO = converKingdeePaymentApply(payContractEntity);
        String url = "http://203.0.113.20/K3Cloud/Example.PayApply.WebApi.PushPayApply.ExecuteService,Example.PayApply.WebApi.common.kdsvc";
        // The request is serialised before the secret is masked, so the real secret is sent and
        // only the logged copy shows asterisks. Masking first would send the masked value.
        String requestParams = JSON.toJSONString(kingdeePaymentApplyRequestVO);
        // 日志中不记录appSecret
        kingdeePaymentApplyRequestVO.getLogin().setAppSecret("******");
        kingdeeInterfaceLogDTO.setRequestParam(JSON.toJSONString(kingdeePaymentApplyRequestVO));
        HttpResponse response = HttpRequest.post(url)
                .header("Content-Type", "application/json")
                .body(requestParams)
                .timeout(10000)
                .execute();
        String rawRespResult = response.body();
        try {
            // Parsing and re-serialising stores the body as compact JSON. A body that is not JSON
            // throws here, and the catch below then stores the raw text instead.
            kingdeeInterfaceLogDTO.setResponseResult(JSON.toJSONString(JSON.parse(rawRespResult)));
            KingdeeResponseVO<KingdeeCreatePaymentApplyReturnVO> resp = JSON.parseObject(rawRespResult,
                    new com.alibaba.fastjson.TypeReference<KingdeeResponseVO<KingdeeCreatePaymentApplyReturnVO>>(KingdeeCreatePaymentApplyReturnVO.class) {
                    });
            //推送结果正常
            if (resp.getResult() != null && resp.getResult().getResponseStatus().isIsSuccess()) {
                kingdeeInterfaceLogDTO.setStatus(1);
                //金蝶付款申请单id，金蝶付款申请单编码回填
                updateKingdeeSyncField(resp,payContractEntity);
            } else {
                kingdeeInterfaceLogDTO.setStatus(0);
                // This replaces the full response with only the error list. If getResult() is
                // null, the exception thrown here is caught below and the raw body is stored.
                kingdeeInterfaceLogDTO.setResponseResult(JSON.toJSONString(resp.getResult().getResponseStatus().getErrors()));
            }
        } catch (Exception e) {
            kingdeeInterfaceLogDTO.setStatus(0);
            kingdeeInterfaceLogDTO.setResponseResult(rawRespResult);
        }
    }

    //金蝶付款申请单id，金蝶付款申请单编码回填
    private void updateKingdeeSyncField(KingdeeResponseVO<KingdeeCreatePaymentApplyReturnVO> resp, PayContractEntity payContractEntity) {
        Long kingdeePaymentApplyId = resp.getResult().getId();
        String kingdeePaymentApplyCode = resp.getResult().getNumber();
        String usercode= InvocationInfoProxy.getUsercode();
        // The update sets only the sync and audit columns. Version is raised in SQL because no
        // entity is passed to the update.
        this.lambdaUpdate()
                .eq(BaseEntity::getId, payContractEntity.getId())
                .set(PayContractEntity::getKingdeePaymentApplyId, kingdeePaymentApplyId)
                .set(PayContractEntity::getKingdeePaymentApplyCode, kingdeePaymentApplyCode)
                .set(BaseEntity::getUpdateUserCode, usercode)
                .set(BaseEntity::getUpdateTime, new Date())
                .setSql("version = version+1")
                .update();
    }

    private KingdeePaymentApplyRequestVO converKingdeePaymentApply(PayContractEntity payContractEntity) {
        KingdeePaymentApplyRequestVO kingdeePaymentApplyRequestVO = new KingdeePaymentApplyRequestVO();
        //1、登录信息
        CommonResponse<LoginDTO> loginConfigResp = kingdeeAuthApi.getLoginConfig();
        // Code 0 means success. Any other code throws, which stops the push, and the outer catch
        // logs it as status 0.
        if (loginConfigResp.getCode() != 0) {
            throw new BusinessException("获取登录信息失败");
        }
        LoginDTO loginConfig = loginConfigResp.getData();
        KingdeePaymentApplyRequestVO.LoginDTO login = new KingdeePaymentApplyRequestVO.LoginDTO();
        login.setDBid(loginConfig.getDbId());
        login.setUserName(loginConfig.getUsername());
        login.setAppId(loginConfig.getAppid());
        login.setAppSecret(loginConfig.getAppSecret());
        kingdeePaymentApplyRequestVO.setLogin(login);
        //2、合同类型：1 劳务分包，4 物资采购
        if(payContractEntity.getContractType().longValue() == 1){
            // 劳务合同
            CommonResponse<ContractVO> contractResp = subContractApi.getById(payContractEntity.getContractId());
            if (contractResp.getCode() != 0) {
                throw new BusinessException("获取劳务分包合同失败");
            }
            ContractVO contractVO = contractResp.getData();
            KingdeePaymentApplyRequestVO.DataModelDTO prData = new KingdeePaymentApplyRequestVO.DataModelDTO();
            // Labour contracts send kingdeeCode, while material contracts send
            // kingdeePurchaseCode.
            prData.setFBILLNO(contractVO.getKingdeeCode()); // 劳务合同取kingdeeCode
            prData.setFFKJE(payContractEntity.getApplyMny());
            //结算方式
            prData.setFJSFS("JSFS04_SYS");//固定值
            String applyTime = cn.hutool.core.date.DateUtil.format(payContractEntity.getApplyTime(), "yyyy-MM-dd HH:mm:ss");
            prData.setFFKRQ(applyTime);// 付款日期
            String jointAccountName = payContractEntity.getJointAccountName();//联合账户名称
            //有联合账户，按联合账户传
            if (org.springframework.util.StringUtils.hasText(jointAccountName)){
                prData.setFDFYHZH(payContractEntity.getJointAccountNum());
                prData.setFDFYHMC(payContractEntity.getJointAccountName());
                prData.setFDFKHH(payContractEntity.getJointAccountBank());
            }else {
                prData.setFDFYHZH(payContractEntity.getSubAccountNum());
                prData.setFDFYHMC(payContractEntity.getSubAccountName());
                prData.setFDFKHH(payContractEntity.getSubAccountBank());
            }
            // The bill's own id and code go with the request so the remote record can be traced
            // back to this bill.
            prData.setFXGFKSQDID(String.valueOf(payContractEntity.getId()));
            prData.setFXGFKSQDDH(payContractEntity.getBillCode());
            kingdeePaymentApplyRequestVO.setDataModel(prData);
        } else if (payContractEntity.getContractType().longValue() == 4){
            // 物资采购合同
            CommonResponse<MaterialContractVO> materialContractResp = materialContractApi.getById(payContractEntity.getContractId());
            if(materialContractResp.getCode() != 0){
                throw new BusinessException("物资采购合同获取失败");
            }
            MaterialContractVO materialContractVO = materialContractResp.getData();
            KingdeePaymentApplyRequestVO.DataModelDTO data = new KingdeePaymentApplyRequestVO.DataModelDTO();
            data.setFBILLNO(materialContractVO.getKingdeePurchaseCode());
            data.setFFKJE(payContractEntity.getApplyMny());
            String applyTime = cn.hutool.core.date.DateUtil.format(payContractEntity.getApplyTime(), "yyyy-MM-dd HH:mm:ss");
            data.setFFKRQ(applyTime);
            data.setFDFYHZH(payContractEntity.getAccountNum());
            data.setFDFYHMC(payContractEntity.getAccountName());
            data.setFDFKHH(payContractEntity.getAccountBank());
            data.setFXGFKSQDID(String.valueOf(payContractEntity.getId()));
            data.setFXGFKSQDDH(payContractEntity.getBillCode());
            kingdeePaymentApplyRequestVO.setDataModel(data);
        }
        return kingdeePaymentApplyRequestVO;
    }
}
