/*
 * Hooks the approval workflow for the bean "odd". Each callback gets the bill id; the submit,
 * approval and abstaining hooks do work, and the rest return success at once. Before submit, every
 * non-deleted line of the bill gets its review amount, quantity and price copied from the entered
 * values. After final approval, on hosts whose baseHost matches, the bill with its lines and their
 * redirect rows is sent through oddSyncApi, and returned lines are written back. Abstaining may
 * first check and delete the synced copy, and a bill of source type 2 gets a status message on
 * both paths.
 */
package com.lorlalio.business.fbxt.odd.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.fbxt.odd.Enum.BillStatusEnum;
import com.lorlalio.business.fbxt.odd.bean.OddEntity;
import com.lorlalio.business.fbxt.odd.bean.OddInfoEntity;
import com.lorlalio.business.fbxt.odd.service.IOddApplyService;
import com.lorlalio.business.fbxt.odd.service.IOddInfoService;
import com.lorlalio.business.fbxt.odd.service.IOddService;
import com.lorlalio.business.fbxt.odd.vo.OddInfoVO;
import com.lorlalio.business.fbxt.odd.vo.OddRedirectVO;
import com.lorlalio.business.fbxt.odd.vo.OddVO;
import com.lorlalio.business.sync.api.IOddSyncApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("odd")
public class OddBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IOddService service;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IOddSyncApi oddSyncApi;

    @Autowired
    private IOddApplyService applyService;

    @Autowired
    private IOddInfoService oddInfoService;

    /**
     * Injected from common.env.base-host and read only through substring tests, so any value
     * containing 9080 or 9082 anywhere, not only as the port, turns on the sync paths in
     * afterApprovalProcessor and beforeAbstainingProcessor.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("---------------------------零工审批，提交前回调开始");
        // Selects the bill's lines where odd_id equals billId and dr equals 0, so rows with any
        // other dr value keep their old review fields; when nothing matches, the loop is skipped
        // and an empty list is passed to the save.
        QueryParam param = new QueryParam();
        param.getParams().put("odd_id", new Parameter("eq",billId));
        param.getParams().put("dr", new Parameter("eq",0));
        List<OddInfoEntity> oddInfoEntities = oddInfoService.queryList(param, false);
        for(OddInfoEntity oe : oddInfoEntities){
            // The review values are overwritten unconditionally, so figures left from an earlier
            // pass are reset to the current entry on every submit.
            oe.setReviewMny(oe.getMny());
            oe.setReviewNum(oe.getNum());
            oe.setReviewPrice(oe.getPrice());
        }

        // The loop only changes the objects in memory; nothing reaches storage until this batch
        // save.
        oddInfoService.saveOrUpdateBatch(oddInfoEntities);


        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("---------------------------零工审批，提交后回调开始");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("---------------------------终审审核完回调！---------------------------");
        logger.info("---------------------------baseHost！---------------------------" + baseHost + "---------------------------------");
        // only hosts on ports 9080/9082 sync the bill to NC
        if (baseHost.contains("9080") || baseHost.contains("9082")) {
            logger.info("---------------------------数据同步至nc");
            // The sync side has its own OddVO, OddInfoVO and OddRedirectVO classes, so the detail
            // is converted level by level: the header here, then each line and its redirect list
            // inside the loop, and the rebuilt line list is set on the mapped header.
            OddVO oddVO = service.queryDetail(billId);
            com.lorlalio.business.sync.vo.OddVO map = BeanMapper.map(oddVO, com.lorlalio.business.sync.vo.OddVO.class);
            List<OddInfoVO> oddInfoEntities = oddVO.getOddInfoEntities();
            List<com.lorlalio.business.sync.vo.OddInfoVO> list = new ArrayList<>();
            for (OddInfoVO info : oddInfoEntities) {
                List<OddRedirectVO> oddRedirectEntities = info.getOddRedirectEntities();
                // Redirect rows are mapped on their own and then set on the mapped line, so the
                // line that is sent carries the sync-side redirect type.
                List<com.lorlalio.business.sync.vo.OddRedirectVO> redirectVO = BeanMapper.mapList(oddRedirectEntities, com.lorlalio.business.sync.vo.OddRedirectVO.class);

                com.lorlalio.business.sync.vo.OddInfoVO oddInfoVO = BeanMapper.map(info, com.lorlalio.business.sync.vo.OddInfoVO.class);
                oddInfoVO.setOddRedirectEntities(redirectVO);

                list.add(oddInfoVO);
            }
            map.setOddInfoEntities(list);
            logger.info("主表来源1：" + oddVO.getOddSource());
            logger.info("主表来源2：" + map.getOddSource());
            // The source is set from the local detail after mapping, so the value sent is the one
            // in oddVO whatever the mapper copied; the two logs above show both values.
            map.setOddSource(oddVO.getOddSource());
            CommonResponse<com.lorlalio.business.sync.vo.OddVO> response = oddSyncApi.syncOdd(map);
            logger.info("+++++++++++++++++++++++++++数据同步至nc:" + JSONObject.toJSONString(response));
            if(response.isSuccess() ){
                // The bill entity is reloaded by id because sourceType is read from OddEntity and
                // sendMsg is passed the entity itself; only source type 2 sends the
                // confirmed-status message.
                OddEntity entity = service.selectById(billId);
                if (entity.getSourceType() == 2) {
                    service.sendMsg(entity, BillStatusEnum.已确认.getCode());
                }
                // The sync response carries the lines back, and only those whose sourceType equals
                // 1 are mapped to OddInfoEntity and updated by id. For example, three returned
                // lines with source types 1, 2 and 1 give a batch of two; an empty or all-other
                // result skips the update.
                com.lorlalio.business.sync.vo.OddVO data = response.getData();
                if (CollectionUtils.isNotEmpty(data.getOddInfoEntities())) {
                    List<OddInfoEntity> infoEntities = new ArrayList<>();
                    for (com.lorlalio.business.sync.vo.OddInfoVO oddInfoVO : data.getOddInfoEntities()) {
                        if (1 != oddInfoVO.getSourceType()) {
                            continue;
                        }
                        infoEntities.add(BeanMapper.map(oddInfoVO, OddInfoEntity.class));
                    }
                    if (CollectionUtils.isNotEmpty(infoEntities)) {
                        // The batch size is set to the list size, so every filtered line goes in a
                        // single batch.
                        oddInfoService.updateBatchById(infoEntities, infoEntities.size());
                    }
                }
                return CommonResponse.success();
            }
            // A failed sync returns an error carrying the sync service's message, and in that case
            // no message is sent and no line is updated.
            return CommonResponse.error("数据同步至nc失败:" + response.getMsg());
        } else {
            // Without the sync, approval only sends the confirmed-status message for a
            // source-type-2 bill and always returns success.
            OddEntity entity = service.selectById(billId);
            if (entity.getSourceType() == 2) {
                service.sendMsg(entity, BillStatusEnum.已确认.getCode());
            }
            return CommonResponse.success();
        }

    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        if (baseHost.contains("9080") || baseHost.contains("9082")) {
            // syncFlag reports on the synced copy of this bill. A failed call or a true flag both
            // return an error with the response message; only a false flag leads to delSync.
            CommonResponse<Boolean> booleanResponse = oddSyncApi.syncFlag(billId);
            logger.debug("--------：" + booleanResponse.isSuccess());
            logger.debug("--------：" + booleanResponse.getData());
            if (booleanResponse.isSuccess()) {
                if (booleanResponse.getData()) {
                    return CommonResponse.error(booleanResponse.getMsg());
                } else {
                    CommonResponse<Boolean> delResponse = oddSyncApi.delSync(billId);
                    logger.debug("+++++++：" + delResponse.isSuccess());
                    logger.debug("+++++++：" + delResponse.getData());
                    if (delResponse.isSuccess()) {
                        // The pending-status message is sent only after delSync succeeds; a failed
                        // delete returns its message as an error and sends nothing.
                        OddEntity entity = service.selectById(billId);
                        if (entity.getSourceType() == 2) {
                            service.sendMsg(service.selectById(billId), BillStatusEnum.待确认.getCode());
                        }
                        return CommonResponse.success();
                    }
                    return CommonResponse.error(delResponse.getMsg());
                }
            } else {
                return CommonResponse.error(booleanResponse.getMsg());
            }
        } else {
            // Without the sync, abstaining only sends the pending-status message for a
            // source-type-2 bill and always returns success.
            OddEntity entity = service.selectById(billId);
            if (entity.getSourceType() == 2) {
                service.sendMsg(service.selectById(billId), BillStatusEnum.待确认.getCode());
            }
            return CommonResponse.success();
        }
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
