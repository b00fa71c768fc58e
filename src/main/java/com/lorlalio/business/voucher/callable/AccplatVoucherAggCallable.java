/*
 * Runs voucher generation for a main bill and its sub-bills on a worker thread, recording each
 * outcome on the bill rows. call installs the captured request attributes and authority on the
 * current thread. It then asks voucherApi to handle the main bill with the operation flag and
 * writes voucher_flag and voucher_info back through billService. When the main response reports
 * success, each sub-bill entry goes through the same handle-and-write path using subService. The
 * previous request context is put back and authority cleared in a finally block, so the executing
 * thread does not keep this task's context afterwards.
 */
package com.lorlalio.business.voucher.callable;

import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.voucher.api.IVoucherApi;
import com.lorlalio.business.voucher.consts.VoucherFlag;
import com.lorlalio.business.voucher.utils.DataConvertUtil;
import com.lorlalio.business.voucher.vo.VoucherInfo;
import com.lorlalio.business.voucher.vo.VoucherParams;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

public class AccplatVoucherAggCallable<T> implements Callable<CommonResponse> {

    private Logger logger = LoggerFactory.getLogger(getClass());
    private IVoucherApi voucherApi;
    private IBaseService<T> billService;
    private IBaseService<T> subService;
    private VoucherParams voucherParams;
    private List<VoucherParams> subParams;
    private String voucherOptFlag;
    /**
     * Request attributes from the submitting thread; RequestContextHolder is thread-bound, so they
     * must be handed in to be visible here.
     */
    private RequestAttributes context;
    /**
     * Exposed as the "authority" extended attribute only while call runs.
     */
    private String authority;

    /**
     * subParams may be null or empty, in which case only the main bill is processed.
     */
    public AccplatVoucherAggCallable(IVoucherApi voucherApi, IBaseService<T> billService, IBaseService<T> subService, VoucherParams voucherParams,
                                     List<VoucherParams> subParams, String voucherOptFlag,RequestAttributes context, String authority) {
        this.voucherApi = voucherApi;
        this.billService = billService;
        this.voucherParams = voucherParams;
        this.subService = subService;
        this.subParams = subParams;
        this.voucherOptFlag = voucherOptFlag;
        this.context = context;
        this.authority = authority;
    }

    @Override
    public CommonResponse<VoucherInfo> call() {

        String billTypeCode = voucherParams.getBillTypeCode();
        Map<String, Object> billData = voucherParams.getBillData();

        logger.info("-----单据类型编码：{}--动作{}--线程开始{}----------------", billTypeCode, voucherOptFlag, DateUtil.formatDateTime(new Date()));

        // Saved so the finally block can reinstate whatever this thread held before, possibly
        // null.
        RequestAttributes previousContext = RequestContextHolder.getRequestAttributes();
        RequestContextHolder.setRequestAttributes(context);
        // Set before handleVoucher so calls made on this thread during the task can read it.
        InvocationInfoProxy.setExtendAttribute("authority", authority);
        try {

        // The same voucherOptFlag is passed to the main call and to every sub-bill call.
        CommonResponse<VoucherInfo> response = voucherApi.handleVoucher(voucherParams, voucherOptFlag);

        Long billId = null;

        if (response.getData() != null) {
            VoucherInfo voucherInfoRes = response.getData();
            // With data present, the row id comes from the returned VoucherInfo rather than
            // billData; a null id means no row is updated.
            billId = voucherInfoRes.getBillId();

            if (billId != null) {
                UpdateWrapper<T> updateWrapper = new UpdateWrapper();
                updateWrapper.eq("id", billId);
                String voucherInfoStr = DataConvertUtil.objToString(voucherInfoRes);
                updateWrapper.set("voucher_flag", voucherInfoRes.getVoucherFlag());
                updateWrapper.set("voucher_info", voucherInfoStr);
                billService.update(updateWrapper);
            }
        } else {
            // Without data, the id is read from billData and converted through its string form,
            // e.g. Integer 42 becomes "42" then 42L; a non-numeric id throws
            // NumberFormatException.
            Object id = billData.get("id");
            if (id != null) {
                billId = Long.valueOf(String.valueOf(id));
                UpdateWrapper<T> updateWrapper = new UpdateWrapper();
                updateWrapper.eq("id", billId);
                updateWrapper.set("voucher_flag", VoucherFlag.FAILED);
                // The response message is stored as voucher_info, in place of a serialized
                // VoucherInfo.
                updateWrapper.set("voucher_info", response.getMsg());
                billService.update(updateWrapper);
            }
        }
        // 主单据成功后再处理子单据凭证
        if (response!=null && response.isSuccess()){
            if (CollectionUtils.isNotEmpty(subParams)) {
                for (VoucherParams params : subParams) {
                    // Sub-bills are handled one at a time in list order; a failed entry is
                    // recorded on its own row but does not stop later entries or change the
                    // returned response.
                    CommonResponse<VoucherInfo> subResponse = voucherApi.handleVoucher(params, voucherOptFlag);

                    Long subbillId = null;

                    if (subResponse.getData() != null) {
                        VoucherInfo voucherInfoRes = subResponse.getData();
                        subbillId = voucherInfoRes.getBillId();

                        if (subbillId != null) {
                            UpdateWrapper<T> updateWrapper = new UpdateWrapper();
                            updateWrapper.eq("id", subbillId);
                            String voucherInfoStr = DataConvertUtil.objToString(voucherInfoRes);
                            updateWrapper.set("voucher_flag", voucherInfoRes.getVoucherFlag());
                            updateWrapper.set("voucher_info", voucherInfoStr);
                            subService.update(updateWrapper);
                        }
                    } else {
                        Map<String, Object> subBillData = params.getBillData();
                        // A sub-bill without a billData map is skipped instead of being updated.
                        Object id = subBillData != null ? subBillData.get("id") : null;
                        if (id != null) {
                            subbillId = Long.valueOf(String.valueOf(id));
                            UpdateWrapper<T> updateWrapper = new UpdateWrapper();
                            updateWrapper.eq("id", subbillId);
                            updateWrapper.set("voucher_flag", VoucherFlag.FAILED);
                            updateWrapper.set("voucher_info", subResponse.getMsg());
                            subService.update(updateWrapper);
                        }
                    }

                }
            }
        }


        // billId may still be null here if neither the response nor billData supplied one.
        logger.info("-----单据ID：{}--结果：{}", billId, DataConvertUtil.toPrettyFormat(response));
        logger.info("-----单据ID：{}--动作{}--线程结束{}----------------", billId, voucherOptFlag, DateUtil.formatDateTime(new Date()));

        // Only the main bill's response is returned; sub-bill results exist only as row updates.
        return response;
        } finally {
            // Runs even when handleVoucher or an update throws, so the context is always
            // reinstated.
            RequestContextHolder.setRequestAttributes(previousContext);
            InvocationInfoProxy.setExtendAttribute("authority", null);
        }
    }
}
