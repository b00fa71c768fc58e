/*
 * Holds shared constants for supplier admission and change handling: yes/no flags in Integer and
 * String form, bill type and attachment source identifiers, supplier and linker identifiers, role
 * names, SMS settings, and several code-to-label maps. Each map is filled once when the class
 * loads, by a double-brace initializer or a static block, and callers read a label by passing the
 * matching constant as the key. The final modifier only fixes each map reference; the maps stay
 * ordinary mutable HashMaps, so a put from any caller changes them for the whole application.
 */
package com.lorlalio.business.zdssupbusiness.common.cons;

import java.util.HashMap;
import java.util.Map;

public class PlanConstant {
    /**
     * Yes/no flags come in two forms so a caller can compare against Integer or String values
     * without converting; INTEGER_NO.equals(STRING_NO) is false, so the form must match the
     * value's type.
     */
    public static final Integer INTEGER_NO = 0;
    public static final Integer INTEGER_YES = 1;
    public static final String STRING_NO = "0";
    public static final String STRING_YES = "1";
    public static final String NEW_BILL_TYPE = "EJCBT202311000004";
    public static final String CHANGE_BILL_TYPE = "EJCBT202311000010";
    /**
     * Fixed user-facing message text for when access to a service is denied.
     */
    public static final String noPower = "无权限访问该服务，请先联系管理员进行授权！";
    public static final String BILL_SOURCE_TYPE = "attachMgr";
    public static final String CERT_SOURCE_TYPE = "cert";
    public static final String FILE_SOURCE_TYPE = "file";
    public static final String LEGAL_PERSON_SOURCE_TYPE = "legalPersonFile";
    public static final String AGENT_SOURCE_TYPE = "agentFile";
    /**
     * Supplier category discriminators; SUB_SUPPLIER and MAT_SUPPLIER pair with the sub and mat
     * identifiers and linker role names below.
     */
    public static final String SUB_SUPPLIER = "sub";
    public static final String MAT_SUPPLIER = "material";
    /**
     * String identifiers, one per supplier or linker kind; any code that uses them depends on the
     * exact text.
     */
    public static final String 分包供应商编码规则 = "ZDS_SUB_SUPPLIER";
    public static final String 分包联系人编码规则 = "ZDS_SUB_LINKER";
    public static final String 物资供应商编码规则 = "ZDS_MAT_SUPPLIER";
    public static final String 物资联系人编码规则 = "ZDS_MAT_LINKER";
    public static final String 分包领料人 = "分包领料人";
    public static final String 分包联系人 = "分包联系人";
    public static final String 分包项目经理 = "分包项目经理";
    public static final String 物资联系人 = "物资联系人";

    /**
     * Attachment names mapped to a Boolean flag; the double-brace form builds an anonymous HashMap
     * subclass whose instance initializer runs the puts. A lookup must match the full name text
     * exactly, including the full-width brackets, or get returns null.
     */
    public static final Map<String, Boolean> subAttachNameMap = new HashMap<String, Boolean>() {
        {
            put("分包商-公司调查表", true);
            put("分包商业绩表（业绩≥3份，提供合同关键页扫描件）", true);
            put("法人资格证明、授权委托书、近六个月社保证明", true);
            put("营业执照（必须上传盖公章版执照扫描件）", true);
            put("资质类证书（有资质的，必须上传盖公章版资质文件扫描件）", false);
            put("安全许可证（施工类企业必须上传盖公章版文件扫描件）", false);
            put("纳税等级证明（必须）", true);
            put("开户行银行信息（必须上传盖公章版文件扫描件）", true);
        }
    };

    /**
     * Attachment names kept apart from the sub-supplier list above; every value here is true, so
     * containsKey and get give the same answer.
     */
    public static final Map<String, Boolean> excludeNameMap = new HashMap<String, Boolean>() {
        {
            put("分包商考察报告", true);
            put("分包商考察引进评分表（签字扫描件）", true);
        }
    };

    /**
     * Material supplier company attachments; only 其他 carries false, and every other entry is true.
     */
    public static final Map<String, Boolean> matCompanyAttachNameMap = new HashMap<String, Boolean>() {
        {
            put("营业执照", true);
            put("纳税等级证明", true);
            put("安环认证体系", true);
            put("质量认证体系", true);
            put("公司调查表", true);
            put("生产商出具的授权文件", true);
            put("其他", false);
        }
    };

