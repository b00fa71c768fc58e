/*
 * Holds the text used for tender notices: SMS template codes and a signature, HTML email bodies
 * for each stage of a multi-round inquiry, a shared page frame and closing block, and a map from
 * event-type keys to body templates. The email strings carry ##name## markers, and nothing here
 * fills them. The frame has ##mailTitle##, ##mailContent## and ##mailEnd## slots. The static
 * helpers return greeting and closing HTML fragments built from plain strings.
 */
package com.lorlalio.business.zdstender.requirement.constants;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * All members are static. Callers read the constants, the three helpers and templateMap, which is
 * filled once class initialization has run the static block below.
 */
public class NoticeTemplateConsts {
    /**
     * 询价邀请通知短信模板
     */
    public static final String 询价邀请通知短信模板 = "SMS_501650902";
    /**
     * 报价到期提醒短信模板
     */
    public static final String 报价到期提醒短信模板 = "SMS_501840854";
    /**
     * 短信通知签名
     */
    public static final String SMS_SIGN_NAME = "示例通知平台";

    /**
     * 标段发布询价
     */
    public static final String TENDER_DOC_PUB_EMAIL_TEMPLATE = "<span>我司组织的##packageName##进入询价第##talkNum##轮，报价截止时间为##currentTalkEndTime##。</span><br/>"
        + "<span>请登录网站（https://portal.example/）进行报价，用户名：##loginUserName##。</span>"
        + "请在报价截止时间内提供报价！谢谢！</span><br/>"
        + "<span>招采过程中如有疑问，可通过联系【##employeeName##】,联系方式：【##employeeMobile##】</span><br/>";

    /**
     * 标段停标（继续采购、定标直接进入下一轮）
     */
    public static final String TENDER_DOC_NEXT_SING_BID_EMAIL_TEMPLATE = "<span>##packageName##，上一轮您的报价金额##moneyTax##元，清标金额##clearPrice##元，报价排名第##rangNum##（备注：报价最低位第一名，以此类推）。标段现进入询价第##talkNum##轮，报价截止时间为##currentTalkEndTime##。请在报价截止时间内提供报价！</span><br/>";

    /**
     * 标段停标（继续采购、定标直接进入下一轮）
     */
    public static final String TENDER_DOC_NEXT_EMAIL_TEMPLATE = "<span>我司组织的##packageName##,"
        + "现进入询价第##talkNum##轮，报价截止时间为##currentTalkEndTime##。</span><br/>"
        + "<span>请登录网站（https://portal.example/）进行报价，用户名：##loginUserName##。<br/>"
        + "<span>招采过程中如有疑问，可通过联系【##employeeName##】,联系方式：【##employeeMobile##】</span><br/>";

    /**
     * 标段停标（继续采购、定标直接进入下一轮）
     */
    public static final String TENDER_DOC_COMPETITION_SING_BID_EMAIL_TEMPLATE = "<span>##packageName##，上一轮您的报价金额##moneyTax##元，清标金额##clearPrice##元，报价排名第##rangNum##（备注：报价最低位第一名，以此类推）。" +
            "标段现进入询价第##talkNum##轮，<span style='color:red;'>本轮采用竞价报价方式</span>，报价截止时间为##currentTalkEndTime##。请在报价截止时间内提供报价！</span><br/>";

    /**
     * 标段停标（继续采购、定标直接进入下一轮）
     */
    public static final String TENDER_DOC_COMPETITION_EMAIL_TEMPLATE = "<span>我司组织的##packageName##，"
            + "现进入询价第##talkNum##轮，<span style='color:red;'>本轮采用竞价报价方式</span>，报价截止时间为##currentTalkEndTime##。请在报价截止时间内提供报价！</span><br/>";

    /**
     * 报价结束期结束时间变更
     */
    public static final String TENDER_DOC_END_TIME_CHANGE_EMAIL_TEMPLATE = "<span>我司组织的##packageName##,"
        + "询价第##talkNum##轮，报价截止时间调整为##currentTalkEndTime##。</span><br/>"
        + "<span>请登录网站（https://portal.example/）进行报价，用户名：##loginUserName##。<br/>"
        + "<span>招采过程中如有疑问，可通过联系【##employeeName##】,联系方式：【##employeeMobile##】</span><br/>";

    /**
     * 标段新增分供方（新增分供方发布的邮件内容提示）
     */
    public static final String TENDER_DOC_ADD_SUP_EMAIL_TEMPLATE = "<span>我司组织的##packageName##，"
        + "现进入询价第##talkNum##轮，报价截止时间为##currentTalkEndTime##。</span><br/>"
        + "<span>请登录网站（https://portal.example/）进行报价，用户名：##loginUserName##。</span>"
        + "请在报价截止时间内提供报价！谢谢！</span><br/>"
        + "<span>招采过程中如有疑问，可通过联系【##employeeName##】,联系方式：【##employeeMobile##】</span><br/>";

