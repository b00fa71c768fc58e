/*
 * Carries the result of a voucher call for one bill. The static factories preset the status flag:
 * SUCCESS with vouchers, or NO_NEED with a message. They leave the other fields null.
 */
package com.lorlalio.business.voucher.vo;

import com.lorlalio.business.voucher.consts.VoucherFlag;
import lombok.Data;

import java.util.Arrays;
import java.util.List;

/**
 * @ClassName VoucherInfo
 * @Desc 凭证调用dto
 */
@Data
public class VoucherInfo extends BaseVoucher {

    private Long billId;

    /**
     * 是否成功调用外部接口，标志位  0 不需要调用 1 成功 9 失败
     */
    private Integer voucherFlag;

    private List<VoucherSimpleVO> vouchers;

    private String voucherOptFlag;

    private String msgInfo;

    /**
     * Wraps one voucher in a fixed-size, single-element list. A null argument gives a list that
     * holds null, not an empty list.
     */
    public static VoucherInfo getVoucherInfo(VoucherSimpleVO voucherSimpleVO){
        VoucherInfo voucherInfo = new VoucherInfo();
        voucherInfo.setVoucherFlag(VoucherFlag.SUCCESS);
        voucherInfo.setVouchers(Arrays.asList(voucherSimpleVO));
        return voucherInfo;
    }

    public static VoucherInfo getVoucherInfo(List<VoucherSimpleVO> voucherSimpleVOs){
        VoucherInfo voucherInfo = new VoucherInfo();
        voucherInfo.setVoucherFlag(VoucherFlag.SUCCESS);
        voucherInfo.setVouchers(voucherSimpleVOs);
        return voucherInfo;
    }

    /**
     * The vouchers field stays null here, so check the flag before reading it.
     */
    public static VoucherInfo getNoNeedVoucherInfo(String msgInfo){
        VoucherInfo voucherInfo = new VoucherInfo();
        voucherInfo.setVoucherFlag(VoucherFlag.NO_NEED);
        voucherInfo.setMsgInfo(msgInfo);
        return voucherInfo;
    }

}
