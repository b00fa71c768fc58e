package com.lorlalio.business.zdsmaterial.accept.service;

import com.lorlalio.business.zdsmaterial.accept.bean.AcceptEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * Service contract for acceptance bills.
 */
public interface IAcceptService extends IBaseService<AcceptEntity> {

    String updateBillSupSignSyncInfo(HttpServletRequest request);

    /**
     * The files the suppliers' side pushes for an acceptance bill (transData: its id), kept as the bill's files.
     */
    String pushAccept(HttpServletRequest request);
}
