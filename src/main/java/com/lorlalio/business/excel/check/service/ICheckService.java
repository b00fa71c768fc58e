/*
 * Service contract for acceptance records: it inherits the base service operations and adds two
 * spreadsheet exports written into the given response, one keyed by project id and one by bill id.
 */
package com.lorlalio.business.excel.check.service;

import com.lorlalio.business.excel.check.bean.CheckEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 验收单
 *
 */
public interface ICheckService extends IBaseService<CheckEntity> {

    void exportStaffDetail(HttpServletRequest request, HttpServletResponse response, Long projectId) throws IOException;

    void exportBidDetail(HttpServletRequest request, HttpServletResponse response, Long billId) throws IOException;
}
