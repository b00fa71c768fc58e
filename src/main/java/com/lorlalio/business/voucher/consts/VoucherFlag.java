package com.lorlalio.business.voucher.consts;

/**
 * @ClassName VoucherFlag
 * @Desc 凭证状态码
 */
public class VoucherFlag {

    /**
     * 不需要调用接口
     */
    public static final Integer NO_NEED = 0;

    /**
     * 调用成功
     */
    public static final Integer SUCCESS = 1;

    /**
     * 调用失败
     */
    public static final Integer FAILED = 9;
}
