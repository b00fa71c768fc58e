/*
 * Holds shared constants: user-facing message texts for rejected operations, string status codes
 * "0" to "3", a result key, and the numbered stages of the assets plan process. All members are
 * static final, so callers compare against them rather than repeating the literals.
 */
package com.lorlalio.business.promaterial.constants;

public class Constants {

	public static final String  PLEASE_PASS_ON_THE_VALUE = "请传递该值";
	/**
	 * 数据为空
	 */
	public static final String  DATA_IS_NOT_NULL = "数据为空";

	/**
	 * 邮件发送失败
	 */
	public static final String  SAVE_EXCETION = "邮件发送失败";


	/**
	 * 不允许修改
	 */
	public static final String CANT_MODIFY = "不允许修改";

	/**
	 * 不允许删除
	 */
	public static final String  CANT_DELETE = "不允许删除";

	public static final String  CANT_SUMMARY = "不允许汇总";

	public static final String  CANT_CHANGE = "不允许变更";
	public static final String  PLEASE_NOTE_THAT_THE_PAGING_PARAMETER_CANNOT_BE_EMPTY = "请传值分页";
	public static final String  CANNOT_MODIFY_DATA_THAT_DOES_NOT_BELONG_TO_ONESELF = "无法修改不属于自己的数据";

	public static final String CANT_APPLY_MORE_THAN_PLAN_NUMBER = "申购数量超过计划数量";
	public static final String CANT_CHECK_MORE_THAN_PLAN_NUMBER = "验收数量超过申购数量";

	public static final String CANT_APPLY = "无法申购" ;
	public static final String CANT_CHECK = "无法验收" ;

	/**
	 * These codes are Strings, not ints, so they must be compared with equals against string
	 * fields.
	 */
	public static final String STR_0 = "0" ;
	public static final String STR_1 = "1" ;
	public static final String STR_2 = "2" ;
	public static final String STR_3 = "3" ;

	public static final String RESULT = "result";

	/** 闲置物资id # 4 */
	public static final String ASSET_IDLE_CODE = "4";
	/**
	 * Permission code that goes with stage 2. It is a String, unlike the int stage numbers below.
	 */
	public static final String ASSETS_PLAN_PROCESS_STAGE_2_PERM_CODE = "assets_plan_process_stage2";
	public static final int ASSETS_PLAN_PROCESS_STAGE_1 = 1;
	public static final int ASSETS_PLAN_PROCESS_STAGE_2 = 2;
	/**
	 * The change stage continues the numbering after the two plan stages, as 3.
	 */
	public static final int ASSETS_PLAN_PROCESS_STAGE_CHANGE = 3;
}
