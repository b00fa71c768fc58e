/*
 * Holds shared constants for supplier onboarding and change workflows: status, flow and type
 * codes, each paired with a HashMap that turns the code into a Chinese display label. It also
 * holds the attachment checklists for each supplier kind, lock-key prefixes, SMS template codes
 * and relative ERP endpoint paths. Several pairs of maps translate codes between the supply-chain
 * side and ERP in both directions. Every member is static, and the maps are filled in static
 * blocks when the class loads. A lookup with a code that has no entry returns null from
 * HashMap.get.
 */
package com.lorlalio.business.zdssupplier.cons;

import java.util.HashMap;
import java.util.Map;

public class PlanConstant {
    /**
     * These yes/no flags come in an Integer pair and a String pair, so compare them with the
     * matching type; boxed Integers should be compared with equals, because == only happens to
     * work for small cached values.
     */
    public static final Integer INTEGER_NO = 0;
    public static final Integer INTEGER_YES = 1;
    public static final String STRING_NO = "0";
    public static final String STRING_YES = "1";
    // 新增单据交易类别
    public static final String NEW_BILL_TYPE = "EJCBT202311000004";
    public static final String CHANGE_BILL_TYPE = "EJCBT202311000010";
    /**
     * User-facing message for a call made without permission; it asks the user to contact an
     * administrator for authorization.
     */
    public static final String noPower = "无权限访问该服务，请先联系管理员进行授权！";

    // 单据附件类型
    public static final String BILL_SOURCE_TYPE = "attachMgr";
    /**
     * Each value tags where an uploaded file belongs. The before/after pairs for legal person,
     * agent and certify keep the earlier and the new file apart under different source types.
     */
    public static final String CERT_SOURCE_TYPE = "cert";
    public static final String FILE_SOURCE_TYPE = "file";
    public static final String LEGAL_PERSON_SOURCE_TYPE = "legalPersonFile";
    public static final String BEFORE_LEGAL_PERSON_SOURCE_TYPE = "beforePersonFile";
    public static final String BEFORE_AGENT_SOURCE_TYPE = "beforeAgentFile";
    public static final String AGENT_SOURCE_TYPE = "agentFile";
    public static final String BEFORE_CERTIFY_SOURCE_TYPE = "beforeCertify";
    public static final String CERTIFY_SOURCE_TYPE = "certify";
    // 供应商编码类型
    public static final String SUB_SUPPLIER = "sub";
    public static final String MAT_SUPPLIER = "material";


    // 项目经理文件业务类型
    public static final String 项目经理证书文件_业务类型 = "userCF";
    public static final String 项目经理社保文件_业务类型 = "userSSC";
    // 供应商编码规则
    public static final String 分包供应商编码规则 = "ZDS_SUB_SUPPLIER";
    public static final String 分包联系人编码规则 = "ZDS_SUB_LINKER";
    public static final String 物资供应商编码规则 = "ZDS_MAT_SUPPLIER";
    public static final String 物资联系人编码规则 = "ZDS_MAT_LINKER";

    public static final String ERP空值 = "00000000-0000-0000-0000-000000000000";
    // 供应商协同被操作加锁键值
    public static final String 供应商协同加锁键值前缀 = "sup::tenant::coo";
    public static final String 供应商联系人协同加锁键值前缀 = "sup::linker::coo";
    public static final String 供应商项目经理协同加锁键值前缀 = "sup::manager::coo";
    // 业务角色名称
    public static final String 分包领料人 = "分包领料人";
    public static final String 分包联系人 = "分包联系人";
    public static final String 分包项目经理 = "分包项目经理";
    public static final String 物资联系人 = "物资联系人";
    public static final String 分包管理员= "分包管理员";
    public static final String 物资管理员= "物资管理员";

