package com.lorlalio.business.tender.common.service;

/**
 * System messages of the tender bills (a document's approval told to the project's cost org).
 */
public interface IMessageService {

    /**
     * @param content the message
     * @param billId  the bill it tells of
     * @param orgId   the receiving org
     * @param url     the front-end route of the bill (encoded)
     */
    void sendSys(String content, Long billId, String orgId, String url);
}