    /**
     * 标段报名成功
     */
    public static final String TENDER_DOC_ENROLL_SUC_EMAIL_TEMPLATE = "<span>贵司参与报名的##packageName##，经采购小组评估，审核结果为：##sellResult##</span><br/>"
        + "<span style='visibility:##loginInfoVisible##'>请登录网站（https://portal.example/）进行报价，用户名：##loginUserName##。</span><br/>"
        + "<span style='visibility:##loginInfoVisible##'>请在报价截止时间内提供报价！谢谢！</span><br/>"
        + "<span>招采过程中如有疑问，可通过联系【##employeeName##】,联系方式：【##employeeMobile##】</span><br/>";

    /**
     * 标段报名驳回
     */
    public static final String TENDER_DOC_ENROLL_FAIL_EMAIL_TEMPLATE = "<span>贵司参与报名的##packageName##，经采购小组评估，审核结果为：##sellResult##</span><br/>"
            + "<span>招采过程中如有疑问，可通过联系【##employeeName##】,联系方式：【##employeeMobile##】</span><br/>";

    /**
     * 标段当前轮报价金额到期邮件提醒
     */
    public static final String TENDER_DOC_EXPIRE_TODAY_EMAIL_TEMPLATE = "<span>您发起的“##packageName##”第##talkNum##轮询价，报价截至时间为##currentTalkEndTime##。</span><br/>"
        + "<span>询价供应商##totalSupNum##家，截至目前有效报价##docSupNun##家，##unDocSupNames##还未报价。</span><br/>"
        + "<span>请提醒分供方及时上传报价。</span><br/>";

    /**
     * 标段询价邮件发送失败通知邮件模板
     */
    public static final String TENDER_DOC_NOTICE_SUP_FAIL_EMAIL_TEMPLATE = "<span>执行编码: ##projectCode##</span><br/>"
            + "<span>项目名称: ##projectName##</span><br/>"
            + "<span>包名称: ##packageName##</span><br/>"
            + "<span>第##talkNum##轮询价，截止时间:##currentTalkEndTime##</span><br/>"
            + "<span>询价供应商数: ##totalSupNum##家</span><br/>"
            + "<span>询价邮箱发送失败数：##failNoitceSum##</span><br/>";

    /**
     * 定标流程通过，供应商未中标通知模板
     */
    public static final String TENDER_DOC_NOT_SOLD_EMAIL_TEMPLATE = "由贵司参与的##packageName##的报价，经我司采购小组综合评估，很遗憾地通知您未被确定为成交单位。对贵司的积极参与及支持深表感谢，希望未来与贵司有进一步合作的机会。";

    /**
     * 公共通知模板-结尾（单位名称、项目名称、日期）
     */
    public static final String TENDER_COMMON_END_TEMPLATE = "<p style='margin: 10px 0;'>##orgName##</p>"
            + "<p style='margin: 10px 0;'>##projectName##</p>"
            + "<p style='margin: 10px 0;'>##date##</p>";

    /**
     * 公共模板信息
     */
    public static final String COMMON_MAIL_CONTENT = "<div style='position: relative; min-height: 294px;'>"
            + "<div style='width: 80%; margin: 20px auto; max-width: 800px; min-width: 600px;'>"
                + "<div style='font-size: 12px; color: #aaa; text-align: right; padding-right: 25px; padding-bottom: 10px;'>"
                + "            系统信息，请勿外传！"
                + "        </div>"
                + "<div style='padding: 15px 25px; border-top-left-radius: 10px; border-top-right-radius: 10px; background:#1E9FFF; color: #fff; overflow: hidden; line-height: 32px;'>"
                + "</div>"
                + "<div style='border-bottom-left-radius: 10px; border-bottom-right-radius: 10px; border:1px solid #ddd; overflow: hidden; padding: 15px 15px 20px;'>"
                + "<div style='padding:15px;'>"
                + "##mailTitle##"
                + "<p style='list-style: 160%; margin: 10px 0; text-indent: 2em;'>"
                + "##mailContent##"
                + "<p/>"
                + "<p style='list-style: 160%; margin: 10px 0;'>"
                + "<a href='##linkUrl##' style='visibility:##linkVisible##' target='_blank' rel='noopener noreferrer'>"
                + "##linkContent##"
                + "</a>"
                + "<p/></div>"
                + "<div style='padding:15px;text-align: right'>"
                + "##mailEnd##"
                + "</div>"
                + "</div>"
                + "</div>"
                + "</div>";

    /**
     * Builds the greeting paragraph. A name that isNotBlank rejects (null, empty or whitespace
     * only) drops the salutation, so "  " yields just 您好!, while "A" yields A先生/女生，您好!.
     */
    public static String getCommonPersonTitle(String name) {
        return "<p style='list-style: 160%; margin: 10px 0;'>" + (StringUtils.isNotBlank(name) ? name + "先生/女生，" : "") + "您好!</p>";
    }