    // 分包商应上传附件
    public static final Map<String, Boolean> subAttachNameMap = new HashMap<String, Boolean>(){{
        put("分包商-公司调查表", true);
        put("分包商业绩表（业绩≥3份，提供合同关键页扫描件）", true);
        put("法人资格证明、授权委托书、近六个月社保证明", true);
        put("营业执照（必须上传盖公章版执照扫描件）", true);
        put("资质类证书（有资质的，必须上传盖公章版资质文件扫描件）", false);
        put("安全许可证（施工类企业必须上传盖公章版文件扫描件）", false);
        put("纳税等级证明（必须）", true);
        put("开户行银行信息（必须上传盖公章版文件扫描件）", true);
        put("分包商考察报告", true);
        put("分包商考察引进评分表（签字扫描件）", true);
    }};
    // 排除的附件
    public static final Map<String, Boolean> excludeNameMap = new HashMap<String, Boolean>(){{
        put("分包商考察报告", true);
        put("分包商考察引进评分表（签字扫描件）", true);
    }};
    // 物资供应商应上传的附件
    public static final Map<String, Boolean> matCompanyAttachNameMap = new HashMap<String, Boolean>(){{
        put("采购商-公司调查表", true);
        put("采购商业绩表（业绩≥3份，提供合同关键页扫描件）", false);
        put("法人资格证明、授权为委托书", true);
        put("营业执照（必须上传盖公章版执照扫描件）", true);
        put("纳税等级证明（必须）", true);
        put("开户行银行信息（必须上传盖公章版文件扫描件）", true);
        put("采购商考察报告", false);
        put("资质类证书（有资质的，必须上传盖公章版资质文件扫描件）", false);
        put("安全许可证（施工类企业必须上传盖公章版文件扫描件）", false);
        put("生产商出具的授权文件", true);
    }};


