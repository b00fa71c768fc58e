/*
 * Handles workflow lifecycle callbacks for a seal-use request bill, which is loaded by bill id
 * through IZcyysqService. After submit, a request in one fixed seal category is sent to an
 * external signing service through YKYUtil. On success the returned verification code is stored on
 * the request and texted to the seal custodian. After approval, a construction contract that uses
 * a physical seal gets its seal status updated. After abstaining, an unsigned request has its
 * contract's filing status reset by contract type and is then marked signed. Every other hook
 * returns success with no side effects.
 */
package com.lorlalio.business.sealm.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.api.IContractFillingApi;
import com.lorlalio.business.sealm.api.IInstoreApi;
import com.lorlalio.business.sealm.bean.FillingEntity;
import com.lorlalio.business.sealm.bean.YzsqSealOrderEntity;
import com.lorlalio.business.sealm.bean.ZcyysqEntity;
import com.lorlalio.business.sealm.controller.utils.YKYUtil;
import com.lorlalio.business.sealm.mapper.ZcyysqMapper;
import com.lorlalio.business.sealm.mapper.ZcyysqSignatureMapper;
import com.lorlalio.business.sealm.service.IZcyysqService;
import com.lorlalio.business.sealm.utils.SMS;
import com.lorlalio.business.constructor.vo.YzsqSealOrderVo;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.usercenter.api.IThirdSystemApi;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("zcyysq")
public class ZcyysqBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IZcyysqService service;

    @Autowired
    private IInstoreApi instoreApi;

    @Autowired
    private IUserApi userApi;

    @Autowired
    private IThirdSystemApi thirdSystemApi;

    /**
     * Used only after approval, to write the seal issue status onto the related construction
     * contract.
     */
    @Autowired
    private ZcyysqSignatureMapper mapper;

    /**
     * Used only in the abstain path, to update signing info for the request before it is marked
     * signed.
     */
    @Autowired
    private ZcyysqMapper zcyysqMapper;

    @Autowired
    private IContractFillingApi fillingApi;

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // The pre-submit hook adds no checks, so submission always goes ahead.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("合同用印申请--提交完回调开始");
        // A missing bill gives null, and the category check below then skips all external work.
        ZcyysqEntity zcyysqEntity = service.selectById(billId);
        //指定印章类别时调用群杰的验证码接口 勿删！！！！！！
        if (zcyysqEntity != null && "1472850976309252098".equals(String.valueOf(zcyysqEntity.getYzlbId()))){
            // Copies the request's matching fields into a seal-order entity, then fixes the
            // workflow name and title that the external order carries.
            YzsqSealOrderEntity map = BeanMapper.map(zcyysqEntity, YzsqSealOrderEntity.class);
            map.setWorkflowName("t_seal_zcyysq");
            map.setTitle("合同用印申请调用群杰验证码");
            //封装群杰vo并提交
            YzsqSealOrderVo yzsqSealOrderVo = YKYUtil.yzsqSealOrderVoMapping(map);
            // The send call returns the external service's JSON reply, and only its errCode field
            // is read below.
            JSONObject jsonObject = YKYUtil.yzsqSealOrderVoSend(yzsqSealOrderVo);
            logger.info("调用群杰接口接收到的Json，{}", jsonObject);
            // Only errCode "0" or "200" counts as success. Any other code, or a missing one, skips
            // storing the code and sending the SMS, and the hook still returns success.
            String code = jsonObject.getString("errCode");
            if("0".equals(code) || "200".equals(code)) {
                //请求成功 发送验证码
                zcyysqEntity.setYzm(yzsqSealOrderVo.getVertifyCode());
                // The verification code is saved before the custodian lookup, so it stays on the
                // request even when no SMS can be sent.
                service.updateById(zcyysqEntity);
                // The SMS text carries the code generated into the order VO, which is the same
                // value just saved on the request.
                String  context="您的电子签署验证码为："+yzsqSealOrderVo.getVertifyCode()+" 【示例单位】";
                // Finds the custodian's user id by seal name. A null id only logs a warning, so no
                // SMS goes out.
                CommonResponse<Long> bgrid = instoreApi.selcetYzBgr(map.getYzbhName());
                Long id = bgrid.getData();
                if (id == null) {
                    logger.warn("未查询到印章保管人，印章：{}", map.getYzbhName());
                } else {
                    // Resolves the custodian id to a user record, and a missing record also ends
                    // with just a warning.
                    CommonResponse<UserVO> vo  = userApi.findUserByUserId(id);
                    UserVO vo1 = vo.getData();
                    if (vo1 == null) {
                        logger.warn("未查询到印章保管人用户信息，用户id：{}", id);
                    } else {
                        String moblie = vo1.getUserMobile();

                        // Sends the code to the custodian's mobile as stored on the user record.
                        SMS.setSendSms(moblie,context);
                    }
                }
            }
        }

        logger.info("合同用印申请--提交完回调结束");
        // Returns success whatever the external call and SMS path did, so a failure here never
        // blocks the submit.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // The back-out and in-approval hooks below all return success with no side effects.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        //实体印章完成审批修改合同印章下发状态
        ZcyysqEntity entity = service.getById(billId);
        // Acts only when the contract type name is 施工合同 (construction contract) and the seal type
        // is 实体印章 (physical seal). It passes the contract id, the current time and the request id
        // to the status update.
        if(entity != null && entity.getHtlxName().equals("施工合同") && "实体印章".equals(entity.getYzlbName())) {
            mapper.updateSghtStatus(entity.getHtId(), new Date(), entity.getId());
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        // The signature status decides the path. The filing reset and sign-info update below run
        // only while it is not "1".
        ZcyysqEntity zcyysqEntity = service.getById(billId);
        //尚未签章时 按合同类型更新归档状态
        if(!"1".equals(zcyysqEntity.getSignatureStatus())) {
            // Starts empty, so fillingType stays null when no branch below matches.
            FillingEntity fillingEntity = new FillingEntity();
            // Each branch pairs a contract type name with Htlb 0 for a base contract or 3 for a
            // change, and picks a filling type. Every branch sets billId to the contract id and
            // status to 0. For example, 劳务分包合同 with Htlb 3 gives "laborSubChange". Any other Htlb
            // value, or an unlisted type, matches no branch.
            if (zcyysqEntity.getHtlxName().equals("劳务分包合同") && zcyysqEntity.getHtlb() == 0){
                //劳务分包合同
                fillingEntity.setBillId(zcyysqEntity.getHtId());
                fillingEntity.setStatus(0);
                fillingEntity.setFillingType("laborSub");
            }else if (zcyysqEntity.getHtlxName().equals("劳务分包合同") && zcyysqEntity.getHtlb() == 3){
                //劳务分包合同变更
                fillingEntity.setBillId(zcyysqEntity.getHtId());
                fillingEntity.setStatus(0);
                fillingEntity.setFillingType("laborSubChange");
            }else if (zcyysqEntity.getHtlxName().equals("材料采购合同") && zcyysqEntity.getHtlb() == 0){
                //材料采购合同
                fillingEntity.setBillId(zcyysqEntity.getHtId());
                fillingEntity.setStatus(0);
                fillingEntity.setFillingType("contractMaterial");
            }else if (zcyysqEntity.getHtlxName().equals("材料采购合同") && zcyysqEntity.getHtlb() == 3){
                //材料采购合同变更
                fillingEntity.setBillId(zcyysqEntity.getHtId());
                fillingEntity.setStatus(0);
                fillingEntity.setFillingType("contractMaterialChange");
            }else if (zcyysqEntity.getHtlxName().equals("专业分包合同") && zcyysqEntity.getHtlb() == 0){
                //专业分包合同
                fillingEntity.setBillId(zcyysqEntity.getHtId());
                fillingEntity.setStatus(0);
                fillingEntity.setFillingType("proSub");
            }else if (zcyysqEntity.getHtlxName().equals("专业分包合同") && zcyysqEntity.getHtlb() == 3){
                //专业分包合同变更
                fillingEntity.setBillId(zcyysqEntity.getHtId());
                fillingEntity.setStatus(0);
                fillingEntity.setFillingType("proSubChange");
            }else if (zcyysqEntity.getHtlxName().equals("商砼采购合同") && zcyysqEntity.getHtlb() == 0){
                //商砼采购合同
                fillingEntity.setBillId(zcyysqEntity.getHtId());
                fillingEntity.setStatus(0);
                fillingEntity.setFillingType("contractConcrete");
            }else if (zcyysqEntity.getHtlxName().equals("商砼采购合同") && zcyysqEntity.getHtlb() == 3){
                //商砼采购合同变更
                fillingEntity.setBillId(zcyysqEntity.getHtId());
                fillingEntity.setStatus(0);
                fillingEntity.setFillingType("contractConcreteChange");
            }else if (zcyysqEntity.getHtlxName().equals("周转材租赁合同") && zcyysqEntity.getHtlb() == 0){
                //周转材租赁合同
                fillingEntity.setBillId(zcyysqEntity.getHtId());
                fillingEntity.setStatus(0);
                fillingEntity.setFillingType("rmat");
            }else if (zcyysqEntity.getHtlxName().equals("周转材租赁合同") && zcyysqEntity.getHtlb() == 3){
                //周转材租赁合同变更
                fillingEntity.setBillId(zcyysqEntity.getHtId());
                fillingEntity.setStatus(0);
                fillingEntity.setFillingType("rmatChange");
            }else if (zcyysqEntity.getHtlxName().equals("其他支出合同") && zcyysqEntity.getHtlb() == 0){
                //其他支出合同
                fillingEntity.setBillId(zcyysqEntity.getHtId());
                fillingEntity.setStatus(0);
                fillingEntity.setFillingType("contractOther");
            }else if (zcyysqEntity.getHtlxName().equals("其他支出合同") && zcyysqEntity.getHtlb() == 3){
                //其他支出合同变更
                fillingEntity.setBillId(zcyysqEntity.getHtId());
                fillingEntity.setStatus(0);
                fillingEntity.setFillingType("contractOtherChange");
            }else if (zcyysqEntity.getHtlxName().equals("机械设备安拆合同") && zcyysqEntity.getHtlb() == 0){
                //机械设备安拆合同
                fillingEntity.setBillId(zcyysqEntity.getHtId());
                fillingEntity.setStatus(0);
                fillingEntity.setFillingType("contractAC");
            }else if (zcyysqEntity.getHtlxName().equals("机械设备安拆合同") && zcyysqEntity.getHtlb() == 3){
                //机械设备安拆合同变更
                fillingEntity.setBillId(zcyysqEntity.getHtId());
                fillingEntity.setStatus(0);
                fillingEntity.setFillingType("contractACChange");
            }else if (zcyysqEntity.getHtlxName().equals("机械设备租赁合同") && zcyysqEntity.getHtlb() == 0){
                //机械设备租赁合同
                fillingEntity.setBillId(zcyysqEntity.getHtId());
                fillingEntity.setStatus(0);
                fillingEntity.setFillingType("equipmentRent");
            }else if (zcyysqEntity.getHtlxName().equals("机械设备租赁合同") && zcyysqEntity.getHtlb() == 3){
                //机械设备租赁合同变更
                fillingEntity.setBillId(zcyysqEntity.getHtId());
                fillingEntity.setStatus(0);
                fillingEntity.setFillingType("equipmentRentChange");
            }else if (zcyysqEntity.getHtlxName().equals("机械设备采购合同") && zcyysqEntity.getHtlb() == 0){
                //机械设备采购合同
                fillingEntity.setBillId(zcyysqEntity.getHtId());
                fillingEntity.setStatus(0);
                fillingEntity.setFillingType("equipmentPurchase");
            }else if (zcyysqEntity.getHtlxName().equals("机械设备采购合同") && zcyysqEntity.getHtlb() == 3){
                //机械设备采购合同变更
                fillingEntity.setBillId(zcyysqEntity.getHtId());
                fillingEntity.setStatus(0);
                fillingEntity.setFillingType("equipmentPurchaseChange");
            }
            // The filing API is called only when a branch matched. Unmatched requests skip it but
            // still get the sign-info update and the signed status.
            if (fillingEntity.getFillingType() != null) {
                // The filing API takes the entity as a JSON string and not as an object.
                String s1 = JSONObject.toJSONString(fillingEntity);
                CommonResponse<String> stringCommonResponse = fillingApi.updateFilingStatus(s1);
                // Only the response message is logged. The outcome does not change the flow, and
                // the request is marked signed either way.
                logger.info("修改归档状态：{}",stringCommonResponse.getMsg());
            }
            //更新签章信息
            zcyysqMapper.updateSignInfo(billId);
        }
        //修改申请签章状态为已签章
        zcyysqEntity.setSignatureStatus("1");
        // Clears any stored signed-file reference on every path, including a request that was
        // already signed.
        zcyysqEntity.setSignedFileId(null);
        // Persists status "1" and the cleared file id. A second abstain on the same bill then
        // finds status "1" and skips the filing reset.
        service.saveOrUpdate(zcyysqEntity);
        return CommonResponse.success();
    }

}
