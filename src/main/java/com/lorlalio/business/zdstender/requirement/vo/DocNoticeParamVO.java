/*
 * Holds one notification for a business bill and builds its HTML mail body. The notification
 * carries the event type, recipient name, phone and email, subject, closing text and send status.
 * One constructor takes ready custom content; the other takes JSON parameters for a template
 * looked up by event type. Both start the send result at "WAIT" and turn a blank closing text into
 * "". getContent returns non-blank custom content as is; otherwise it fills the event's template
 * with the parameters and wraps the result in a fixed HTML card with title, link and closing text.
 */
package com.lorlalio.business.zdstender.requirement.vo;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdstender.requirement.constants.NoticeTemplateConsts;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

import java.util.Iterator;
import java.util.regex.Matcher;

/**
 * @Description 消息推送参数处理类
 */
public class DocNoticeParamVO {

    /**
     * 事件类型
     */
    private String eventType;

    /**
     * 业务单据id
     */
    private String billId;

    /**
     * 动态参数
     */
    private JSONObject params;

    /**
     * 发送结果
     */
    private String sendResult;

    /**
     * 发送失败信息
     */
    private String failInfo;

    /**
     * 主题（邮件）
     */
    private String subject;

    /**
     * 收件人姓名
     */
    private String personName;

    /**
     * 邮件尾部结束语
     */
    private String mailEnd;

    /**
     * 邮件内容(自定义内容)
     *
     * 以自定义内容为主
     */
    private String customContent;

    /**
     * 接收人电话
     */
    private String recPhone;

    /**
     * 接收人邮箱
     */
    private String recEmail;

    /**
     * 适用自定义文本的构造器
     */
    public DocNoticeParamVO(String eventType, String billId, String subject, String personName, String mailEnd, String customContent, String recPhone, String recEmail) {
        // Leaves params null, so getContent only avoids touching params on this instance while
        // customContent is non-blank.
        this.eventType = eventType;
        this.billId = billId;
        this.subject = subject;
        this.personName = personName;
        this.mailEnd = StringUtils.isNotBlank(mailEnd) ? mailEnd : "";
        this.customContent = customContent;
        this.recPhone = recPhone;
        this.recEmail = recEmail;
        this.sendResult = "WAIT";
    }

    /**
     * 适用动态文本的通用构造器
     */
    public DocNoticeParamVO(String eventType, String billId, JSONObject params, String subject, String personName, String mailEnd, String recPhone, String recEmail) {
        // Leaves customContent null, so getContent takes the template path for this instance
        // unless setCustomContent is called later.
        this.eventType = eventType;
        this.billId = billId;
        this.params = params;
        this.sendResult = "WAIT";
        this.subject = subject;
        this.personName = personName;
        this.mailEnd = StringUtils.isNotBlank(mailEnd) ? mailEnd : "";
        this.recPhone = recPhone;
        this.recEmail = recEmail;
    }


    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public JSONObject getParams() {
        return params;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }

    public String getSendResult() {
        return sendResult;
    }

    /**
     * Constructors start this at "WAIT"; any later value is chosen by the caller.
     */
    public void setSendResult(String sendResult) {
        this.sendResult = sendResult;
    }

    public String getFailInfo() {
        return failInfo;
    }

