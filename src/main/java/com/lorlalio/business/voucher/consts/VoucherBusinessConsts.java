package com.lorlalio.business.voucher.consts;

/**
 * @ClassName VoucherBusinessConsts
 * @Desc 凭证常量类
 */
public class VoucherBusinessConsts {

    /**
     * 用友云凭证
     */
    public static final String YONYOU_YS = "yonYouYs";

    /**
     * 金蝶星河
     */
    public static final String KINGDEE_GALAXY = "kingDeeGalaxy";

    /**
     * 用友云凭证接口CODE
     */
    public static final String  YONYOU_YS_SERVICE_NAME = "yonYouYsVoucherService";

    /**
     * 金蝶星河凭证接口CODE
     */
    public static final String KINGDEE_GALAXY_SERVICE_NAME = "kingDeeGalaxyVoucherService";

    /**
     * 凭证转换服务
     */
    public static final String COMMON_VOUCHER_TRANSFER_SERVICE = "commonVoucherTransferService";
}
