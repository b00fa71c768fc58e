/*
 * Hooks the approval workflow for the bean "oddImport", which handles imported bills. After
 * submit, it copies each non-deleted import line's amount, quantity and price into the review
 * fields and saves them in one batch. After final approval, and only when baseHost contains 9080,
 * it fills review fields that are still null, loads the import detail, converts it to the
 * sync-side OddVO with plain lines and sends it through oddSyncApi.syncOddImport. Before
 * abstaining, the same host test makes it check the synced copy with syncFlag and delete it with
 * delSync; the back hooks return success without doing anything.
 */
package com.lorlalio.business.fbxt.odd.service.impl;

import com.lorlalio.business.fbxt.odd.bean.OddImportInfoEntity;
import com.lorlalio.business.fbxt.odd.service.IOddImportInfoService;
import com.lorlalio.business.fbxt.odd.service.IOddImportService;
import com.lorlalio.business.fbxt.odd.vo.OddImportInfoVO;
import com.lorlalio.business.fbxt.odd.vo.OddImportVO;
import com.lorlalio.business.fbxt.odd.vo.OddVO;
import com.lorlalio.business.sync.api.IOddSyncApi;
import com.lorlalio.business.sync.vo.OddInfoVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("oddImport")
public class OddImportBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IOddImportService service;

    @Autowired
    private IOddSyncApi oddSyncApi;

    @Autowired
    private IOddImportInfoService infoService;

    /**
     * Read here only through contains("9080"), so a host matching only 9082 does not turn on the
     * import sync, unlike the approval path in OddBpmServiceImpl.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("---------------------------零工导入，提交前回调开始");

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("---------------------------零工导入，提交后回调开始");

        // This runs after submit rather than before, unlike OddBpmServiceImpl; lines are chosen
        // where odd_id equals billId and dr equals 0, and their review values are overwritten
        // unconditionally.
        QueryParam param = new QueryParam();
        param.getParams().put("odd_id", new Parameter("eq",billId));
        param.getParams().put("dr", new Parameter("eq",0));
        List<OddImportInfoEntity> oddInfoEntities = infoService.queryList(param, false);
        for(OddImportInfoEntity oe : oddInfoEntities){
            oe.setReviewMny(oe.getMny());
            oe.setReviewNum(oe.getNum());
            oe.setReviewPrice(oe.getPrice());
        }

        // The count logged is zero when the bill has no live lines, and the batch save below is
        // still called with the empty list.
        logger.info("查询的条数：" + oddInfoEntities.size());

        infoService.saveOrUpdateBatch(oddInfoEntities);

        logger.info("---------------------------修改审批金额，提交前回调结束");

        return CommonResponse.success();
    }

    /**
     * The two back hooks and the two in-approval back hooks do no work and always report success,
     * so these steps leave line data and the synced copy untouched.
     */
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

    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // only hosts on port 9080 sync the import to NC
        if (baseHost.contains("9080")) {
            QueryParam param = new QueryParam();
            param.getParams().put("odd_id", new Parameter("eq",billId));
            param.getParams().put("dr", new Parameter("eq",0));
            List<OddImportInfoEntity> oddInfoList = infoService.queryList(param, false);
            for(OddImportInfoEntity oe : oddInfoList){
                // Unlike the submit step, this keeps review values already set and fills only
                // nulls: a reviewNum of 3 with num 5 stays 3, while a null reviewNum becomes 5.
                oe.setReviewMny(oe.getReviewMny() != null ? oe.getReviewMny() : oe.getMny());
                oe.setReviewNum(oe.getReviewNum() != null ? oe.getReviewNum() : oe.getNum());
                oe.setReviewPrice(oe.getReviewPrice() != null ? oe.getReviewPrice() : oe.getPrice());
            }
            // The save comes before queryDetail, so if the detail is read from the stored lines it
            // includes the filled review values.
            infoService.saveOrUpdateBatch(oddInfoList);
            logger.info("---------------------------零工导入数据同步至nc");
            OddImportVO importVO = service.queryDetail(billId);
            // The import detail is mapped first to the local OddVO and then to the sync-side
            // OddVO; the line list is rebuilt below from getInfoVOList and replaces whatever lines
            // the mapping produced.
            OddVO map = BeanMapper.map(importVO, OddVO.class);
            com.lorlalio.business.sync.vo.OddVO vo = BeanMapper.map(map, com.lorlalio.business.sync.vo.OddVO.class);
            List<OddImportInfoVO> oddInfoEntities = importVO.getInfoVOList();
            List<OddInfoVO> list = new ArrayList<>();
            // Import lines map straight to the sync-side OddInfoVO, and no redirect rows are
            // attached, unlike the approval sync in OddBpmServiceImpl.
            for (OddImportInfoVO info : oddInfoEntities) {
                OddInfoVO oddInfoVO = BeanMapper.map(info, OddInfoVO.class);
                list.add(oddInfoVO);
            }
            vo.setOddInfoEntities(list);
            logger.info("主表来源1：" + importVO.getOddSource());
            logger.info("主表来源2：" + map.getOddSource());
            // oddSource is taken from importVO directly, so the value sent does not depend on what
            // either mapping step copied.
            vo.setOddSource(importVO.getOddSource());
            // This sync returns only a String response and nothing is written back; a failure
            // produces a fixed error text without the service's message.
            CommonResponse<String> response = oddSyncApi.syncOddImport(vo);
            logger.info("+++++++++++++++++++++++++++数据同步至nc");
            if(response.isSuccess()){//数据同步至nc成功
                return CommonResponse.success();
            }
            return CommonResponse.error("数据同步至nc失败");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        if (baseHost.contains("9080")) {
            // This is the same check as in OddBpmServiceImpl before abstaining, but it sends no
            // status message. A failed call or a true flag returns an error, a false flag triggers
            // delSync, and only a successful delete returns success.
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
                        return CommonResponse.success();
                    }
                    return CommonResponse.error(delResponse.getMsg());
                }
            } else {
                return CommonResponse.error(booleanResponse.getMsg());
            }
        }
        // On hosts that do not match 9080, abstaining always succeeds without touching the synced
        // copy.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
