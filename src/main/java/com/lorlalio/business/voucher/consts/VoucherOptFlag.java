package com.lorlalio.business.voucher.consts;

/**
 * @ClassName VoucherOptFlag
 * @Desc 凭证操作类型
 */
public class VoucherOptFlag {
	/**
	 * Passed as voucherOptFlag to handleVoucher and stored on VoucherInfo.
	 */
	public static final String SAVE = "save";
	public static final String DEL = "del";
}
