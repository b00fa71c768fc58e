/*
 * Turns an approved contract change record into a new supplement contract. Only
 * afterApprovalProcessor does work; the other hooks return success and change nothing. It reads
 * the change record by billId and writes its changed amount bghhte onto the main contract, which
 * is the row with the same htbh and supplementFlag 0. It then reloads that row for its id, gets a
 * bill code under the HTDJ rule, fills a fresh SjyhtEntity from the change record with
 * supplementFlag 1 and a link to the main contract, and saves it.
 */
package com.lorlalio.business.constructor.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.constructor.bean.HtbgEntity;
import com.lorlalio.business.constructor.bean.SjyhtEntity;
import com.lorlalio.business.constructor.service.IHtbgService;
import com.lorlalio.business.constructor.service.ISjyhtService;
import com.lorlalio.business.constructor.vo.SjyhtVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *  印章管理 // 合同变更实现类
 *
 */
@Service("htbg")
public class HtbgBpmServiceImpl implements ICommonBusinessService {

    /**
     * Writes the main contract's changed amount, looks the main contract up and saves the new
     * supplement.
     */
    @Autowired
    private ISjyhtService sjyhtService;
    /**
     * Used only to load the change record named by billId.
     */
    @Autowired
    private IHtbgService htbgService;

    //编码
    @Autowired
    private IBillCodeApi billCodeApi;
    //合同登记编码
    private static final String HTDJ_BILL_CODE = "ZZYJ_SJY_HTDJ";



    /**
     * Submit hook with no logic that returns success so the workflow goes on.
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
     * @Description 合同变更审批通过后业务处理
     * @param billId
     * @param state
     * @param billTypeCode
     * @return CommonResponse<String>
     *
     * 合同变更审批通过后主合同生成变更合同
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        //查询合同变更主表数据
        HtbgEntity htbgEntity = htbgService.selectById(billId);

        // When billId has no record, every write is skipped and the success message below is still
        // returned.
        if(htbgEntity != null){
            //更新主合同的变更后合同额

            LambdaUpdateWrapper<SjyhtEntity> wrapper1 = new LambdaUpdateWrapper<>();
            // Only the main contract gets the approved changed amount; the supplementFlag 0
            // condition excludes earlier supplement rows that share this htbh.
            wrapper1.set(SjyhtEntity::getBghhte,htbgEntity.getBghhte());
            wrapper1.eq(SjyhtEntity::getHtbh,htbgEntity.getHtbh());
            wrapper1.eq(SjyhtEntity::getSupplementFlag,0);
            // This update runs before the bill code is requested, so a later code failure throws
            // after the update has already been issued.
            sjyhtService.update(wrapper1);

            /**
             * 获取主合同对象
             */
            LambdaQueryWrapper<SjyhtEntity> wrapper2 = new LambdaQueryWrapper<>();

            wrapper2.eq(SjyhtEntity::getHtbh,htbgEntity.getHtbh());
            wrapper2.eq(SjyhtEntity::getSupplementFlag,0);   // 主合同标识
            // Uses the same htbh and flag-0 filter as the update, so this is the row just changed;
            // its id becomes the supplement's mainContractId.
            SjyhtEntity sjyhtEntity = sjyhtService.getOne(wrapper2);


            // Fresh entity filled field by field from the change record; the only value taken from
            // the main contract is its id.
            SjyhtEntity sjyht = new SjyhtEntity();

            // The code request carries a VO mapped from the entity at this point, before any of
            // the fields below are set.
            BillCodeParam billCodeParam = BillCodeParam.build(HTDJ_BILL_CODE, InvocationInfoProxy.getTenantid(), BeanMapper.map(sjyht, SjyhtVO.class));
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code request aborts with BusinessException, so no supplement row is saved.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            sjyht.setBillCode(billCode.getData());

            sjyht.setOrgId(htbgEntity.getOrgId());
            sjyht.setOrgName(htbgEntity.getOrgName());
            // The supplement is stored directly in bill state 3, the same state HtpsBpmServiceImpl
            // gives its seal applications.
            sjyht.setBillState(3);//单据状态
            sjyht.setCreateUserCode(htbgEntity.getCreateUserCode());
            sjyht.setCreateTime(new Date());
            sjyht.setCreateUserName(htbgEntity.getCreateUserName());
            sjyht.setOperatorId(htbgEntity.getOperatorId());
            sjyht.setOperatorName(htbgEntity.getOperatorName());
            sjyht.setRemark(htbgEntity.getRemark());
            //以上为基础属性

            sjyht.setHtbh(htbgEntity.getHtbh());
            // Project, scope and signing fields come straight from the change record, and the
            // supplement keeps the main contract's htbh.
            sjyht.setXmmcId(htbgEntity.getXmmcId());
            sjyht.setXmbName(htbgEntity.getXmbName());
            sjyht.setXmlxId(htbgEntity.getXmlxId());
            sjyht.setXmlxName(htbgEntity.getXmlxName());
            sjyht.setCjlx(htbgEntity.getCjlx());
            sjyht.setXmbName(htbgEntity.getXmbName());
            sjyht.setGm(htbgEntity.getGm());
            sjyht.setZt(htbgEntity.getZt());
            // The supplement keeps both amounts; the after amount is the same value written onto
            // the main contract above.
            sjyht.setBgqhte(htbgEntity.getBgqhte());//变更前合同额
            sjyht.setBghhte(htbgEntity.getBghhte());//变更后合同额
            sjyht.setGlffl(htbgEntity.getGlffl());//管理费费率
            sjyht.setFs(htbgEntity.getFs());//份数
            sjyht.setFhzt(htbgEntity.getFhzt());//复合章类型
            sjyht.setXmdz(htbgEntity.getXmdz());//项目地址
            sjyht.setQdrq(htbgEntity.getQdrq());//签订日期
            sjyht.setHtmc(htbgEntity.getHtmc());//合同名称
            //补充标识
            sjyht.setSupplementFlag(1);

            // Fixed type label that marks the row as produced by an approved contract change.
            sjyht.setType("合同变更");
            //查询变更后的主合同关联id
            sjyht.setMainContractId(sjyhtEntity.getId());
            sjyht.setMainContractName(sjyht.getHtmc());

            // Persists the supplement; its supplementFlag of 1 keeps it out of the flag-0 main
            // contract queries above.
            sjyhtService.saveOrUpdate(sjyht);
        }

        return CommonResponse.success("查询详情数据成功！");
    }

    /**
     * The abstain hooks likewise return success and change no record.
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
