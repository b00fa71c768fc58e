/*
 * Serializable holder for one email message: sender and recipient details, title, content, status,
 * attachment URLs and timestamps, all kept as strings. It has only a no-argument constructor and
 * one plain getter and setter per field, with no validation or formatting.
 */
package com.lorlalio.business.promaterial.out.bean;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java serialization derives one from the class shape, and any
 * added or removed member changes it.
 */
public class EmailEntity implements Serializable {
    private String id;
    private String usageScenarios;
    /**
     * createDate, createTime and updateTime are plain strings. Nothing here parses or checks their
     * format, so callers must agree on it.
     */
    private String createDate;
    private String sender;
    private String sendingInstitution;
    private String sendingAlias;
    private String messageContent;
    private String emailTitle;
    private String address;
    private String recipient;
    private String status;
    /**
     * Starts as a zero-length array, so getFileUrls returns a non-null array until setFileUrls is
     * given null.
     */
    private String[] fileUrls = new String[0];
    private String chao;
    private String createTime;
    private String updateTime;
    private String senderName;
    /**
     * The ids and display names of sender and recipient are separate fields with separate setters,
     * so setting one never fills the other.
     */
    private String senderId;
    private String recipientId;
    private String recipientName;

    /**
     * Gives chao a non-null starting value, while every other String field starts as null.
     */
    public EmailEntity() {
        this.chao = "";
    }

    public String getId() {
        return this.id;
    }

    public String getUsageScenarios() {
        return this.usageScenarios;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public String getSender() {
        return this.sender;
    }

    public String getSendingInstitution() {
        return this.sendingInstitution;
    }

    public String getSendingAlias() {
        return this.sendingAlias;
    }

    public String getMessageContent() {
        return this.messageContent;
    }

    public String getEmailTitle() {
        return this.emailTitle;
    }

    public String getAddress() {
        return this.address;
    }

    public String getRecipient() {
        return this.recipient;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * Returns the stored array itself, so a caller writing into it changes this object's
     * attachment list.
     */
    public String[] getFileUrls() {
        return this.fileUrls;
    }

    public String getChao() {
        return this.chao;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public String getSenderName() {
        return this.senderName;
    }

    public String getSenderId() {
        return this.senderId;
    }

    public String getRecipientId() {
        return this.recipientId;
    }

    public String getRecipientName() {
        return this.recipientName;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setUsageScenarios(final String usageScenarios) {
        this.usageScenarios = usageScenarios;
    }

    public void setCreateDate(final String createDate) {
        this.createDate = createDate;
    }

    public void setSender(final String sender) {
        this.sender = sender;
    }

    public void setSendingInstitution(final String sendingInstitution) {
        this.sendingInstitution = sendingInstitution;
    }

    public void setSendingAlias(final String sendingAlias) {
        this.sendingAlias = sendingAlias;
    }

    public void setMessageContent(final String messageContent) {
        this.messageContent = messageContent;
    }

    public void setEmailTitle(final String emailTitle) {
        this.emailTitle = emailTitle;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public void setRecipient(final String recipient) {
        this.recipient = recipient;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    /**
     * Stores the caller's array as given, so later changes to that array show up here.
     */
    public void setFileUrls(final String[] fileUrls) {
        this.fileUrls = fileUrls;
    }

    public void setChao(final String chao) {
        this.chao = chao;
    }

    public void setCreateTime(final String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(final String updateTime) {
        this.updateTime = updateTime;
    }

    public void setSenderName(final String senderName) {
        this.senderName = senderName;
    }

    public void setSenderId(final String senderId) {
        this.senderId = senderId;
    }

    public void setRecipientId(final String recipientId) {
        this.recipientId = recipientId;
    }

    public void setRecipientName(final String recipientName) {
        this.recipientName = recipientName;
    }

}