    public void setFailInfo(String failInfo) {
        this.failInfo = failInfo;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getMailEnd() {
        return mailEnd;
    }

    /**
     * Stores the value as given, without the blank-to-empty step the constructors apply;
     * getContent inserts it into the HTML unescaped.
     */
    public void setMailEnd(String mailEnd) {
        this.mailEnd = mailEnd;
    }

    public String getCustomContent() {
        return customContent;
    }

    public void setCustomContent(String customContent) {
        this.customContent = customContent;
    }

    public String getRecPhone() {
        return recPhone;
    }

    public void setRecPhone(String recPhone) {
        this.recPhone = recPhone;
    }

    public String getRecEmail() {
        return recEmail;
    }

    public void setRecEmail(String recEmail) {
        this.recEmail = recEmail;
    }

    /**
     * 文本信息拼装处理
     */
    public String getContent() {
        // Blank means null, empty or whitespace only, and such content falls through to the
        // template path, which then needs params. Non-blank custom content is returned without the
        // HTML shell and without escaping.
        if(StringUtils.isNotBlank(this.customContent)) {
            return this.customContent;
        }
        //根据模板获取内容
        String msgContent = NoticeTemplateConsts.templateMap.get(this.eventType);
        // Precondition: eventType must have an entry in templateMap, or replaceAll on a null
        // msgContent throws. Each ##key## is replaced by the HTML-escaped value, and a null value
        // becomes "". For example, params {"name":"A&B"} turns ##name## into A&amp;B.
        Iterator<String> it = params.keySet().iterator();
        // A template placeholder with no matching key stays as literal ##key##. The exceptions are
        // ##linkUrl##, ##linkVisible##, ##linkContent## and ##mailEnd##, which the chain below
        // still replaces after this text is inserted.
        while(it.hasNext()) {
            String key = it.next();
            // quoteReplacement makes $ and \ in the escaped value literal; otherwise replaceAll
            // would read a value such as $1 as a group reference.
            msgContent = msgContent.replaceAll("##"+key+"##", null != params.get(key) ? Matcher.quoteReplacement(StringEscapeUtils.escapeHtml4(params.getString(key))) : "");
        }
        // Fixed card layout: a grey notice line, a blue header bar, then a bordered body holding
        // the recipient title, the message, an optional link and the right-aligned closing text.
        // Each ##name## slot is filled below.
        String template = "<div style='position: relative; min-height: 294px;'>" +
                "<div style='width: 80%; margin: 20px auto; max-width: 800px; min-width: 600px;'>" +
                "<div style='font-size: 12px; color: #aaa; text-align: right; padding-right: 25px; padding-bottom: 10px;'>            系统信息，请勿外传！        </div>" +
                "<div style='padding: 15px 25px; border-top-left-radius: 10px; border-top-right-radius: 10px; background:#1E9FFF; color: #fff; overflow: hidden; line-height: 32px;'></div>" +
                "<div style='border-bottom-left-radius: 10px; border-bottom-right-radius: 10px; border:1px solid #ddd; overflow: hidden; padding: 15px 15px 20px;'>" +
                "<div style='padding:15px;'>##mailTitle##<p style='list-style: 160%; margin: 10px 0; text-indent: 2em;'>##mailContent##" +
                "<p/><p style='list-style: 160%; margin: 10px 0;'><a href='##linkUrl##' style='visibility:##linkVisible##' target='_blank' rel='noopener noreferrer'>##linkContent##</a>" +
                "<p/></div><div style='padding:15px;text-align: right'>##mailEnd##</div></div></div></div>";
        //系统收件人
        template = template.replaceAll("##mailTitle##", StringEscapeUtils.escapeHtml4(this.personName));
        // The message goes in without further escaping because its parameter values were escaped
        // in the loop above. The link gets an empty href when linkUrl is absent. It stays hidden
        // through visibility:hidden unless params carry linkVisible, for example "visible", and
        // its text defaults to 点击查看. ##mailContent## is filled first, so link and closing
        // placeholders inside the message are filled by the later calls.
        template = template.replaceAll("##mailContent##", Matcher.quoteReplacement(msgContent))
                .replaceAll("##linkUrl##", params.containsKey("linkUrl") ? Matcher.quoteReplacement(StringEscapeUtils.escapeHtml4(params.getString("linkUrl"))) : "")
                .replaceAll("##linkVisible##",params.containsKey("linkVisible") ? Matcher.quoteReplacement(StringEscapeUtils.escapeHtml4(params.getString("linkVisible"))):"hidden")
                .replaceAll("##linkContent##", params.containsKey("linkContent") ? Matcher.quoteReplacement(StringEscapeUtils.escapeHtml4(params.getString("linkContent"))):"点击查看")
                .replaceAll("##mailEnd##", this.mailEnd);
        return  template;
    }

}
