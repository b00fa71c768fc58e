/*
 * Holds shared constants for supplier admission: yes/no flags in Integer and String form, bill
 * type and coding-rule codes, attachment-name tables, SMS template codes, and code-to-label maps
 * for change status, supplier source, invite status, flow type, ID type, linker mark and supplier
 * type. Each label map is a public static HashMap filled by a static block that runs once, when
 * the class is first initialised, after the constants it uses as keys. Callers look up labels by
 * code, so the key type of each map must match the type of the code passed in.
 */
package com.lorlalio.business.zdssupbusiness.material.enums;

import java.util.HashMap;
import java.util.Map;

public class PlanConstant {
	//0 否1 是
	public static final Integer INTEGER_NO = 0;
	public static final Integer INTEGER_YES = 1;
	
	//0 否1 是
	public static final String STRING_NO = "0";
	/**
	 * The two forms are not interchangeable: INTEGER_YES.equals(STRING_YES) is false, so compare a
	 * field only with the constant of its own type.
	 */
	public static final String STRING_YES = "1";
	
	//供应商入驻申请流程billTypeCode
	public static final String NEW_BILL_TYPE = "EJCBT202311000004";
	
	//供应商信息变更流程billTypeCode
	public static final String CHANGE_BILL_TYPE = "EJCBT202311000010";

	//用于接口返回报错告知用户
	public static final String noPower = "无权限访问该服务，请先联系管理员进行授权！";
	
	//业务类型
	public static final String BILL_SOURCE_TYPE = "attachMgr";
	public static final String CERT_SOURCE_TYPE = "cert";
	public static final String FILE_SOURCE_TYPE = "file";
	public static final String LEGAL_PERSON_SOURCE_TYPE = "legalPersonFile";
	public static final String AGENT_SOURCE_TYPE = "agentFile";
	
	public static final String SUB_SUPPLIER = "sub";
	public static final String MAT_SUPPLIER = "material";
	
	//编码规则code
	public static final String 分包供应商编码规则 = "ZDS_SUB_SUPPLIER";
	public static final String 分包联系人编码规则 = "ZDS_SUB_LINKER";
	public static final String 物资供应商编码规则 = "ZDS_MAT_SUPPLIER";
	public static final String 物资联系人编码规则 = "ZDS_MAT_LINKER";
	
	//账号名称
	public static final String 分包领料人 = "分包领料人";
	public static final String 分包联系人 = "分包联系人";
	public static final String 分包项目经理 = "分包项目经理";
	public static final String 物资联系人 = "物资联系人";
	
	/**
	 * Keyed by the exact attachment display name, with a Boolean per name; a name spelled any
	 * other way, even differing only in the bracketed note, returns null rather than false.
	 */
	public static final Map<String, Boolean> subAttachNameMap = new HashMap<String, Boolean>() {{
		put("分包商-公司调查表", true);
		put("分包商业绩表（业绩≥3份，提供合同关键页扫描件）", true);
		put("法人资格证明、授权委托书、近六个月社保证明", true);
		put("营业执照（必须上传盖公章版执照扫描件）", true);
		put("资质类证书（有资质的，必须上传盖公章版资质文件扫描件）", false);
		put("安全许可证（施工类企业必须上传盖公章版文件扫描件）", false);
		put("纳税等级证明（必须）", true);
		put("开户行银行信息（必须上传盖公章版文件扫描件）", true);
	}};
	
	/**
	 * Neither name here appears in subAttachNameMap, so a sub-supplier attachment name is found in
	 * at most one of the two tables.
	 */
	public static final Map<String, Boolean> excludeNameMap = new HashMap<String, Boolean>() {{
		put("分包商考察报告", true);//必填需要锁定
		put("分包商考察引进评分表（签字扫描件）", true);//必填需要锁定
	}};
	
	public static final Map<String, Boolean> matCompanyAttachNameMap = new HashMap<String, Boolean>() {{
		put("采购商-公司调查表", true);
		put("采购商业绩表（业绩≥3份，提供合同关键页扫描件）", false);
		put("法人资格证明、授权委托书", true);
		put("营业执照（必须上传盖公章版执照扫描件）", true);
		put("纳税等级证明（必须）", true);
		put("开户行银行信息（必须上传盖公章版文件扫描件）", true);
		put("采购商考察报告", false);
		put("资质类证书（有资质的，必须上传盖公章版资质文件扫描件）", false);
		put("安全许可证（施工类企业必须上传盖公章版文件扫描件）", false);
		put("生产商出具的授权文件", true);
	}};
	
