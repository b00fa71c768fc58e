/*
 * Business logic for settle reports: a history summary per contract, syncing a report into the
 * contract-base settle pool, and notifying a configured role when reports are archived. The
 * history query and the pool sync both read the contract register and total the reports in
 * billState 1 or 3. Pushing first copies matching fields with BeanConvertorUtil, then overwrites
 * and fills pool fields by hand, including sums over the contract's other such reports. Both pool
 * calls return false on a failed response and rethrow any exception as BusinessException.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.steelstructure.income.bean.ContractRegisterEntity;
import com.lorlalio.business.steelstructure.income.bean.SettleReportEntity;
import com.lorlalio.business.steelstructure.income.mapper.SettleReportMapper;
import com.lorlalio.business.steelstructure.income.service.IContractRegisterService;
import com.lorlalio.business.steelstructure.income.service.ISettleReportService;
import com.lorlalio.business.steelstructure.income.vo.SettleReportHistoryVO;
import com.lorlalio.business.steelstructure.income.vo.SettleReportVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.permission.api.IRoleApi;
import com.lorlalio.foundation.permission.vo.RoleUserRelationVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("settleReportService")
public class SettleReportServiceImpl extends BaseServiceImpl<SettleReportMapper, SettleReportEntity> implements ISettleReportService {

    /**
     * Contract register lookups for the history query. The contractService field below has the
     * same type and serves the pool conversion.
     */
    @Autowired
    private IContractRegisterService registerService;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ISettlePoolApi settlePoolApi;
    @Autowired
    private IPushMessageApi pushMessageApi;

    @Autowired
    private IRoleApi roleApi;
    @Autowired
    private IContractRegisterService contractService;

    /**
     * Settings from configuration. anentId and secret go into the weixinee parameters, enUrl
     * prefixes the SSO links, and roleId picks the users who receive archive notices.
     */
    @Value("${msg.anentId}")
    private String anentId;
    @Value("${msg.secret}")
    private String secret;

    @Value("${msg.enUrl}")
    private String enUrl;

    @Value("${msg.settleReport.roleId}")
    private Long roleId;


    /**
     * Takes a contract id, not a report id. The VO always carries the contract's change, finish,
     * relieve and suspend flags. Report totals and records are added only when matching reports
     * exist.
     */
    @Override
    public SettleReportHistoryVO querySettleReportHistory(Long id) {
        //  根据合同id查询合同变更等信息
        ContractRegisterEntity entity = registerService.selectById(id);
        SettleReportHistoryVO vo = new SettleReportHistoryVO();
        vo.setContractId(id);
        vo.setChangeStatus(entity.getChangeStatus());
        vo.setIsFinish(entity.getIsFinish());
        vo.setIsRelieve(entity.getIsRelieve());
        vo.setIsSuspend(entity.getIsSuspend());

        // Selects reports of this contract in billState 1 or 3, newest reportDate first, with
        // createTime breaking ties. The records list keeps this order.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", id));
        queryParam.getParams().put("billState", new Parameter("in", "1,3"));
        queryParam.getOrderMap().put("reportDate", "desc");
        queryParam.getOrderMap().put("createTime", "desc");
        List<SettleReportEntity> list = this.queryList(queryParam);
        // With no matching reports the two sums stay unset rather than zero.
        if (CollectionUtils.isEmpty(list)) {
            return vo;
        }

        // Sums start from zero: reports of 100 and 250 give sumReportSettleMny 350. The
        // tax-inclusive total is built the same way.
        BigDecimal sumReportSettleMny = list.stream().map(SettleReportEntity::getReportSettleMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal sumReportSettleTaxMny = list.stream().map(SettleReportEntity::getReportSettleTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        vo.setSumReportSettleMny(sumReportSettleMny);
        vo.setSumReportSettleTaxMny(sumReportSettleTaxMny);

        vo.setReportRecord(BeanMapper.mapList(list, SettleReportVO.class));
        return vo;
    }

    /**
     * Returns true only when the pool accepts saveOrUpdateSettle, and false when it answers with
     * failure. Any exception from conversion, the contract lookup or the remote call is logged and
     * rethrown as BusinessException.
     */
    @Override
    public boolean pushSettleToPool(SettleReportVO vo) {
        SettlePoolVO spv = new SettlePoolVO();
        boolean flag = false;

        try {
            logger.info("结算单对象 -> 结算池对象自动转换开始-----"+ JSONObject.toJSONString(vo));
            // The generic copy runs first so the manual conversion can overwrite the ids, source
            // data, contract details and totals it set.
            BeanConvertorUtil.convert(vo, spv);
            logger.info("结算单对象 -> 结算池对象自动转换结束，下面开始手动转换");
            convertSettleVOToSettlePoolVO(vo, spv);
            logger.info("推送参数----"+ JSONObject.toJSONString(spv));
            CommonResponse<SettlePoolVO> res = settlePoolApi.saveOrUpdateSettle(spv);
            if (res.isSuccess()) {
                flag = true;
                logger.info("结算单推送合同池成功---{}", res.getMsg());
            } else {
                logger.error("结算单推送合同池失败！结算单id-{}，{}", vo.getId(), res.getMsg());
            }
            return flag;
        } catch (Exception e) {
            logger.error("结算单推送合同池失败！结算单id-{}", vo.getId(),e);
            throw new BusinessException("结算单推送合同池异常!");
        }

    }

    /**
     * Identifies the pool entry to delete only by sourceId, set to the report id. Result and
     * exception handling match pushSettleToPool.
     */
    @Override
    public boolean delSettleFromPool(Long id) {
        SettlePoolVO spv = new SettlePoolVO();
        boolean flag = false;
        spv.setSourceId(id);
        try {
            logger.info("结算单弃审推送结算池开始,结算单id-{}", id);
            CommonResponse<SettlePoolVO> res = settlePoolApi.deleteSettle(spv);
            if (res.isSuccess()) {
                flag = true;
                logger.info("结算单弃审推送合同池成功---{}", res.getMsg());
            } else {
                logger.error("结算单推送合同池失败！结算单id-{}，{}", id, res.getMsg());
            }
            return flag;
        } catch (Exception e) {
            logger.error("结算单弃审推送合同池失败！结算单id-{}", id,e);
            throw new BusinessException("结算单弃审推送合同池异常!");
        }
    }

    /**
     * Fills pool fields the generic copy cannot. The report id serves as both pool id and
     * sourceId, the source is tagged settle_verify, and the audit fields and card link come from
     * the report.
     */
    private void convertSettleVOToSettlePoolVO(SettleReportVO vo, SettlePoolVO spv) {
        spv.setSourceType("settle_verify");
        //合同结算信息手动填充
        spv.setId(vo.getId());
        spv.setSourceId(vo.getId());
        spv.setId(vo.getId());
        spv.setSettleProperty(1);
        spv.setUltimateFlag(0);
        spv.setCreateUserCode(vo.getCreateUserCode());
        spv.setCreateTime(vo.getCreateTime());
        spv.setUpdateUserCode(vo.getUpdateUserCode());
        spv.setUpdateTime(vo.getUpdateTime());
        //路径
        spv.setBillCodeUrl("/ejc-steelstructure-frontend/#/settleReport/card?id=" + vo.getId());
        //填充合同信息及该合同下已有结算金额
        if (vo.getContractId() != null) {
            // The contract register row supplies the main-contract, code, party and signing-date
            // fields. Party A comes from the customer and party B from the supplier.
            ContractRegisterEntity contractEntity = contractService.selectById(vo.getContractId());
            spv.setContractType("contraction");
            //   1: 收入
            spv.setContractFlag(1);
            //补充协议标识
            spv.setSupplementFlag(contractEntity.getSupplementFlag());
//            主合同ID
            spv.setMaiContractId(contractEntity.getMainContractId());
            //            主合同名称
            spv.setMaiContractName(contractEntity.getMainContractName());
            //            主合同编码
            spv.setMaiContractCode(contractEntity.getMainContractCode());
            //            合同编码
            spv.setContractCode(contractEntity.getBillCode());
//            甲方
            spv.setPartyaId(contractEntity.getCustomerId());
            spv.setPartyaName(contractEntity.getCustomerName());
//            乙方
            spv.setPartybId(contractEntity.getSupplierId());
            spv.setPartybName(contractEntity.getSupplierName());

            //            签订日期
            spv.setSignDate(contractEntity.getSignDate());

            // Running totals of the contract's other reports in state 1 or 3. They stay zero when
            // no other report qualifies.
            BigDecimal lastTaxMny = BigDecimal.ZERO;
            BigDecimal lastMny = BigDecimal.ZERO;
            BigDecimal lastTax = BigDecimal.ZERO;

            //查询该合同下其他审批通过的结算单，累计其金额
            LambdaQueryWrapper<SettleReportEntity> wrapper = new LambdaQueryWrapper<>();
            // Uses the same state filter as the history query, plus dr 0. This report is excluded,
            // so its own amount is never part of the totals. The createTime order does not change
            // the sums.
            wrapper.orderByDesc(SettleReportEntity::getCreateTime);
            wrapper.in(SettleReportEntity::getBillState, 1, 3);
            wrapper.eq(SettleReportEntity::getDr, 0);
            wrapper.eq(SettleReportEntity::getContractId, vo.getContractId());
            wrapper.ne(SettleReportEntity::getId, vo.getId());
            List<SettleReportEntity> list = super.list(wrapper);



            if (CollectionUtils.isNotEmpty(list)) {
                for (SettleReportEntity settlementEntity : list) {

                    // Null amounts count as zero: two other reports with tax-inclusive amounts 100
                    // and null give lastTaxMny 100.
                    BigDecimal settTaxMny = (settlementEntity.getReportSettleTaxMny() == null ? BigDecimal.ZERO : settlementEntity.getReportSettleTaxMny());
                    BigDecimal settMny = (settlementEntity.getReportSettleMny() == null ? BigDecimal.ZERO : settlementEntity.getReportSettleMny());
                    BigDecimal settTax = (settlementEntity.getTax() == null ? BigDecimal.ZERO : settlementEntity.getTax());

                    lastTaxMny = lastTaxMny.add(settTaxMny);

                    lastMny = lastMny.add(settMny);

                    lastTax = lastTax.add(settTax);
                }
            }
            spv.setLastTaxMny(lastTaxMny);
            spv.setLastMny(lastMny);
            spv.setLastTax(lastTax);

        }
        // When contractId is null the block above is skipped, so the contract fields and totals
        // keep whatever the generic copy gave them.
        logger.info("结算单对象 -> 结算池对象手动转换完成");
    }

    /**
     * Sends one archive notice to each user of the configured role. vos must hold at least one
     * report, because the first one supplies the contract name and the card id used in every link.
     */
    @Override
    public boolean sendMsg(List<SettleReportVO> vos) {
        List<Long> roleIds = new ArrayList<>();
        roleIds.add(roleId);
        CommonResponse<List<RoleUserRelationVO>> roleResp = roleApi.getRoleUser(roleIds, null);
        // A failed role lookup throws before any message is sent.
        if (!roleResp.isSuccess()) {
            throw new BusinessException("网络异常，获取发送信息角色， 请稍后再试");
        }
        List<RoleUserRelationVO> relationVOS = roleResp.getData();
        List<String> userIds = relationVOS.stream().map(RoleUserRelationVO::getUserId).map(Object::toString).collect(Collectors.toList());

        // Total of the reports' tax-inclusive amounts (100 and 200 give 300), shown in the message
        // body.
        BigDecimal sumMny = vos.stream()
                .map(SettleReportVO::getReportSettleTaxMny)
                .reduce(BigDecimal::add)
                .orElse(BigDecimal.ZERO);
        //消息标题
        String subject = "【" + vos.get(0).getContractName() + "】共" + vos.size() + "项结算报审已归档";

        //消息正文
        String content = "合同名称:【" + vos.get(0).getContractName() + "】" +
                '\n' + "确认报审金颖：" + sumMny + "元";

          String detail = "\n共" + vos.size() + "项结算报审已归档,请前往电脑端查看!";

        //消息路径
        String pcUrl = "/ejc-steelstructure-frontend/#/settleReport/card?id=" + vos.get(0).getId();
        // Each user gets a separate push on both channels, with a mobile link through the portal
        // SSO entry that carries that user's id. The first failed push returns false at once, so
        // earlier users are already notified and later ones are skipped. A role with no users
        // returns true with nothing sent.
        for (String userId : userIds) {
            //消息路径
            String moUrl = enUrl + "/portal/sso/index?&userid=" + userId + "&targeturl="+enUrl+"/ejc-steelstructure-frontend/#/settleReport/card?id="+vos.get(0).getId();
            PushMsgParameter parameter = new PushMsgParameter();
            List<String> channel = new ArrayList<>();
            channel.add("weixinee");
            channel.add("sys");
            String[] receivers = {userId};
            parameter.setReceivers(receivers);
            parameter.setChannel(channel.toArray(new String[channel.size()]));
            parameter.setMsgType("notice");
            // The push subject and content both carry content plus detail. The subject string is
            // used only as the weixinee card title.
            parameter.setSubject(content + detail);
            parameter.setContent(content + detail);
            parameter.setPcUrl(pcUrl);
            parameter.setMobileUrl(moUrl);
            //设置租户id
            parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
            //设置发送人id
            parameter.setSendUserId(InvocationInfoProxy.getUserid());
            JSONObject weixineeParams = new JSONObject();
            weixineeParams.put("agentid", anentId);
            weixineeParams.put("secret", secret);
            weixineeParams.put("msgtype", "textcard");
            weixineeParams.put("title", subject);
            weixineeParams.put("description", content);
            weixineeParams.put("url", enUrl+"/portal/sso/index?&userid=" + userId + "&targeturl="+enUrl+"/ejc-steelstructure-frontend/#/settleReport/card?id="+vos.get(0).getId());
            parameter.setWeixineeParams(weixineeParams);

            CommonResponse<String> result = pushMessageApi.pushMessage(parameter);
            if (result.isSuccess()) {
                logger.error("消息发送成功---------------->" + result.getMsg());
            } else {
                logger.error("消息发送失败---------------->" + result.getMsg());
                return false;
            }
        }

        return true;
    }


}
