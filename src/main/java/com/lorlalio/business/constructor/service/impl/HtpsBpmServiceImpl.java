/*
 * Handles workflow events for a design-contract review bill, and only the post-approval hook does
 * any work; every other hook returns success with no side effects. After approval it loads the
 * review by bill id, copies its fields into a new seal-application record, gets a bill code from
 * the coding service and saves the record. When the review's yylx is 0, it then builds a seal
 * order from both records, AES-encrypts it as JSON and posts it to the seal device endpoint. If
 * the device accepts, it stores the generated verification code, texts it to a looked-up user and
 * sets the review's yyzt to 1. The seal application must be saved first, because the order reads
 * its bill code and creator fields.
 */
package com.lorlalio.business.constructor.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.constructor.bean.HtpsEntity;
import com.lorlalio.business.constructor.bean.YysqEntity;
import com.lorlalio.business.constructor.service.IHtpsService;
import com.lorlalio.business.constructor.service.IYysqService;
import com.lorlalio.business.constructor.utils.AESUtil;
import com.lorlalio.business.constructor.utils.HttpRequestUtil;
import com.lorlalio.business.constructor.utils.SMS;
import com.lorlalio.business.constructor.utils.YZMUtil;
import com.lorlalio.business.constructor.vo.QjykyVO;
import com.lorlalio.business.constructor.vo.YysqVO;
import com.lorlalio.business.constructor.vo.YzsqSealOrderVo;
import com.lorlalio.business.sealm.api.IInstoreApi;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *  用印申请 设计合同审批后推送实现类
 *
 */