    /**
     * Attachment names for the legal representative documents of a material supplier, both flagged
     * true.
     */
    public static final Map<String, Boolean> matPersonAttachNameMap = new HashMap<String, Boolean>() {
        {
            put("法定代表人资格证明书", true);
            put("法定代表人授权书", true);
        }
    };

    // 短信模板编码及签名
    public static final String 供应商邀请短信模板编码 = "SMS_465350426";
    public static final String 联系人邀请短信模板编码 = "SMS_465340426";
    public static final String 供应商注册成功短信模板编码 = "SMS_465330440";
    public static final String SIGN_NAME = "示例签名";

    /**
     * Change state codes are Integers and key CHANGE_STATUS by those Integers, so
     * CHANGE_STATUS.get(2) yields 变更中 while get("2") yields null.
     */
    public final static Integer CHANGE_NO = 1;
    public final static Integer CHANGE_ING = 2;
    public final static Integer CHANGE_OVER = 3;
    public final static Map<Integer, String> CHANGE_STATUS = new HashMap<Integer, String>();

    static {
        CHANGE_STATUS.put(CHANGE_NO, "未变更");
        CHANGE_STATUS.put(CHANGE_ING, "变更中");
        CHANGE_STATUS.put(CHANGE_OVER, "已变更");
    }

    /**
     * Ways a supplier entered, labelled in OUT_SOURCE_TYPE: 1 is 代注册 and 2 is 邀请准入.
     */
    public final static Integer SOURCE_TYPE_EL = 1;
    public final static Integer SOURCE_TYPE_SUPPLIER = 2;
    public final static Map<Integer, String> OUT_SOURCE_TYPE = new HashMap<Integer, String>();

    static {
        OUT_SOURCE_TYPE.put(SOURCE_TYPE_EL, "代注册");
        OUT_SOURCE_TYPE.put(SOURCE_TYPE_SUPPLIER, "邀请准入");
    }

    /**
     * Invitation states are Strings; INVITE_STATUS below is keyed by the same literal digits
     * rather than by these constants, so a changed constant value must be mirrored in that map by
     * hand.
     */
    public final static String INVITE_STATUS_FILL = "1";
    public final static String INVITE_STATUS_AFFIRM = "2";
    public final static String INVITE_STATUS_COMMIT = "3";
    public final static String INVITE_STATUS_BACK = "4";
    public final static String INVITE_STATUS_INVALID = "5";
    public final static String INVITE_STATUS_APPROVE = "6";

    public final static Map<String, String> INVITE_STATUS = new HashMap<String, String>();

    static {
        INVITE_STATUS.put("1", "供方待填报");
        INVITE_STATUS.put("2", "初审待确认");
        INVITE_STATUS.put("3", "审核中");
        INVITE_STATUS.put("4", "已驳回供方");
        INVITE_STATUS.put("5", "已作废");
        INVITE_STATUS.put("6", "已准入");
    }

    /**
     * Supplier change states share the digits 1 to 6 with the invitation states, and their labels
     * match for 1 to 4 but differ at 5 and 6. For example,
     * SUPPLIER_CHANGE_STATUS.get(CHANGE_STATUS_INVALID) gives 已删除, while
     * INVITE_STATUS.get(INVITE_STATUS_INVALID) gives 已作废. These String codes go with
     * SUPPLIER_CHANGE_STATUS, not with the Integer-keyed CHANGE_STATUS map.
     */
    public final static String CHANGE_STATUS_FILL = "1";
    public final static String CHANGE_STATUS_AFFIRM = "2";
    public final static String CHANGE_STATUS_COMMIT = "3";
    public final static String CHANGE_STATUS_BACK = "4";
    public final static String CHANGE_STATUS_INVALID = "5";
    public final static String CHANGE_STATUS_APPROVE = "6";

    public final static Map<String, String> SUPPLIER_CHANGE_STATUS = new HashMap<String, String>();

    static {
        SUPPLIER_CHANGE_STATUS.put("1", "供方待填报");
        SUPPLIER_CHANGE_STATUS.put("2", "初审待确认");
        SUPPLIER_CHANGE_STATUS.put("3", "审核中");
        SUPPLIER_CHANGE_STATUS.put("4", "已驳回供方");
        SUPPLIER_CHANGE_STATUS.put("5", "已删除");
        SUPPLIER_CHANGE_STATUS.put("6", "已通过");
    }