	/**
	 * Holds the same names as matCompanyAttachNameMap except two: the qualification-certificate
	 * key carries extra text and maps to true, and the manufacturer authorisation entry is absent.
	 * A name looked up in the wrong one of these two tables can therefore return null.
	 */
	public static final Map<String, Boolean> pdCompanyAttachNameMap = new HashMap<String, Boolean>() {{
		put("采购商-公司调查表", true);
		put("采购商业绩表（业绩≥3份，提供合同关键页扫描件）", false);
		put("法人资格证明、授权委托书", true);
		put("营业执照（必须上传盖公章版执照扫描件）", true);
		put("纳税等级证明（必须）", true);
		put("开户行银行信息（必须上传盖公章版文件扫描件）", true);
		put("采购商考察报告", false);
		put("资质类证书（有资质的，必须上传盖公章版资质文件扫描件）安环认证体系、质量认证体系", true);
		put("安全许可证（施工类企业必须上传盖公章版文件扫描件）", false);
	}};
	
	public static final String 供应商邀请短信模板编码 = "SMS_465350426";
	public static final String 联系人邀请短信模板编码 = "SMS_465340426";
	public static final String 供应商注册成功短信模板编码 = "SMS_465330440";

	public static final String SIGN_NAME = "示例供方平台";
	//变更
	public static final Integer CHANGE_NO = 1;
	public static final Integer CHANGE_ING = 2;
	public static final Integer CHANGE_OVER = 3;
	/**
	 * Keys are the boxed CHANGE_* constants, and HashMap compares keys with equals, so
	 * CHANGE_STATUS.get(2) returns 变更中 even for an Integer not taken from CHANGE_ING. An unmapped
	 * code such as 0 returns null.
	 */
	public static final Map<Integer, String> CHANGE_STATUS = new HashMap<>();
	static {
		CHANGE_STATUS.put(CHANGE_NO, "未变更");
		CHANGE_STATUS.put(CHANGE_ING, "变更中");
		CHANGE_STATUS.put(CHANGE_OVER, "已变更");
	}

	//供应商来源
	public static final Integer SOURCE_TYPE_EL = 1;
	public static final Integer SOURCE_TYPE_SUPPLIER = 2;
	/**
	 * Only codes 1 and 2 are mapped, so any other source code yields null.
	 */
	public static final Map<Integer, String> OUT_SOURCE_TYPE = new HashMap<>();
	static {
		OUT_SOURCE_TYPE.put(SOURCE_TYPE_EL, "代注册");
		OUT_SOURCE_TYPE.put(SOURCE_TYPE_SUPPLIER, "邀请准入");
	}
	
	/** 邀请码状态 1供方待填报 2初审待确认 3审核中 4已驳回供方 5已作废 6已准入*/
	public static final String INVITE_STATUS_FILL = "1";
	public static final String INVITE_STATUS_AFFIRM = "2";
	public static final String INVITE_STATUS_COMMIT = "3";
	public static final String INVITE_STATUS_BACK = "4";
	public static final String INVITE_STATUS_INVALID = "5";
	public static final String INVITE_STATUS_APPROVE = "6";
	/**
	 * Keyed by String, so INVITE_STATUS.get("3") gives 审核中, but get(3) with an Integer gives null
	 * because an Integer never equals a String.
	 */
	public static final Map<String, String> INVITE_STATUS = new HashMap<>();
	static {
		INVITE_STATUS.put(INVITE_STATUS_FILL, "供方待填报");
		INVITE_STATUS.put(INVITE_STATUS_AFFIRM, "初审待确认");
		INVITE_STATUS.put(INVITE_STATUS_COMMIT, "审核中");
		INVITE_STATUS.put(INVITE_STATUS_BACK, "已驳回供方");
		INVITE_STATUS.put(INVITE_STATUS_INVALID, "已作废");
		INVITE_STATUS.put(INVITE_STATUS_APPROVE, "已准入");
	}
	
