/*
 * Deletes and regenerates an accounting voucher for a bill entity through the voucher API, then
 * writes the outcome back to the bill's row through the given service. The voucher flag, id and
 * stored voucher info are read from the entity by reflection. An existing voucher is deleted only
 * when the flag equals SUCCESS, and a "del" request stops after that step. Otherwise a new voucher
 * is saved, and its info and flag, or the error message with a FAILED flag, are written to the
 * row.
 */
package com.lorlalio.business.voucher.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.accplat.consts.SystemCodeEnum;
import com.lorlalio.business.voucher.api.IVoucherApi;
import com.lorlalio.business.voucher.consts.VoucherFlag;
import com.lorlalio.business.voucher.utils.DataConvertUtil;
import com.lorlalio.business.voucher.vo.VoucherInfo;
import com.lorlalio.business.voucher.vo.VoucherParams;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AccplatVoucherService<T> {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IVoucherApi voucherApi;

    /**
     * Returns null for a "del" request whose flag is not SUCCESS, since no delete is attempted.
     * For example, flag FAILED with "del" gives null.
     */
    public CommonResponse handleVoucher(SystemCodeEnum systemCodeEnum, String billTypeCode, IBaseService billService, T entity, String voucherOptFlag) {
        CommonResponse response = null;

        try {
            String className = entity.getClass().getName();

            // The getters are looked up with getDeclaredMethod on the direct superclass only, so
            // an entity whose getters live on any other class throws NoSuchMethodException, which
            // the catch below answers as an error response.
            Class<?> mainClass = entity.getClass();
            //凭证生成标志
            Method voucherFlagMethod = mainClass.getSuperclass().getDeclaredMethod("getVoucherFlag", (Class[]) null);
            Integer voucherFlag = (Integer) voucherFlagMethod.invoke(entity, (Object[]) null);
            //主实体 主键 id
            Method mainPkIdMethod = mainClass.getSuperclass().getDeclaredMethod("getId", (Class[]) null);
            Long id = (Long) mainPkIdMethod.invoke(entity, (Object[]) null);

            // A null flag does not match, so an entity that never had a voucher skips the delete
            // and goes straight to saving.
            if(VoucherFlag.SUCCESS.equals(voucherFlag)){
                Method voucherInfoMethod = mainClass.getSuperclass().getDeclaredMethod("getVoucherInfo", (Class[]) null);
                String voucherInfo = (String) voucherInfoMethod.invoke(entity, (Object[]) null);
                // The stored voucher_info JSON is parsed back into a VoucherInfo because the
                // delete call needs the existing voucher's details.
                response = voucherApi.del(JSONObject.parseObject(voucherInfo,VoucherInfo.class));
                logger.info("{} 执行 {} 删除凭证结果：{}", className, voucherOptFlag, DataConvertUtil.toPrettyFormat(response));

                // The row's voucher fields are cleared only when the delete succeeded.
                if (response != null && response.isSuccess()) {
                    UpdateWrapper<T> delUpdateWrapper = new UpdateWrapper<>();
                    delUpdateWrapper.eq("id", id);
                    delUpdateWrapper.set("voucher_info", null);
                    delUpdateWrapper.set("voucher_flag", 0);
                    billService.update(delUpdateWrapper);
                }
            }
            // For "del", the result is the delete response, or null when nothing was deleted. No
            // new voucher is saved.
            if("del".equals(voucherOptFlag)){
                return response;
            }

            // no previous voucher, or the previous one was deleted successfully
            if (response == null || response.isSuccess()) {
                VoucherParams voucherParams = VoucherParams.newInstanceByOrgId(billTypeCode, entity, systemCodeEnum);
                response = voucherApi.save(voucherParams);
                logger.info("{} 执行 {} 保存凭证结果：{}", className, voucherOptFlag, DataConvertUtil.toPrettyFormat(response));

                UpdateWrapper<T> updateWrapper = new UpdateWrapper<>();
                updateWrapper.eq("id", id);
                if (response.isSuccess()) {
                    VoucherInfo voucherInfo = (VoucherInfo) response.getData();
                    updateWrapper.set("voucher_info", DataConvertUtil.objToString(voucherInfo));
                    // The flag is taken from the returned voucher rather than set to SUCCESS, so
                    // the API decides the stored state.
                    updateWrapper.set("voucher_flag", voucherInfo.getVoucherFlag());
                } else {
                    // On failure the voucher_info column holds the error message instead of JSON,
                    // so readers must check voucher_flag before parsing it.
                    updateWrapper.set("voucher_info", response.getMsg());
                    updateWrapper.set("voucher_flag", VoucherFlag.FAILED);
                }
                billService.update(updateWrapper);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any reflection, cast or API exception becomes an error response whose message is
            // prefixed, so callers never see the exception itself.
            response = CommonResponse.error("凭证处理失败：" + e.getMessage());
        }

        return response;
    }
}