@Service("htps")
public class HtpsBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IHtpsService htpsService;
    @Autowired
    private IYysqService yysqService;

    //编码
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IInstoreApi instoreApi;
    @Autowired
    private IUserApi userApi;

    //接口地址
    private static final String PREFIX_URL = "https://stamp.example:8008/stampInterface/";

    /**
     * Rule code passed to the bill-code service when numbering each new seal application.
     */
    private static final String BILL_CODE = "ZZYJ_SJY_HTBG";


    /**
     * Returns success with no checks or side effects.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * @Description 合同评审审批打回前业务处理
     * @param billId
     * @param state
     * @param billTypeCode
     * @return CommonResponse<String>
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * @Description 待审批前业务处理
     * @param billId
     * @param state
     * @param billTypeCode
     * @return CommonResponse<String>
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * @Description  用印合同审批审批通过后业务处理
     * @param billId
     * @param state
     * @param billTypeCode
     * @return CommonResponse<String>
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // code receives the device's errCode and vertifyCode the generated code; both stay empty
        // when no order is sent.
        String code = "";
        String vertifyCode= "";
        //查询页面主表数据信息
        HtpsEntity htpsEntity = htpsService.selectById(billId);
        // Created even when the review is missing, but filled and saved only when it exists; the
        // seal-order block below reads the bill code, creator and org fields set here.
        YysqEntity yysqEntity = new YysqEntity();

        if(htpsEntity != null){
            //赋生用印申请数据
            yysqEntity.setHtmcName(htpsEntity.getHtmc());
            yysqEntity.setOrgId(htpsEntity.getOrgId());
            yysqEntity.setOrgName(htpsEntity.getOrgName());
            yysqEntity.setHtbh(htpsEntity.getHtbh());
            yysqEntity.setHtje(htpsEntity.getBgqhte());
            yysqEntity.setHtzt(htpsEntity.getZt());
            yysqEntity.setSqrq(new Date());
            yysqEntity.setOrgId(htpsEntity.getOrgId());
            yysqEntity.setSfycl(0);
            yysqEntity.setSjly("设计合同评审推送");
            yysqEntity.setOrgName(htpsEntity.getOrgName());
            // The new record is written with bill state 3 and sfycl 0 set directly.
            yysqEntity.setBillState(3);
            yysqEntity.setSjjbr(htpsEntity.getCreateUserName());
            yysqEntity.setYzbh("2019062419336378");
            yysqEntity.setKzzy("示例集团分院");
            yysqEntity.setCreateUserCode(htpsEntity.getCreateUserCode());
            yysqEntity.setCreateUserName(htpsEntity.getCreateUserName());
            YysqVO yysqVO = BeanMapper.map(yysqEntity,YysqVO.class);
            // The mapped VO, not the entity, is passed to the bill-code rule, together with the
            // current tenant id from the invocation context.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(),yysqVO );
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code generation throws BusinessException, so no seal application is saved
            // and no order is sent.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");}
            yysqEntity.setBillCode(billCode.getData());
            // Must run before the order block, which uses this record's bill code as both the form
            // number and the detail session id.
            yysqService.saveOrUpdate(yysqEntity);
        }


        /**
         *  调用印控仪接口推送用印申请
         */
        YzsqSealOrderVo yzsqSealOrderVo = new YzsqSealOrderVo();
        // Only yylx equal to 0 sends a device order; a null or any other value skips it, and the
        // method still returns success.
        if(htpsEntity!=null&&htpsEntity.getYylx()!=null&&htpsEntity.getYylx()==0){

            String createUrl= PREFIX_URL + "order/addYZSQAndSealOrder";

            // Joins the review's bill code with the bill id as decimal text, so code "HT001" and
            // id 42 give "HT00142"; the same value is set on the order and on its detail line.
            String caseId = htpsEntity.getBillCode()+billId;
            // Generated once before sending, so the device, the saved record and the SMS all get
            // the same value.
            vertifyCode = YZMUtil.GenerateSafeCode();
            //赋接口数据
            yzsqSealOrderVo.setWorkflowName("t_sjy_yysq"); //工作流名称（必传）
            yzsqSealOrderVo.setCaseId(caseId); //工作流修程
            yzsqSealOrderVo.setTitle("设计合体评审通过后调永群杰验证码"); //申请标题
            yzsqSealOrderVo.setFingerNo(yysqEntity.getCreateUserCode()); //申请人工号
            yzsqSealOrderVo.setSealUserName(yysqEntity.getCreateUserName());//申请人姓名
            yzsqSealOrderVo.setFormNo(yysqEntity.getBillCode());//申请单号
            yzsqSealOrderVo.setVertifyCode(vertifyCode); //印章预留验证码
            yzsqSealOrderVo.setApplicantName(yysqEntity.getCreateUserName());//盖章人姓名
            yzsqSealOrderVo.setDepName(yysqEntity.getOrgName());//申请部门
            // The order carries a single detail line for one seal.
            List<QjykyVO> qjykyVOList = new ArrayList<>();
            QjykyVO qjykyVO = new QjykyVO();
            qjykyVO.setSessionId(yysqEntity.getBillCode());
            qjykyVO.setCaseId(caseId);
            qjykyVO.setSealNo("2019062419336378");//公章编码
            qjykyVO.setSealCount(htpsEntity.getYycs().toString());//申请盖章份数（必传）
            qjykyVO.setSealCount(htpsEntity.getFs().toString());  //申请盖章份数（必传）
            qjykyVOList.add(qjykyVO);
            yzsqSealOrderVo.setDetails(qjykyVOList);

            //转换为json字符串
            String jsonString = JSONObject.toJSONString(yzsqSealOrderVo);
            //json 加密传递参数
            String resultStr = AESUtil.encrypt(jsonString,AESUtil.key);
            //定义接口调用参数
            byte[] bytes = resultStr.getBytes();
            String json = HttpRequestUtil.Post(createUrl, bytes);


            // The reply is parsed as plain JSON without decryption.
            JSONObject jsonObject = JSONObject.parseObject(json);
            code = jsonObject.getString("errCode");

            // Only errCode "0" or "200" counts as accepted; any other value, including a missing
            // errCode, returns an error while the seal application stays saved without a code.
            if (!("0".equals(code) || "200".equals(code))) {
                return  CommonResponse.error("调用印控仪失败");
            }
            yysqEntity.setYzm(vertifyCode);
            // The SMS text embeds the same verification code that was sent to the device.
            String context = "你的验证码为"+vertifyCode+"【示例集团】";
            // The code is stored on the yysq record only after the device has accepted the order.
            yysqService.updateById(yysqEntity);
            // The SMS recipient is found by asking the instore service for a user id by seal
            // number, then looking up that user's mobile.
            CommonResponse<Long> bgrid =  instoreApi.selcetYzBgr("2019062419336378");
             Long id = bgrid.getData();
             CommonResponse<UserVO> vo = userApi.findUserByUserId(id);
             UserVO vo1 = vo.getData();
            String moblie = vo1.getUserMobile();
           SMS.setSendSms(moblie, context);
            // Reached only after the device accepted the order and the SMS call returned; the
            // review is then saved with yyzt set to 1.
            htpsEntity.setYyzt(1);
            htpsService.saveOrUpdate(htpsEntity);

        }


        return CommonResponse.success();

    }

    /**
     * Like the other hooks apart from afterApprovalProcessor, the abstain hooks return success
     * with no side effects.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