    /**
     * Flow record types reuse the digits 1 to 6 and add 7 for an approval rejection and 8 for
     * expiry; FLOW_TYPE is again keyed by the literal digits.
     */
    public final static String FLOW_TYPE_INVITE = "1";
    public final static String FLOW_TYPE_FILL = "2";
    public final static String FLOW_TYPE_COMMIT = "3";
    public final static String FLOW_TYPE_BACK = "4";
    public final static String FLOW_TYPE_INVALID = "5";
    public final static String FLOW_TYPE_APPROVE = "6";
    public final static String FLOW_TYPE_APPROVE_BACK = "7";
    public final static String FLOW_TYPE_INVALID_EXPIRY = "8";


    public final static Map<String, String> FLOW_TYPE = new HashMap<String, String>();

    static {
        FLOW_TYPE.put("1", "发布邀请");
        FLOW_TYPE.put("2", "供方填报");
        FLOW_TYPE.put("3", "准入提交");
        FLOW_TYPE.put("4", "驳回供方");
        FLOW_TYPE.put("5", "手动作废");
        FLOW_TYPE.put("6", "已准入");
        FLOW_TYPE.put("7", "准入审批驳回");
        FLOW_TYPE.put("8", "过期作废");
    }

    /**
     * Identity document types, Integer keyed; ID_CARD_TYPE.get(ID_CARD_GA) gives 港澳通行证.
     */
    public final static Integer ID_CARD_SF = 1;
    public final static Integer ID_CARD_HZ = 2;
    public final static Integer ID_CARD_GA = 3;
    public final static Integer ID_CARD_TB = 4;

    public final static Map<Integer, String> ID_CARD_TYPE = new HashMap<Integer, String>();

    static {
        ID_CARD_TYPE.put(ID_CARD_SF, "身份证");
        ID_CARD_TYPE.put(ID_CARD_HZ, "护照");
        ID_CARD_TYPE.put(ID_CARD_GA, "港澳通行证");
        ID_CARD_TYPE.put(ID_CARD_TB, "台胞证");
    }

    /**
     * Linker marks are Integer keys into LINKER_MARK; an unknown mark such as 0 or 5 makes get
     * return null.
     */
    public final static Integer LINKER_ZL = 1;
    public final static Integer LINKER_CY = 2;
    public final static Integer LINKER_LS = 3;
    public final static Integer LINKER_XY = 4;

    public final static Map<Integer, String> LINKER_MARK = new HashMap<Integer, String>();

    static {
        LINKER_MARK.put(LINKER_ZL, "战略对接人");
        LINKER_MARK.put(LINKER_CY, "常用");
        LINKER_MARK.put(LINKER_LS, "临时");
        LINKER_MARK.put(LINKER_XY, "限用");
    }

    /**
     * Supplier source types use the String digits 1 to 5 as keys in SUPPLIER_TYPE.
     */
    public static final String SUPPLIER_TYPE_ZCKF = "1";
    public static final String SUPPLIER_TYPE_JFZD = "2";
    public static final String SUPPLIER_TYPE_JFTJ = "3";
    public static final String SUPPLIER_TYPE_ZFZD = "4";
    public static final String SUPPLIER_TYPE_ZFTJ = "5";

    public static final Map<String, String> SUPPLIER_TYPE = new HashMap<String, String>();

    static {
        SUPPLIER_TYPE.put("1", "正常开发");
        SUPPLIER_TYPE.put("2", "甲方指定");
        SUPPLIER_TYPE.put("3", "甲方推荐");
        SUPPLIER_TYPE.put("4", "政府指定");
        SUPPLIER_TYPE.put("5", "政府推荐");
    }


    /**
     * Feedback categories; FEEDBACK_TYPE.get(FEEDBACK_TYPE_OTH) gives 其他反馈, and any code outside 1
     * to 3 gives null.
     */
    public static final String FEEDBACK_TYPE_INQUIRY = "1";
    public static final String FEEDBACK_TYPE_AGREE = "2";
    public static final String FEEDBACK_TYPE_OTH = "3";

    public static final Map<String, String> FEEDBACK_TYPE = new HashMap<String, String>();

    static {
        FEEDBACK_TYPE.put("1", "询价反馈");
        FEEDBACK_TYPE.put("2", "履约反馈");
        FEEDBACK_TYPE.put("3", "其他反馈");
    }

}