    // pd 类供应商应上传的附件
    public static final Map<String, Boolean> pdCompanyAttachNameMap = new HashMap<String, Boolean>(){{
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

    //短信模板
    public static final String 供应商邀请短信模板编码 = "SMS_501800925";
    public static final String 联系人邀请短信模板编码 = "SMS_501820845";
    public static final String 供应商注册成功短信模板编码 = "SMS_501605897";
    public static final String 供方消息通知短信模板编码 = "SMS_465330440";
    public static final String SIGN_NAME = "示例公司";

    // 变更状态
    public static final Integer CHANGE_NO = 1;
    public static final Integer CHANGE_ING = 2;
    public static final Integer CHANGE_OVER= 3;
    /**
     * Each static block must sit below the constants it reads, because Java runs static
     * initializers in textual order.
     */
    public static final Map<Integer, String> CHANGE_STATUS = new HashMap<>();
    static {
        CHANGE_STATUS.put(CHANGE_NO, "未变更");
        CHANGE_STATUS.put(CHANGE_ING, "变更中");
        CHANGE_STATUS.put(CHANGE_OVER, "已变更");
    }

    // 来源类型
    public static final Integer SOURCE_TYPE_EL = 1;
    public static final Integer SOURCE_TYPE_SUPPLIER = 2;
    public static final Map<Integer, String> OUT_SOURCE_TYPE = new HashMap<>();
    static {
        OUT_SOURCE_TYPE.put(SOURCE_TYPE_EL, "代注册");
        OUT_SOURCE_TYPE.put(SOURCE_TYPE_SUPPLIER, "邀请准入");
    }

    // 邀请状态
    public static final String INVITE_STATUS_FILL = "1";
    public static final String INVITE_STATUS_AFFIRM = "2";
    public static final String INVITE_STATUS_COMMIT = "3";
    public static final String INVITE_STATUS_BACK = "4";
    public static final String INVITE_STATUS_INVALID = "5";
    public static final String INVITE_STATUS_APPROVE = "6";

    public static final Map<String,String> INVITE_STATUS = new HashMap<>();
    static {
        INVITE_STATUS.put(INVITE_STATUS_FILL, "供方待填报");
        INVITE_STATUS.put(INVITE_STATUS_AFFIRM, "初审待确认");
        INVITE_STATUS.put(INVITE_STATUS_COMMIT, "审核中");
        INVITE_STATUS.put(INVITE_STATUS_BACK, "已驳回供方");
        INVITE_STATUS.put(INVITE_STATUS_INVALID, "已作废");
        INVITE_STATUS.put(INVITE_STATUS_APPROVE, "已准入");
    }

    // 供应商变更状态
    public static final String CHANGE_STATUS_FILL = "1";
    public static final String CHANGE_STATUS_AFFIRM = "2";
    public static final String CHANGE_STATUS_COMMIT = "3";
    public static final String CHANGE_STATUS_BACK = "4";
    public static final String CHANGE_STATUS_INVALID = "5";
    public static final String CHANGE_STATUS_APPROVE = "6";

    public static final Map<String,String> SUPPLIER_CHANGE_STATUS = new HashMap<>();
    static {
        SUPPLIER_CHANGE_STATUS.put(CHANGE_STATUS_FILL, "供方待填报");
        SUPPLIER_CHANGE_STATUS.put(CHANGE_STATUS_AFFIRM, "初审待确认");
        SUPPLIER_CHANGE_STATUS.put(CHANGE_STATUS_COMMIT, "审核中");
        SUPPLIER_CHANGE_STATUS.put(CHANGE_STATUS_BACK, "已驳回供方");
        SUPPLIER_CHANGE_STATUS.put(CHANGE_STATUS_INVALID, "已删除");
        SUPPLIER_CHANGE_STATUS.put(CHANGE_STATUS_APPROVE, "已通过");
    }
    // 流转类型
    public static final String FLOW_TYPE_INVITE = "1";
    public static final String FLOW_TYPE_FILL = "2";
    public static final String FLOW_TYPE_COMMIT = "3";
    public static final String FLOW_TYPE_BACK = "4";
    public static final String FLOW_TYPE_INVALID = "5";
    public static final String FLOW_TYPE_APPROVE = "6";
    public static final String FLOW_TYPE_APPROVE_BACK = "7";
    public static final String FLOW_TYPE_INVALID_EXPIRY = "8";

    public static final Map<String,String> FLOW_TYPE = new HashMap<>();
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

    // 证件类型
    public static final Integer ID_CARD_SF = 1;
    public static final Integer ID_CARD_HZ = 2;
    public static final Integer ID_CARD_GA = 3;
    public static final Integer ID_CARD_TB = 4;
    public static final Map<Integer,String> ID_CARD_TYPE = new HashMap<>();
    static {
        ID_CARD_TYPE.put(ID_CARD_SF,"身份证");
        ID_CARD_TYPE.put(ID_CARD_HZ,"护照");
        ID_CARD_TYPE.put(ID_CARD_GA,"港澳通行证");
        ID_CARD_TYPE.put(ID_CARD_TB,"台胞证");
    }


    // 分包供方联系人标签
    public static final Integer LINKER_ZL = 1;
    public static final Integer LINKER_CY = 2;
    public static final Integer LINKER_LS = 3;
    public static final Integer LINKER_XY = 4;
    public static final Map<Integer,String> LINKER_MARK = new HashMap<>();
    static {
        LINKER_MARK.put(LINKER_ZL,"战略对接人");
        LINKER_MARK.put(LINKER_CY,"常用");
        LINKER_MARK.put(LINKER_LS,"临时");
        LINKER_MARK.put(LINKER_XY,"限用");
    }

    // 供方类型
    public static final String SUPPLIER_TYPE_ZCKF = "1";
    public static final String SUPPLIER_TYPE_JFZD = "2";
    public static final String SUPPLIER_TYPE_JFTJ = "3";
    public static final String SUPPLIER_TYPE_ZFZD = "4";
    public static final String SUPPLIER_TYPE_ZFTJ = "5";
    public static final Map<String,String> SUPPLIER_TYPE = new HashMap<>();
    static {
        SUPPLIER_TYPE.put(SUPPLIER_TYPE_ZCKF,"正常开发");
        SUPPLIER_TYPE.put(SUPPLIER_TYPE_JFZD,"甲方指定");
        SUPPLIER_TYPE.put(SUPPLIER_TYPE_JFTJ,"甲方推荐");
        SUPPLIER_TYPE.put(SUPPLIER_TYPE_ZFZD,"政府指定");
        SUPPLIER_TYPE.put(SUPPLIER_TYPE_ZFTJ,"政府推荐");
    }
    // 推送接口URL
    public static final String 分包供应商变更同步ERP地址 = "/cefoc/yql/EditSubContractorList";
    public static final String 分包供应商新增同步ERP地址 = "/cefoc/yql/AddSubContractorList";
    public static final String 物资供应商新增同步ERP地址 = "/cefoc/yql/AddMESupplierList";
    public static final String 物资供应商变更同步ERP地址 = "/cefoc/yql/EditMESupplierList";

    // 同步类型
    public static final String 供应商新增同步ERP = "supAdd";
    public static final String 供应商变更同步ERP = "supChange";
    public static final String 联系人新增同步ERP = "linkerAdd";
    public static final String 联系人变更同步ERP = "linkerChange";


    // 战略协议推送接口标签
    public static final Integer 信息新增 = 1;
    public static final Integer 信息删除 = 2;
    public static final Integer 信息修订 = 3;

    // 分包商 战略推送接口URL
    public static final String 分包商战略协议推送ERP地址 = "/rest/services/EL001/ELTOESB/v202512_01/AddUpdateAgreementAdjustSub?type=";
    // 物资商 战略推送接口URL
    public static final String 物资供应商战略协议推送ERP地址 = "/rest/services/EL001/ELTOESB/v202512_01/AddUpdateAgreementAdjustMe?type=";
    // 战略推送接口标签
    public static final Integer 战略协议添加 = 1;
    public static final Integer 战略协议修改 = 2;
    public static final Integer 战略协议删除 = 3;

    // 分包商等级调整 同步到 ERP URL
    public static final String 分包商等级调整推送ERP地址= "/rest/services/EL001/ELTOESB/v202512_01/AddSubContractorSubC";

    // 供应商等级调整 同步到 ERP URL
    public static final String 供应商等级调整推送ERP地址= "/rest/services/EL001/ELTOESB/v202512_01/AddMESupplierInfoSubC";

    // 分包商状态变更 同步到 ERP URL
    public static final String 分包商状态调整推送ERP地址= "/rest/services/EL001/ELTOESB/v202512_01/AddCompanyStatusLogSub";

    // 分包商询价使用申请 同步到 ERP URL
    public static final String 分包商询价使用申请推送ERP地址= "/rest/services/EL001/ELTOESB/v202512_01/AddHeadquartersTraining";

    /**
     *      物资供应商属性 (供应链存在生产商/贸易商-代理型/贸易商-项目授权型, ERP 参数值范围:0-生产商 1-贸易商(代理型) 2-贸易商(项目授权型))
     *              参数值设置规则前边(主业务) +1(从业务)   eg:     ERP生产商参数值:0  ->  供应链的生产商:1
     */
    public static final String MAT_MATERIAL_PROPERTY_PRODUCER = "1";
    public static final String MAT_MATERIAL_PROPERTY_AGENT = "2";
    public static final String MAT_MATERIAL_PROPERTY_PRJAUTH = "3";

    /**
     * MAT_MATERIAL_PROPERTY labels the supply-chain side codes "1" to "3". The ERP codes "0" to
     * "2" are declared just below.
     */
    public static final Map<String,String> MAT_MATERIAL_PROPERTY = new HashMap<>();
    static {
        MAT_MATERIAL_PROPERTY.put(MAT_MATERIAL_PROPERTY_PRODUCER,"生产商");
        MAT_MATERIAL_PROPERTY.put(MAT_MATERIAL_PROPERTY_AGENT,"贸易商-代理型");
        MAT_MATERIAL_PROPERTY.put(MAT_MATERIAL_PROPERTY_PRJAUTH,"贸易商-项目授权型");
    }

    public static final String ERP_MAT_MATERIAL_PROPERTY_PRODUCER = "0";
    public static final String ERP_MAT_MATERIAL_PROPERTY_AGENT = "1";
    public static final String ERP_MAT_MATERIAL_PROPERTY_PRJAUTH = "2";

    /**
     * The two maps are exact inverses. For example, ERP "1" maps to supply-chain "2", and "2" maps
     * back to ERP "1". When adding a property, update both maps so a round trip stays lossless.
     */
    public static final Map<String,String> ERP_TO_EL_MAT_MATERIAL_PROPERTY = new HashMap<>();      // erp->供应链
    public static final Map<String,String> EL_TO_ERP_MAT_MATERIAL_PROPERTY = new HashMap<>();      // 供应链->erp
    static {
        ERP_TO_EL_MAT_MATERIAL_PROPERTY.put(ERP_MAT_MATERIAL_PROPERTY_PRODUCER, "1");
        ERP_TO_EL_MAT_MATERIAL_PROPERTY.put(ERP_MAT_MATERIAL_PROPERTY_AGENT, "2");
        ERP_TO_EL_MAT_MATERIAL_PROPERTY.put(ERP_MAT_MATERIAL_PROPERTY_PRJAUTH, "3");

        EL_TO_ERP_MAT_MATERIAL_PROPERTY.put("1", ERP_MAT_MATERIAL_PROPERTY_PRODUCER);
        EL_TO_ERP_MAT_MATERIAL_PROPERTY.put("2", ERP_MAT_MATERIAL_PROPERTY_AGENT);
        EL_TO_ERP_MAT_MATERIAL_PROPERTY.put("3", ERP_MAT_MATERIAL_PROPERTY_PRJAUTH);
    }
    // 物资供应商类型 erp -> 供应链
    public static final Map<String,String> ERP_MAT_TYPE_LABEL_TO_EL_MAPPING = new HashMap<>();
    static {
        ERP_MAT_TYPE_LABEL_TO_EL_MAPPING.put("0","1");
        ERP_MAT_TYPE_LABEL_TO_EL_MAPPING.put("1","2");
        ERP_MAT_TYPE_LABEL_TO_EL_MAPPING.put("2","3");
        ERP_MAT_TYPE_LABEL_TO_EL_MAPPING.put("3","4");
    }

    //  供应商（公司）供应链类型 -> ERP类型
    public static final String 分包供应商公司类型_劳务公司 = "1";
    public static final String 分包供应商公司类型_工程公司 = "2";
    public static final String 分包供应商公司类型_材料公司 = "3";
    public static final String 分包供应商公司类型_其它 = "4";
    /**
     * Keys are the 分包供应商公司类型 codes. The ERP values are not evenly spaced ("3" goes to "11" and "4"
     * goes to "16"), so this table cannot be replaced by arithmetic, and there is no reverse map.
     */
    public static final Map<String,String> ERP_TYPE_LABEL_MAPPING = new HashMap<>();
    static {
        ERP_TYPE_LABEL_MAPPING.put("1","0");
        ERP_TYPE_LABEL_MAPPING.put("2","1");
        ERP_TYPE_LABEL_MAPPING.put("3","11");
        ERP_TYPE_LABEL_MAPPING.put("4","16");
    }
    // 分包商信息来源
    public static final String 分包商信息来源_正常开发 = "1";
    public static final String 分包商信息来源_甲方指定 = "2";
    public static final String 分包商信息来源_甲方推荐 = "3";
    public static final String 分包商信息来源_政府指定 = "4";
    public static final String 分包商信息来源_政府推荐 = "5";
    /**
     * Supply-chain to ERP adds two to each code ("1" becomes "3", through "5" becoming "7"). The
     * second map is its exact inverse; for example, "2" goes to "4" and back to "2".
     */
    public static final Map<String,String> ERP_SUB_INFO_TYPE_MAPPING = new HashMap<>();
    public static final Map<String,String> ERP_SUB_INFO_TYPE_TO_EL_MAPPING = new HashMap<>();
    static {
        ERP_SUB_INFO_TYPE_MAPPING.put("1","3");
        ERP_SUB_INFO_TYPE_MAPPING.put("2","4");
        ERP_SUB_INFO_TYPE_MAPPING.put("3","5");
        ERP_SUB_INFO_TYPE_MAPPING.put("4","6");
        ERP_SUB_INFO_TYPE_MAPPING.put("5","7");

        ERP_SUB_INFO_TYPE_TO_EL_MAPPING.put("3","1");
        ERP_SUB_INFO_TYPE_TO_EL_MAPPING.put("4","2");
        ERP_SUB_INFO_TYPE_TO_EL_MAPPING.put("5","3");
        ERP_SUB_INFO_TYPE_TO_EL_MAPPING.put("6","4");
        ERP_SUB_INFO_TYPE_TO_EL_MAPPING.put("7","5");
    }
    // 物资供应商信息来源
    public static final String 物资供应商信息来源_正常开发 = "1";
    public static final String 物资供应商信息来源_甲方指定 = "2";
    public static final String 物资供应商信息来源_甲方推荐 = "3";
    public static final String 物资供应商信息来源_厂家指定代理商 = "4";
    public static final String 物资供应商信息来源_上包品牌内引入 = "5";
    /**
     * Only the first three codes add two. Code "4" goes to "8" and "5" goes to "9", so ERP codes
     * "6" and "7" have no entry in the inverse map, and looking them up returns null.
     */
    public static final Map<String,String> ERP_MAT_INFO_TYPE_MAPPING = new HashMap<>();
    public static final Map<String,String> ERP_MAT_INFO_TYPE_TO_EL_MAPPING = new HashMap<>();
    static {
        ERP_MAT_INFO_TYPE_MAPPING.put("1","3");
        ERP_MAT_INFO_TYPE_MAPPING.put("2","4");
        ERP_MAT_INFO_TYPE_MAPPING.put("3","5");
        ERP_MAT_INFO_TYPE_MAPPING.put("4","8");
        ERP_MAT_INFO_TYPE_MAPPING.put("5","9");

        ERP_MAT_INFO_TYPE_TO_EL_MAPPING.put("3","1");
        ERP_MAT_INFO_TYPE_TO_EL_MAPPING.put("4","2");
        ERP_MAT_INFO_TYPE_TO_EL_MAPPING.put("5","3");
        ERP_MAT_INFO_TYPE_TO_EL_MAPPING.put("8","4");
        ERP_MAT_INFO_TYPE_TO_EL_MAPPING.put("9","5");
    }

    // ERP同步状态
    public static final String 推送中 = "pushing";
    public static final String 推送ERP调用服务失败 = "netErr";
    public static final String ERP处理失败 = "erpHandleFail";
    public static final String 同步成功 = "syncSuccess";
    public static final String 数据转换失败 = "transDataErr";
    public static final String 推送前获取ERP信息失败 = "getBeforeDataFail";

    // 分包供应商负责人类型 erp -> 供应链
    public static final Map<String,String> ERP_SUB_MANAGER_TYPE_TO_EL_MAPPING = new HashMap<>();
    static {
        ERP_SUB_MANAGER_TYPE_TO_EL_MAPPING.put("0","managerList");
        ERP_SUB_MANAGER_TYPE_TO_EL_MAPPING.put("1","techList");
        ERP_SUB_MANAGER_TYPE_TO_EL_MAPPING.put("2","qualityList");
        ERP_SUB_MANAGER_TYPE_TO_EL_MAPPING.put("3","safeList");
        ERP_SUB_MANAGER_TYPE_TO_EL_MAPPING.put("4","laborList");
    }

    public static final Map<String,String> EL_SUB_MANAGER_TYPE_TO_ERP_MAPPING = new HashMap<>();
    static {
        EL_SUB_MANAGER_TYPE_TO_ERP_MAPPING.put("managerList","0");
        EL_SUB_MANAGER_TYPE_TO_ERP_MAPPING.put("techList","1");
        EL_SUB_MANAGER_TYPE_TO_ERP_MAPPING.put("qualityList","2");
        EL_SUB_MANAGER_TYPE_TO_ERP_MAPPING.put("safeList","3");
        EL_SUB_MANAGER_TYPE_TO_ERP_MAPPING.put("laborList","4");
    }

    public static final Map<String,String> EL_SUB_MANAGER_TYPE_NAME = new HashMap<>();
    static {
        EL_SUB_MANAGER_TYPE_NAME.put("managerList","项目经理库");
        EL_SUB_MANAGER_TYPE_NAME.put("techList","技术负责人库");
        EL_SUB_MANAGER_TYPE_NAME.put("qualityList","质量负责人库");
        EL_SUB_MANAGER_TYPE_NAME.put("safeList","安全负责人库");
        EL_SUB_MANAGER_TYPE_NAME.put("laborList","劳资员库");
    }

    // 推送ERP标记
    public static final String PUSH_ERP_FLAG_UN_PUSH = "0";
    public static final String PUSH_ERP_FLAG_SUCCESS = "1";
    public static final String PUSH_ERP_FLAG_PUSH_FAIL = "3";
}
