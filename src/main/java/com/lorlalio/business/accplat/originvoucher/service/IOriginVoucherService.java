/*
 * Declares the storage service for original vouchers, adding one batch save on top of the
 * inherited base service operations.
 */
package com.lorlalio.business.accplat.originvoucher.service;

import com.lorlalio.business.accplat.originvoucher.bean.OriginVoucherEntity;
import com.lorlalio.business.accplat.originvoucher.vo.OriginVoucherVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 原始凭证数据存储 服务类
 *
 */
public interface IOriginVoucherService extends IBaseService<OriginVoucherEntity> {

    /**
     * Takes the original voucher view objects built from voucher parameters and saves them as one
     * batch.
     */
    void saveOriginVouchers(List<OriginVoucherVO> originVoucherVOListByVoucherParamsList);
}
