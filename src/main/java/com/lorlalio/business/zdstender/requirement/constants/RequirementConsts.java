/*
 * Holds shared constants for the requirement flow: bill type flags, used and changed states, bill
 * type codes, the attachment source type, generic 1/0 flags, and the event type keys used to pick
 * message templates.
 */
package com.lorlalio.business.zdstender.requirement.constants;

/**
 * All fields are public static but not final, so any code can reassign them for the whole
 * application. The String codes are meant to be compared as strings with equals, and the Integer
 * flags are boxed, so they too need equals rather than == when compared with other Integer values.
 */
public class RequirementConsts {

    /**
     * 提交单据类型：0-提交单据
     */
    public static String SUBMIT_BILL = "0";

    /**
     * 变更单据类型：1-变更单据
     */
    public static String CHANGE_BILL = "1";

    /**
     * 已使用标识：1-已使用
     */
    public static Integer HAS_BEEN_USED = 1;

    /**
     * 未使用标识：0-未使用
     */
    public static Integer UN_USED = 0;

    /**
     * 变更状态：0-未变更
     */
    public static String UN_CHANGE = "0";

    /**
     * 变更状态：2-已变更
     */
    public static String HAS_CHANGED = "2";

    /**
     * 变更状态：1-变更中
     */
    public static String CHANGING = "1";

    /**
     * 单据类型定义-单据类会话：EJCBT202601000002
     */
    public static String BILL_TYPE_SUBMIT = "EJCBT202601000002";

    /**
     * 单据类型定义-申请单：EJCBT202601000003
     */
    public static String BILL_TYPE_APPR = "EJCBT202601000003";

    /**
     * 文件来源类型：发标附件：submitFile
     */
    public static String COMMON_FILE_SOURCE_TYPE = "submitFile";

    /**
     * Generic yes flag, value 1; it has the same number as HAS_BEEN_USED but is kept as a separate
     * constant.
     */
    public static Integer COMMON_INTEGER_YES = 1;

    /**
     * Generic no flag, value 0; it has the same number as UN_USED.
     */
    public static Integer COMMON_INTEGER_NO = 0;


    /**
     * 消息事件类型相关定义
     */

    /**
     * 发标
     */
    public static String EVENT_TYPE_DOC_PUB = "docPub";

    /**
     * 启动定向下一轮;定向邀标；已向供应商发标；
     */
    public static String EVENT_TYPE_DOC_NEXT_WITH_SING_BID = "docNextWithSingBid";

    /**
     * 启动自由下一轮；自由邀标；已向供应商发标；
     */
    public static String EVENT_TYPE_DOC_NEXT = "docNext";

    /**
     * 单一竞价
     */
    public static String EVENT_TYPE_DOC_COMPETITION_WITH_SING_BID = "docCompetitionWithSingBid";

    /**
     * 竞价
     */
    public static String EVENT_TYPE_DOC_COMPETITION = "docCompetition";

    /**
     * 截止时间修改成功
     */
    public static String EVENT_TYPE_DOC_END_TIME_CHANGE = "doc_end_time_change";

    /**
     * 添加供应商
     */
    public static String EVENT_TYPE_DOC_ADD_SUP = "doc_add_sup";

    /**
     * 报名通过
     */
    public static String EVENT_TYPE_DOC_ENROLL_SUC = "doc_enroll_suc";

    /**
     * 报名驳回
     */
    public static String EVENT_TYPE_DOC_ENROLL_BACK = "doc_enroll_back";

    /**
     * 未中标供应商
     */
    public static String EVENT_TYPE_DOC_HAS_NOT_BID_SUP = "doc_has_un_bid_sup";

    /**
     * 通知供应商失败
     */
    public static String EVENT_TYPE_DOC_NOTICE_SUP_FAIL = "doc_notice_sup_fail";

    /**
     * 无效单据
     */
    public static String EVENT_TYPE_DOC_NOT_SOLD = "doc_not_sold";

}