    /**
     * Wraps the unit name in a two-paragraph greeting whose second paragraph is indented by two
     * characters. Unlike getCommonPersonTitle it does no blank check, so the argument is
     * concatenated whatever its value.
     */
    public static String getCommonUnitTitle(String unitName){
        return "<p style='list-style: 160%; margin: 10px 0;'>尊敬的"+unitName+"：</p><p style='list-style: 160%; margin: 10px 0; text-indent: 2em;'>您好！</p>";
    }

    /**
     * Returns the closing block as up to three paragraphs in the order org name, project name,
     * date, appending each only when StringUtils.isNotBlank accepts it. For example, ("X", null,
     * "D") gives two paragraphs, X then D, and all-blank input gives the empty string. Unlike
     * TENDER_COMMON_END_TEMPLATE, which always has three margin-styled paragraphs with markers,
     * this emits only the parts that are present, unstyled.
     */
    public static String getCommonMailEnd(String orgName,String projectName,String Date){
        // One builder collects the parts, so a skipped field leaves no empty paragraph behind.
        StringBuilder sp = new StringBuilder();
        if (StringUtils.isNotBlank(orgName)) {
            sp.append("<p><span>").append(orgName).append("</span></p>");
        }
        if (StringUtils.isNotBlank(projectName)) {
            sp.append("<p><span>").append(projectName).append("</span></p>");
        }
        if (StringUtils.isNotBlank(Date)) {
            sp.append("<p><span>").append(Date).append("</span></p>");
        }
        return sp.toString();
    }

    /**
     * 邮箱模板的集合
     */
    public static Map<String,String> templateMap = new HashMap<>();
    static {
        // Runs once during class initialization. The map already exists here because its field
        // initializer precedes this block in source order, and Java runs static initializers in
        // that order. Keys come from RequirementConsts; if two of those keys were equal, the later
        // put would replace the earlier template.
        templateMap.put(RequirementConsts.EVENT_TYPE_DOC_PUB,TENDER_DOC_PUB_EMAIL_TEMPLATE);
        // The SING_BID variants tell the recipient its previous-round quote, cleared amount and
        // rank, and they lack the login and contact lines of the plain variants that follow.
        templateMap.put(RequirementConsts.EVENT_TYPE_DOC_NEXT_WITH_SING_BID,TENDER_DOC_NEXT_SING_BID_EMAIL_TEMPLATE);
        templateMap.put(RequirementConsts.EVENT_TYPE_DOC_NEXT,TENDER_DOC_NEXT_EMAIL_TEMPLATE);
        // The COMPETITION variants add a red-highlighted line saying the round uses bidding-style
        // quoting.
        templateMap.put(RequirementConsts.EVENT_TYPE_DOC_COMPETITION_WITH_SING_BID,TENDER_DOC_COMPETITION_SING_BID_EMAIL_TEMPLATE);
        templateMap.put(RequirementConsts.EVENT_TYPE_DOC_COMPETITION,TENDER_DOC_COMPETITION_EMAIL_TEMPLATE);
        // The end-time change body repeats the round number with the adjusted deadline in
        // ##currentTalkEndTime##, plus the login and contact lines.
        templateMap.put(RequirementConsts.EVENT_TYPE_DOC_END_TIME_CHANGE,TENDER_DOC_END_TIME_CHANGE_EMAIL_TEMPLATE);
        templateMap.put(RequirementConsts.EVENT_TYPE_DOC_ADD_SUP,TENDER_DOC_ADD_SUP_EMAIL_TEMPLATE);
        // Success and rejection both show ##sellResult##. The success body adds login lines whose
        // CSS visibility comes from the ##loginInfoVisible## marker, so the same template can show
        // or hide them.
        templateMap.put(RequirementConsts.EVENT_TYPE_DOC_ENROLL_SUC,TENDER_DOC_ENROLL_SUC_EMAIL_TEMPLATE);
        templateMap.put(RequirementConsts.EVENT_TYPE_DOC_ENROLL_BACK,TENDER_DOC_ENROLL_FAIL_EMAIL_TEMPLATE);
        // The event for suppliers that have not yet quoted maps to the reminder body, which
        // reports the total, quoted and unquoted suppliers for the current round.
        templateMap.put(RequirementConsts.EVENT_TYPE_DOC_HAS_NOT_BID_SUP,TENDER_DOC_EXPIRE_TODAY_EMAIL_TEMPLATE);
        // The send-failure body lists project code, project name, package, round, deadline,
        // supplier count and failure count, one per line.
        templateMap.put(RequirementConsts.EVENT_TYPE_DOC_NOTICE_SUP_FAIL,TENDER_DOC_NOTICE_SUP_FAIL_EMAIL_TEMPLATE);
        // The not-sold body is plain text with no HTML tags and only the ##packageName## marker.
        // The SMS codes, TENDER_COMMON_END_TEMPLATE and COMMON_MAIL_CONTENT are not put in the
        // map, so it holds only these twelve body templates, and get on any other key returns
        // null.
        templateMap.put(RequirementConsts.EVENT_TYPE_DOC_NOT_SOLD,TENDER_DOC_NOT_SOLD_EMAIL_TEMPLATE);
    }

}