	/** 流程类型 1发布邀请 2供方填报 3准入提交 4驳回供方 5手动作废 6已准入 7准入审批驳回 8过期作废*/
	public static final String FLOW_TYPE_INVITE = "1";
	public static final String FLOW_TYPE_FILL = "2";
	public static final String FLOW_TYPE_COMMIT = "3";
	public static final String FLOW_TYPE_BACK = "4";
	public static final String FLOW_TYPE_INVALID = "5";
	public static final String FLOW_TYPE_APPROVE = "6";
	public static final String FLOW_TYPE_APPROVE_BACK = "7";
	public static final String FLOW_TYPE_INVALID_EXPIRY = "8";
	/**
	 * Flow codes share the digits 1 to 6 with INVITE_STATUS but not their meaning: "1" is 发布邀请
	 * here and 供方待填报 there, so each code must be looked up in the map of its own kind.
	 */
	public static final Map<String, String> FLOW_TYPE = new HashMap<>();
	static {
		FLOW_TYPE.put(FLOW_TYPE_INVITE, "发布邀请");
		FLOW_TYPE.put(FLOW_TYPE_FILL, "供方填报");
		FLOW_TYPE.put(FLOW_TYPE_COMMIT, "准入提交");
		FLOW_TYPE.put(FLOW_TYPE_BACK, "驳回供方");
		FLOW_TYPE.put(FLOW_TYPE_INVALID, "手动作废");
		FLOW_TYPE.put(FLOW_TYPE_APPROVE, "已准入");
		FLOW_TYPE.put(FLOW_TYPE_APPROVE_BACK, "准入审批驳回");
		FLOW_TYPE.put(FLOW_TYPE_INVALID_EXPIRY, "过期作废");
	}
	
	/**身份证件类型：1身份证 2护照 3港澳通行证 4台胞证*/
	public static final Integer ID_CARD_SF = 1;
	public static final Integer ID_CARD_HZ = 2;
	public static final Integer ID_CARD_GA = 3;
	public static final Integer ID_CARD_TB = 4;
	/**
	 * Integer-keyed like CHANGE_STATUS, so codes outside 1 to 4 return null.
	 */
	public static final Map<Integer, String> ID_CARD_TYPE = new HashMap<>();
	static {
		ID_CARD_TYPE.put(ID_CARD_SF, "身份证");
		ID_CARD_TYPE.put(ID_CARD_HZ, "护照");
		ID_CARD_TYPE.put(ID_CARD_GA, "港澳通行证");
		ID_CARD_TYPE.put(ID_CARD_TB, "台胞证");
	}
	
	/**联系人标识：1战略对接人 2常用 3临时 4限用*/
	public static final Integer LINKER_ZL = 1;
	public static final Integer LINKER_CY = 2;
	public static final Integer LINKER_LS = 3;
	public static final Integer LINKER_XY = 4;
	public static final Map<Integer, String> LINKER_MARK = new HashMap<>();
	static {
		LINKER_MARK.put(LINKER_ZL, "战略对接人");
		LINKER_MARK.put(LINKER_CY, "常用");
		LINKER_MARK.put(LINKER_LS, "临时");
		LINKER_MARK.put(LINKER_XY, "限用");
	}
	
	public static final String SUPPLIER_TYPE_ZCKF = "1";
	public static final String SUPPLIER_TYPE_JFZD = "2";
	public static final String SUPPLIER_TYPE_JFTJ = "3";
	public static final String SUPPLIER_TYPE_ZFZD = "4";
	public static final String SUPPLIER_TYPE_ZFTJ = "5";
	/**
	 * String-keyed, unlike the Integer-keyed ID_CARD_TYPE and LINKER_MARK, so the code must be
	 * passed as a String such as "4".
	 */
	public static final Map<String, String> SUPPLIER_TYPE = new HashMap<>();
	static {
		SUPPLIER_TYPE.put(SUPPLIER_TYPE_ZCKF, "正常开发");
		SUPPLIER_TYPE.put(SUPPLIER_TYPE_JFZD, "甲方指定");
		SUPPLIER_TYPE.put(SUPPLIER_TYPE_JFTJ, "甲方推荐");
		SUPPLIER_TYPE.put(SUPPLIER_TYPE_ZFZD, "政府指定");
		SUPPLIER_TYPE.put(SUPPLIER_TYPE_ZFTJ, "政府推荐");
	}
}
